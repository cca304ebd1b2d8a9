/*
 * Lists OrgBean lessons in the item_lesson layout as a numbered name plus a text label for the
 * lesson type. The number comes from the row position. The label comes from a fixed mapping of
 * lessonType codes, with a fallback for any value that does not match. Empty and error states
 * reuse item_empty.
 */
package com.talsarex.bigdoctor.find.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.module.OrgBean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;
import com.zhouyou.recyclerview.adapter.HelperStateRecyclerViewAdapter;

public class LessonAdapter extends HelperStateRecyclerViewAdapter<OrgBean> {

    public LessonAdapter(Context context) {
        super(context, R.layout.item_lesson);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, OrgBean data) {
        if (!isEmpty()) {
            TextView tv_name = viewHolder.getView(R.id.tv_name);
            // Addition runs left to right, so position + 1 is summed before the string join:
            // position 0 with lessonName "Intro" yields "1、Intro".
            tv_name.setText(position + 1 + "、" + data.lessonName);
            TextView tv_type = viewHolder.getView(R.id.tv_type);
            String lessonType = data.lessonType;
            // Calling equals on the literal keeps a null lessonType from throwing; null falls
            // through to the final branch.
            if("1".equals(lessonType)){
                tv_type.setText("视频");
            }else if("2".equals(lessonType)){
                tv_type.setText("音频");
            }else if("3".equals(lessonType)){
                tv_type.setText("直播");
            }else{
                // Any code other than "1", "2" or "3", including null or empty, is labelled 其他.
                tv_type.setText("其他");
            }
        }
    }

    /**
     * 不希望空数据时显示footerview可以重写返回
     *
     * @param viewHolder 占位布局viewHolder
     */
    @Override
    public void onBindEmptyViewHolder(HelperRecyclerViewHolder viewHolder) {
        viewHolder.setVisible(R.id.iv_tip, false);
    }

    /**
     * 空数据footer
     *
     * @param parent parent
     * @return View
     */
    @Override
    public View getEmptyView(ViewGroup parent) {
        return mLInflater.inflate(R.layout.item_empty, parent, false);
    }

    /**
     * 错误footer
     *
     * @param parent parent
     * @return View
     */
    @Override
    public View getErrorView(ViewGroup parent) {
        return mLInflater.inflate(R.layout.item_empty, null);
    }

    /**
     * loadingfooter
     *
     * @param parent parent
     * @return View
     */
    @Override
    public View getLoadingView(ViewGroup parent) {
        return null;
    }
}
