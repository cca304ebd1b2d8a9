/*
 * Adapts a list of CatalogData songs to rows showing each song's name. The row at index pos is
 * coloured main_color and every other row color_333. Views are reused through a ViewHolder kept in
 * the view tag. pos has no setter, so the highlighted row is fixed when the adapter is built.
 */
package com.talsarex.bigdoctor.player;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.module.CatalogData;

import java.util.List;

public class ListAdapter extends BaseAdapter {
    private List<CatalogData> list;
    private Context context;
    /**
     * Index of the highlighted song; with pos 2 in a five-song list only the third row is coloured
     * main_color, and an out-of-range value highlights none.
     */
    private int pos;

    public ListAdapter(Context context, List<CatalogData> list, int pos) {
        this.context = context;
        this.list = list;
        this.pos = pos;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView( int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_play_list, parent, false);
            viewHolder.item_song_name = convertView.findViewById(R.id.item_song_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The colour is set on every bind because a reused row could otherwise keep the highlight
        // from its earlier position.
        if (pos == position) {
            viewHolder.item_song_name.setTextColor(ContextCompat.getColor(context, R.color.main_color));
        } else {
            viewHolder.item_song_name.setTextColor(ContextCompat.getColor(context, R.color.color_333));
        }
        viewHolder.item_song_name.setText(list.get(position).name);
        return convertView;
    }

    static class ViewHolder {
        TextView item_song_name;
    }
}
