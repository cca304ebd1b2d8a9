package com.talsarex.bigdoctor.view.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * One banner page: createView makes its view, UpdateUI shows the data of that position.
 */
public interface Holder<T> {
    /**
     * Called before UpdateUI on the same holder.
     */
    View createView(Context context);

    /**
     * position is the page index; data is the list entry at that index.
     */
    void UpdateUI(Context context, int position, T data);
}
