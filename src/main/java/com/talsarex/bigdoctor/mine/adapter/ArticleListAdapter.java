/*
 * Binds collected articles into rows of a state-aware list adapter, choosing among no image, one
 * large image and a row of up to three thumbnails. HelperBindData picks the image layout from
 * imgList and falls back to sourceImg, then fills the title, source and counters, and setImage
 * fills the thumbnail row. The loading, error and empty hooks decide what appears when the adapter
 * shows no items.
 */
package com.talsarex.bigdoctor.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.module.CollectBean;
import com.talsarex.bigdoctor.utils.GlideImageLoaderUtil;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;
import com.zhouyou.recyclerview.adapter.HelperStateRecyclerViewAdapter;

import java.util.List;

public class ArticleListAdapter extends HelperStateRecyclerViewAdapter<CollectBean> {

    public ArticleListAdapter(Context context) {
        super(context, R.layout.item_article);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, CollectBean item) {

        // In the empty state there is no real item for this row, so nothing is bound.
        if (isEmpty()) {
            return;
        }
        LinearLayout ll_img= helper.getView(R.id.ll_img);
        ImageView iv_img= helper.getView(R.id.iv_img);
        // Both image containers start hidden because holders are reused and may still show the
        // previous item's layout.
        ll_img.setVisibility(View.GONE);
        iv_img.setVisibility(View.GONE);

        // Two or more images use the thumbnail row and exactly one uses the single image. With no
        // list, sourceImg is used if it is non-empty; otherwise the row has no image. For example,
        // an imgList of 4 shows the first three thumbnails, and an empty imgList with sourceImg
        // set shows sourceImg alone.
        if(item.imgList!=null && item.imgList.size()>0){

            if (item.imgList.size() > 1) {
                ImageView iv_img_1= helper.getView(R.id.iv_img_1);
                ImageView iv_img_2= helper.getView(R.id.iv_img_2);
                ImageView iv_img_3= helper.getView(R.id.iv_img_3);
                ll_img.setVisibility(View.VISIBLE);
                iv_img.setVisibility(View.GONE);
                setImage(iv_img_1,iv_img_2,iv_img_3,item.imgList);
            }else{
                ll_img.setVisibility(View.GONE);
                iv_img.setVisibility(View.VISIBLE);
                GlideImageLoaderUtil.displayImage(item.imgList.get(0), iv_img, R.mipmap.normal_1);
            }

        }else  if (!TextUtils.isEmpty(item.sourceImg)) {
            ll_img.setVisibility(View.GONE);
            iv_img.setVisibility(View.VISIBLE);
            GlideImageLoaderUtil.displayImage(item.sourceImg, iv_img, R.mipmap.normal_1);
        }else{
            ll_img.setVisibility(View.GONE);
            iv_img.setVisibility(View.GONE);
        }

        ((TextView)helper.getView(R.id.tv_title)).setText(item.sourceName);
        ((TextView)helper.getView(R.id.tv_proven)).setText(item.articleProven);
        ((TextView)helper.getView(R.id.tv_zan_num)).setText(item.collectCount==0 ? "0":String.valueOf(item.collectCount));
        ((TextView)helper.getView(R.id.tv_comm_num)).setText(item.commentCount==0 ? "0":String.valueOf(item.commentCount));
    }

    @Override
    public void onBindEmptyViewHolder(HelperRecyclerViewHolder helperRecyclerViewHolder) {

    }

    /**
     * Returning null supplies no loading view.
     */
    @Override
    public View getLoadingView(ViewGroup viewGroup) {
        return null;
    }

    @Override
    public View getErrorView(ViewGroup viewGroup) {
        // Uses the same item_empty layout as the empty state but inflates it without a parent, so
        // layout params on its root are not applied.
        return mLInflater.inflate(R.layout.item_empty,null);
    }

    @Override
    public View getEmptyView(ViewGroup viewGroup) {
        return mLInflater.inflate(R.layout.item_empty, viewGroup,false);
    }

    /**
     * Hides all three slots first so a reused row keeps no old thumbnails. Three or more images
     * fill the slots from the first three entries, two fill the first two slots, and fewer leave
     * all three hidden.
     */
    private void setImage(ImageView iv_img_1, ImageView iv_img_2, ImageView iv_img_3, List<String> img) {

        int size = img.size();
        iv_img_1.setVisibility(View.GONE);
        iv_img_2.setVisibility(View.GONE);
        iv_img_3.setVisibility(View.GONE);

        if (size >= 3) {
            iv_img_1.setVisibility(View.VISIBLE);
            iv_img_2.setVisibility(View.VISIBLE);
            iv_img_3.setVisibility(View.VISIBLE);
            GlideImageLoaderUtil.displayImage(img.get(0), iv_img_1, R.mipmap.normal_1);
            GlideImageLoaderUtil.displayImage(img.get(1), iv_img_2, R.mipmap.normal_1);
            GlideImageLoaderUtil.displayImage(img.get(2), iv_img_3, R.mipmap.normal_1);
        } else if (size == 2) {
            iv_img_1.setVisibility(View.VISIBLE);
            iv_img_2.setVisibility(View.VISIBLE);
            iv_img_3.setVisibility(View.GONE);
            GlideImageLoaderUtil.displayImage(img.get(0), iv_img_1, R.mipmap.normal_1);
            GlideImageLoaderUtil.displayImage(img.get(1), iv_img_2, R.mipmap.normal_1);
        } else {
            iv_img_1.setVisibility(View.GONE);
            iv_img_2.setVisibility(View.GONE);
            iv_img_3.setVisibility(View.GONE);
        }

    }

}
