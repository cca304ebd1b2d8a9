/*
 * Supplies one centre-cropped ImageView per banner page. createView must run before UpdateUI,
 * which loads the entry's url into the view that createView made.
 */
package com.talsarex.bigdoctor.view.convenientbanner.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.module.CarouselBean;
import com.talsarex.bigdoctor.utils.GlideImageLoaderUtil;

/**
 * 网络图片轮播页: shows the carousel entry's image url, banner_normal while loading or on failure.
 */
public class NetImageLoadHolder implements Holder<CarouselBean> {
    /**
     * Only the last view created is held, so each holder instance serves one page.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, CarouselBean data) {
        GlideImageLoaderUtil.displayImage(context, data.url, imageView, R.mipmap.banner_normal);
    }
}
