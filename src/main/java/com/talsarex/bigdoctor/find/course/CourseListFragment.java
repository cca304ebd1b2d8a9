/*
 * Lists a course's catalog entries, passed in through the fragment arguments, and opens the
 * matching player or live room on a tap. newInstance stores the lesson type, title, cover image
 * and entry list; initView reads them back and configures the list, and initData picks an adapter
 * by lesson type. Live lessons use one adapter whose taps join, replay or reserve a session; other
 * types use another adapter whose taps open the video or audio player. Reserve and cancel requests
 * update the tapped entry's isReserve once the server answers.
 */
package com.talsarex.bigdoctor.find.course;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.application.BigDoctorApplication;
import com.talsarex.bigdoctor.base.BaseFragment;
import com.talsarex.bigdoctor.find.adapter.CourseCatalog2Adapter;
import com.talsarex.bigdoctor.find.adapter.CourseCatalogAdapter;
import com.talsarex.bigdoctor.mine.LoginActivity;
import com.talsarex.bigdoctor.module.CatalogData;
import com.talsarex.bigdoctor.utils.CCUtils;
import com.talsarex.bigdoctor.utils.DensityUtil;
import com.talsarex.bigdoctor.utils.ManagerUtils;
import com.talsarex.bigdoctor.utils.ToastUtil;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;

import rx.Subscriber;

public class CourseListFragment extends BaseFragment {

    @Bind(R.id.lv_content)
    XRecyclerView lv_content;
    public ArrayList<CatalogData> sourceList;
    private CourseCatalogAdapter adapter;
    private CourseCatalog2Adapter catalog2Adapter;
    private String lessonType;
    private String title, lessonImg;
    /**
     * Row of the last tapped not-yet-live entry; it is set before a reserve or cancel request and
     * read when that request's response arrives.
     */
    private int pos;

    public static CourseListFragment newInstance(String lessonType, ArrayList<CatalogData> sourceList, String title, String lessonImg) {
        CourseListFragment fragment = new CourseListFragment();
        Bundle args = new Bundle();
        args.putString("lessonType", lessonType);
        args.putString("title", title);
        args.putString("lessonImg", lessonImg);
        args.putParcelableArrayList("sourceList", sourceList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_save_course;
    }

    /**
     * 初始化View
     */
    @Override
    protected void initView(View savedInstanceState) {
        // Relies on the fragment being created through newInstance, which writes these keys into
        // the arguments.
        lessonType = getArguments().getString("lessonType");
        title = getArguments().getString("title");
        lessonImg = getArguments().getString("lessonImg");
        sourceList = getArguments().getParcelableArrayList("sourceList");
        // Pull to refresh and load more are off because the whole list arrives in the arguments
        // and nothing here fetches more.
        lv_content.setLoadingMoreEnabled(false);
        lv_content.setPullRefreshEnabled(false);
        // Draws 1 dp separators between rows in the color_eaeaea color.
        ManagerUtils.setManager(mContext, lv_content, getResources().getColor(R.color.color_eaeaea), DensityUtil.dip2px(1));
    }

    /**
     * 初始化数据 绑定view
     */
    @Override
    protected void initData() {
        // Type "3" gets the live adapter and a login check on every tap; every other type gets the
        // plain catalog adapter, whose taps need no login.
        if ("3".equals(lessonType)) {//直播
            catalog2Adapter = new CourseCatalog2Adapter(mContext, lessonType);
            lv_content.setAdapter(catalog2Adapter);
            catalog2Adapter.setListAll(sourceList);
            catalog2Adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, Object item, int position) {
                    if (BigDoctorApplication.isLogin()) {
                        CatalogData data = (CatalogData) item;
                        String liveStatus = data.liveStatus;
                        // liveStatus "1" enters the running live room, "0" toggles a reservation
                        // and "2" plays the recorded session; any other value does nothing.
                        if ("1".equals(liveStatus)) {//直播中
                            CCUtils.goLoginCC(getActivity(), data.roomId);
                        } else if ("0".equals(liveStatus)) {//未播
                            // Stored before the request because the callbacks know the row only
                            // through pos.
                            pos = position;
                            // An entry with isReserve "1" is already reserved, so the tap cancels
                            // it; otherwise the tap reserves it.
                            if ("1".equals(data.isReserve)) {
                                appointDelete(data.lessonId, data.id);
                            } else {
                                appointSave(data.lessonId, data.id);
                            }
                        } else if ("2".equals(liveStatus)) {//已结束
                            CCUtils.goLoginBackCC(getActivity(), data.roomId, data.liveId, data.recordId);
                        }
                    } else {
                        openActivity(LoginActivity.class);
                    }
                }
            });
        } else {
            adapter = new CourseCatalogAdapter(mContext, lessonType);
            lv_content.setAdapter(adapter);
            adapter.setListAll(sourceList);
            adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, Object item, int position) {
                    CatalogData data = (CatalogData) item;
                    if ("1".equals(lessonType)) {//视频
                        Bundle bundle = new Bundle();
                        // Video opens CoursePlayActivity with the entry's file url and id.
                        bundle.putString("url", data.fileUrl);
                        bundle.putString("id", data.id);
                        openActivity(CoursePlayActivity.class, bundle);
                    } else if ("2".equals(lessonType)) {//音频
                        Bundle bundle = new Bundle();
                        // Audio passes the full list with the tapped position, plus the course
                        // title and cover image, so the player starts at that entry with the whole
                        // catalog at hand.
                        bundle.putParcelableArrayList("sourceList", sourceList);
                        bundle.putInt("pos", position);
                        bundle.putString("title", title);
                        bundle.putString("lessonImg", lessonImg);
                        openActivity(RadioPlayActivity.class, bundle);
                    } else if ("3".equals(lessonType)) {//直播

                    } else if ("4".equals(lessonType)) {//文章

                    }
                }
            });
        }
    }

    private void appointSave(String lessonId, String id) {
        getApiWrapper(true).appointSave(lessonId, id).subscribe(new Subscriber<Object>() {
            @Override
            public void onNext(Object result) {
                // Marks the row at pos as reserved and redraws the list; catalog2Adapter is set
                // here because reservations are only reached from the live branch that creates it.
                CatalogData data = sourceList.get(pos);
                data.isReserve = "1";
                sourceList.set(pos, data);
                catalog2Adapter.notifyDataSetChanged();
            }

            @Override
            public void onCompleted() {
                closeNetDialog();
            }

            @Override
            public void onError(Throwable e) {
                closeNetDialog();
                // On failure the row keeps its old isReserve and the server's message is shown.
                ToastUtil.showToast(e.getMessage());
            }
        });
    }

    private void appointDelete(String lessonId, String id) {
        getApiWrapper(true).appointDelete(lessonId, id).subscribe(new Subscriber<Object>() {
            @Override
            public void onNext(Object result) {
                // Mirrors appointSave but clears the mark with "0", so the next tap on this row
                // reserves it again.
                CatalogData data = sourceList.get(pos);
                data.isReserve = "0";
                sourceList.set(pos, data);
                catalog2Adapter.notifyDataSetChanged();
            }

            @Override
            public void onCompleted() {
                closeNetDialog();
            }

            @Override
            public void onError(Throwable e) {
                closeNetDialog();
                ToastUtil.showToast(e.getMessage());
            }
        });
    }
}
