/*
 * Shows a question's text from an event. When its view is set up, the fragment registers with the
 * default EventBus and receives QueEvent on the main thread, writing event.question into tv_brief.
 * The subscription is sticky, so a QueEvent posted before registration is still delivered when the
 * fragment registers. On destroy it unregisters and removes every sticky event on the default bus,
 * not only QueEvent.
 */
package com.talsarex.bigdoctor.find.course;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.base.BaseFragment;
import com.talsarex.bigdoctor.module.event.QueEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionFragment extends BaseFragment {
    @Bind(R.id.tv_brief)
    TextView tv_brief;

    public static QuestionFragment newInstance() {
        QuestionFragment fragment = new QuestionFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_brief;
    }

    @Override
    protected void initView(View view) {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * description:EventBus回调
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMain(QueEvent event) {
        tv_brief.setText(event.question);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().removeAllStickyEvents();
    }
}
