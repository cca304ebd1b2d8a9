package com.talsarex.bigdoctor.view.convenientbanner.listener;

/**
 * 轮播图点击: position is the index in the list given to setPages.
 */
public interface OnItemClickListener {
    /**
     * Called on a click on a page; position runs from 0 to the list size minus one.
     */
    void onItemClick(int position);
}
