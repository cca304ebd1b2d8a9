/*
 * Shows the latest chat message from a ChatEvent in a text label, with an input box and a send
 * button below it. The fragment registers on the default EventBus when its view is set up and
 * unregisters in onDestroy, events arrive on the main thread, and a tap on send checks the trimmed
 * input.
 */
package com.talsarex.bigdoctor.find.course;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.base.BaseFragment;
import com.talsarex.bigdoctor.module.event.ChatEvent;
import com.talsarex.bigdoctor.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatFragment extends BaseFragment {

    @Bind(R.id.tv_brief)
    TextView tv_brief;
    @Bind(R.id.et_content)
    EditText et_content;
    @Bind(R.id.tv_send)
    TextView tv_send;

    private CourseLiveActivity activity;

    public static ChatFragment newInstance() {
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_chat;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a CourseLiveActivity; attaching to any other context throws
        // ClassCastException here.
        activity = (CourseLiveActivity) context;
    }

    /**
     * 初始化View
     */
    @Override
    protected void initView(View savedInstanceState) {
        EventBus.getDefault().register(this);
    }

    @OnClick(R.id.tv_send)
    void onClick() {
        String content = et_content.getText().toString().trim();
        // Because of trim(), input made only of spaces counts as empty and gets the toast.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast("内容不能为空！");
        }
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {

    }

    /**
     * Sticky delivery hands this fragment the most recent ChatEvent posted before it registered,
     * so the label fills even when the message came first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMain(ChatEvent event) {
        tv_brief.setText(event.chatMessage.getMessage());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // This clears sticky events of every type on the default bus, not only ChatEvent.
        EventBus.getDefault().removeAllStickyEvents();
    }
}
