/*
 * Adapts a list of CloseTimeData entries to rows that each show the entry's title and a selection
 * icon. Only the row whose index equals pos gets the selected icon. Rows are inflated once and
 * then reused through a ViewHolder kept in the view's tag.
 */
package com.talsarex.bigdoctor.player;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.module.CloseTimeData;

import java.util.List;

public class ClosePlayAdapter extends BaseAdapter {
    private List<CloseTimeData> list;
    private Context context;
    /**
     * Index of the selected row; a value outside 0..getCount()-1, such as -1, leaves every row
     * unselected.
     */
    private int pos = 0;
    public ClosePlayAdapter( Context context, List<CloseTimeData> list,int pos) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_close_time, parent, false);
            viewHolder.title = convertView.findViewById(R.id.tv_time);
            viewHolder.rb = convertView.findViewById(R.id.rb_choose);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Both branches set the icon because a recycled row may still show the selected icon from
        // another position.
        if (pos == position){
            viewHolder.rb.setImageResource(R.mipmap.select_icon_selected);
        }else {
            viewHolder.rb.setImageResource(R.mipmap.select_icon_normal);
        }
        viewHolder.title.setText(list.get(position).title);
        return convertView;
    }

    /**
     * Only stores the index; rows already on screen keep their old icons until the caller redraws
     * them, for example with notifyDataSetChanged().
     */
    public void setPos(int position) {
        this.pos = position;
    }

    static class ViewHolder {
        TextView title;
        ImageView rb;
    }
}
