/*
 * Adapter for ArticeBean lists whose static bindArticle is also used by ArticleAdapter, so both
 * lists fill item_article rows the same way. bindArticle picks one of three image layouts from the
 * data, then writes the title, the proven text and both counts.
 */
package com.talsarex.bigdoctor.find.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.module.ArticeBean;
import com.talsarex.bigdoctor.utils.GlideImageLoaderUtil;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;
import com.zhouyou.recyclerview.adapter.HelperStateRecyclerViewAdapter;

import java.util.List;

/**
 * Binds ArticeBean rows into item_article, the layout the saved-article list uses.
 */
public class ArticleListAdapter extends HelperStateRecyclerViewAdapter<ArticeBean> {

    public ArticleListAdapter(Context context) {
        super(context, R.layout.item_article);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, ArticeBean item) {
        if (isEmpty()) {
            return;
        }
        // articleImg is the single-cover fallback, used only when imgList has no entries.
        bindArticle(helper, item.imgList, item.articleImg, item.articleName, item.articleProven,
                item.collectCount, item.commentCount);
    }

    /**
     * Fills an item_article row: several images use the three-image strip, one image the single
     * view, and with no list the cover image is the fallback.
     */
    static void bindArticle(HelperRecyclerViewHolder helper, List<String> imgList, String img, String title,
                            String proven, int collectCount, int commentCount) {
        LinearLayout ll_img = helper.getView(R.id.ll_img);
        ImageView iv_img = helper.getView(R.id.iv_img);
        // Both image areas are hidden first because rows are recycled; otherwise a row with no
        // images could keep the images of an earlier item.
        ll_img.setVisibility(View.GONE);
        iv_img.setVisibility(View.GONE);
        if (imgList != null && imgList.size() > 1) {
            ll_img.setVisibility(View.VISIBLE);
            ImageView[] views = {helper.getView(R.id.iv_img_1), helper.getView(R.id.iv_img_2), helper.getView(R.id.iv_img_3)};
            // Fills up to three slots. With 2 images, slots 0 and 1 load and slot 2 is hidden;
            // with 5 images, only the first three are shown.
            for (int i = 0; i < views.length; i++) {
                if (i < imgList.size()) {
                    views[i].setVisibility(View.VISIBLE);
                    GlideImageLoaderUtil.displayImage(imgList.get(i), views[i], R.mipmap.normal_1);
                } else {
                    views[i].setVisibility(View.GONE);
                }
            }
        } else if (imgList != null && imgList.size() == 1) {
            iv_img.setVisibility(View.VISIBLE);
            GlideImageLoaderUtil.displayImage(imgList.get(0), iv_img, R.mipmap.normal_1);
        } else if (!TextUtils.isEmpty(img)) {
            iv_img.setVisibility(View.VISIBLE);
            GlideImageLoaderUtil.displayImage(img, iv_img, R.mipmap.normal_1);
        }
        ((TextView) helper.getView(R.id.tv_title)).setText(title);
        ((TextView) helper.getView(R.id.tv_proven)).setText(proven);
        ((TextView) helper.getView(R.id.tv_zan_num)).setText(String.valueOf(collectCount));
        ((TextView) helper.getView(R.id.tv_comm_num)).setText(String.valueOf(commentCount));
    }

    /**
     * Leaves item_empty as inflated; unlike ArticleAdapter, it does not hide iv_tip.
     */
    @Override
    public void onBindEmptyViewHolder(HelperRecyclerViewHolder helperRecyclerViewHolder) {

    }

    @Override
    public View getLoadingView(ViewGroup viewGroup) {
        return null;
    }

    @Override
    public View getErrorView(ViewGroup viewGroup) {
        // Inflated without a parent, so the root layout params of item_empty are not applied.
        return mLInflater.inflate(R.layout.item_empty, null);
    }

    @Override
    public View getEmptyView(ViewGroup viewGroup) {
        return mLInflater.inflate(R.layout.item_empty, viewGroup, false);
    }
}
