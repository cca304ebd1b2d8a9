/*
 * Binds collected lessons into rows that show a title, a lesson-kind icon and a formatted creation
 * time. The type given at construction selects which item fields supply the title and the lesson
 * kind. The state hooks show item_empty for the empty and error states and supply no loading view.
 */
package com.talsarex.bigdoctor.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.module.CollectBean;
import com.talsarex.bigdoctor.utils.DateUtil;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;
import com.zhouyou.recyclerview.adapter.HelperStateRecyclerViewAdapter;

/**
 * 我的课程列表
 */

public class CourseListAdapter extends HelperStateRecyclerViewAdapter<CollectBean> {

    private int type;

    public CourseListAdapter(Context context,int type) {
        super(context, R.layout.item_course);
        this.type=type;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, CollectBean item) {

        if (isEmpty()) {
            return;
        }
        ImageView iv_img= helper.getView(R.id.iv_img);
       // childType is the default lesson kind, and only type 3 replaces it with lessonType. Type 3
       // also takes the title from name, type 2 from targetName and any other type from
       // sourceName.
       String lessonType = item.childType;
        if(2==type){
            ((TextView)helper.getView(R.id.tv_title)).setText(item.targetName);
        }else  if(3==type){
            ((TextView)helper.getView(R.id.tv_title)).setText(item.name);
            lessonType=item.lessonType;
        }else{
            ((TextView)helper.getView(R.id.tv_title)).setText(item.sourceName);

        }
        // For example, lessonType "2" shows logo_radio and "3" shows logo_playing; "1", null or
        // any other value shows logo_video.
        if("1".equals(lessonType)){
            iv_img.setImageResource(R.mipmap.logo_video);
        }else if("2".equals(lessonType)){
            iv_img.setImageResource(R.mipmap.logo_radio);
        }else if("3".equals(lessonType)){
            iv_img.setImageResource(R.mipmap.logo_playing);
        }else {
            iv_img.setImageResource(R.mipmap.logo_video);
        }
        ((TextView)helper.getView(R.id.tv_time)).setText(DateUtil.strToStr(item.createDate,"yyyy-MM-dd HH:mm"));

    }

    @Override
    public void onBindEmptyViewHolder(HelperRecyclerViewHolder helperRecyclerViewHolder) {

    }

    @Override
    public View getLoadingView(ViewGroup viewGroup) {
        return null;
    }

    @Override
    public View getErrorView(ViewGroup viewGroup) {
        return mLInflater.inflate(R.layout.item_empty,null);
    }

    @Override
    public View getEmptyView(ViewGroup viewGroup) {
        return mLInflater.inflate(R.layout.item_empty, viewGroup,false);
    }

}
