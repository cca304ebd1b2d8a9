/*
 * Lets the user post a new question or reply to an existing one with the same text box, chosen by
 * the showType extra. initView reads the extras and labels the action text. Tapping that text
 * calls saveAnswer when showType is 2 and qesAsk otherwise. Both send the trimmed text, then on
 * success post an AskEvent on the default EventBus and finish, which lets a subscribed
 * question-detail screen reload its answers.
 */
package com.talsarex.bigdoctor.find.expert;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.base.BaseActivity;
import com.talsarex.bigdoctor.module.event.AskEvent;
import com.talsarex.bigdoctor.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class AskActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_right_tip)
    TextView tv_right_tip;
    @Bind(R.id.et_content)
    EditText et_content;

    private String id, expertId;
    private int showType;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_ssk;
    }

    @Override
    protected void initView() {
        tv_right_tip.setVisibility(View.VISIBLE);
        // The starting intent must carry extras; a missing "showType" reads as 0 and so selects
        // question mode.
        id = getIntent().getExtras().getString("id");
        showType = getIntent().getExtras().getInt("showType");
        if (2 == showType) {
            // expertId is read only in reply mode, so it stays null for questions, where qesAsk
            // does not use it.
            expertId = getIntent().getExtras().getString("expertId");
            tv_right_tip.setText("回复");
            et_content.setHint("回复");
        } else {
            tv_right_tip.setText("提问");
        }
    }

    @Override
    protected void initData() {

    }

    //回复
    private void saveAnswer() {
        String content = et_content.getText().toString().trim();
        // Rejects blank or whitespace-only text with a toast before any request is sent.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast("回复不能为空！");
            return;
        }

        // Sends the reply with expertId and the question id. Only onNext shows the success toast,
        // notifies subscribers and closes the screen, so a failed request leaves the typed text in
        // place for another try.
        getApiWrapper(true).saveAnswer(expertId, id, content).subscribe(new Subscriber<Object>() {
            @Override
            public void onError(Throwable e) {
                closeNetDialog();
            }

            @Override
            public void onCompleted() {
                closeNetDialog();
            }

            @Override
            public void onNext(Object o) {
                ToastUtil.showToast("回复成功");
                EventBus.getDefault().post(new AskEvent());
                finish();
            }
        });
    }

    //提问
    private void qesAsk() {
        String content = et_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast("问题不能为空！");
            return;
        }

        getApiWrapper(true).qesAsk(id, content).subscribe(new Subscriber<Object>() {
            @Override
            public void onError(Throwable e) {
                closeNetDialog();
            }

            @Override
            public void onCompleted() {
                closeNetDialog();
            }

            @Override
            public void onNext(Object o) {
                ToastUtil.showToast("发表成功");
                EventBus.getDefault().post(new AskEvent());
                finish();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_right_tip})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right_tip:
                if (2 == showType) {//回复
                    saveAnswer();
                } else {//提问
                    qesAsk();
                }
                break;
        }
    }
}
