// Stand-in for the unserved zhouyou recyclerview library: an adapter that holds a list of items and reports row clicks.
package com.zhouyou.recyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<HelperRecyclerViewHolder> {

    public interface OnItemClickListener<T> {
        void onItemClick(View view, T item, int position);
    }

    protected Context mContext;
    protected LayoutInflater mLInflater;
    protected final List<T> mList = new ArrayList<>();
    private OnItemClickListener<T> mOnItemClickListener;

    public BaseRecyclerViewAdapter(Context context) {
        mContext = context;
        mLInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /** Makes the row report a click with its item and its position in the list. */
    @Override
    public void onBindViewHolder(@NonNull final HelperRecyclerViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getBindingAdapterPosition();
                if (mOnItemClickListener != null && pos >= 0 && pos < mList.size()) {
                    mOnItemClickListener.onItemClick(v, mList.get(pos), pos);
                }
            }
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setListAll(List<T> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addItemsToLast(List<T> list) {
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return mList.isEmpty();
    }
}
