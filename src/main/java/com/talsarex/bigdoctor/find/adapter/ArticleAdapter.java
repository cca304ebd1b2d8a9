/*
 * Adapter for the home page's recommendation list; it shares its row binding with
 * ArticleListAdapter and shows item_empty for the empty and error states.
 */
package com.talsarex.bigdoctor.find.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.module.RecommendBean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;
import com.zhouyou.recyclerview.adapter.HelperStateRecyclerViewAdapter;

/**
 * Binds the recommended articles of the home page (RecommendBean) into item_article, like
 * ArticleListAdapter: linkContent is the title and linkAvatar the cover.
 */
public class ArticleAdapter extends HelperStateRecyclerViewAdapter<RecommendBean> {

    public ArticleAdapter(Context context) {
        super(context, R.layout.item_article);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, RecommendBean data) {
        if (!isEmpty()) {
            // imgList takes priority, and linkAvatar is drawn only when that list is null or
            // empty.
            ArticleListAdapter.bindArticle(viewHolder, data.imgList, data.linkAvatar, data.linkContent, data.proven,
                    data.collectCount, data.commentCount);
        }
    }

    @Override
    public void onBindEmptyViewHolder(HelperRecyclerViewHolder viewHolder) {
        // Hides the tip image inside item_empty, so an empty list shows only the rest of that
        // layout.
        viewHolder.setVisible(R.id.iv_tip, false);
    }

    @Override
    public View getEmptyView(ViewGroup parent) {
        return mLInflater.inflate(R.layout.item_empty, parent, false);
    }

    @Override
    public View getErrorView(ViewGroup parent) {
        // Inflated with no parent, so the root layout params of item_empty are dropped, unlike
        // getEmptyView, which inflates against parent.
        return mLInflater.inflate(R.layout.item_empty, null);
    }

    @Override
    public View getLoadingView(ViewGroup parent) {
        return null;
    }
}
