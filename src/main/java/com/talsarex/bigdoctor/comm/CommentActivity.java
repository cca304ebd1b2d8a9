/*
 * A form screen that posts either a new comment with a star score or a reply to an existing
 * comment, chosen by the showType extra. initView reads the extras, then sets the title and
 * whether the star bar shows. The right-hand text button sends the form through replySave or
 * commentSave. On success the screen returns RESULT_OK and closes, and the list screen in this
 * document then reloads its replies.
 */
package com.talsarex.bigdoctor.comm;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.base.BaseActivity;
import com.talsarex.bigdoctor.utils.PreferencesUtil;
import com.talsarex.bigdoctor.utils.ToastUtil;
import com.talsarex.bigdoctor.view.RatingStarView;

import rx.Subscriber;

public class CommentActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_right_tip)
    TextView tv_right_tip;
    @Bind(R.id.ll_bar)
    RatingStarView ll_bar;
    @Bind(R.id.et_content)
    EditText et_content;

    /**
     * All of these come from intent extras except userId, which is read from preferences under
     * "userid" and is "" when absent.
     */
    private String userId,linkId,type,toUserId,commentId;
    private int showType;//1。写评论2.回复


    @Override
    protected void initView() {
        tv_right_tip.setVisibility(View.VISIBLE);
        tv_right_tip.setText("发表");
        userId= PreferencesUtil.getString(mContext,"userid","");
        Bundle extras = getIntent().getExtras();
        // Without extras, linkId and type stay null and showType stays 0, which leads to the
        // comment branch.
        if(extras!=null){
            linkId=extras.getString("linkId","");
            type=extras.getString("type","");
            showType=extras.getInt("showType");
        }
        // commentId and toUserId are read only in reply mode and are null if the caller did not
        // put them.
        if(2==showType){
            commentId=extras.getString("commentId");
            toUserId=extras.getString("toUserId");
            tv_title.setText("回复");
            ll_bar.setVisibility(View.GONE);
        }else{
            tv_title.setText("评论本书");
            ll_bar.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initData() {

    }
    @OnClick({R.id.iv_back, R.id.tv_right_tip})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right_tip:
                if(2==showType){
                    replySave();
                }else{
                    commentSave();
                }

                break;
        }
    }

    private void replySave() {
        // The text is trimmed first, so input of only spaces counts as empty and is stopped here
        // with a toast before any request is sent.
        String et_contentString = et_content.getText().toString().trim();
        if(TextUtils.isEmpty(et_contentString)){
            ToastUtil.showToast("评论不能为空！");
            return;
        }
        getApiWrapper(true).replySave(userId,toUserId,type,linkId,et_contentString,commentId)
                .subscribe(new Subscriber<Object>() {
            @Override
            public void onNext(Object data) {
                // The result is set before finish so the caller's onActivityResult sees RESULT_OK.
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onCompleted() {
                closeNetDialog();
            }

            @Override
            public void onError(Throwable e) {
                closeNetDialog();
            }
        });

    }

    private void commentSave() {
        // The (int) cast drops any fraction of the rating, so 3.5 stars is sent as 3. The star bar
        // is shown only in comment mode.
        int score=(int)ll_bar.getRating();
        String et_contentString = et_content.getText().toString().trim();
        if(TextUtils.isEmpty(et_contentString)){
            ToastUtil.showToast("评论不能为空！");
            return;
        }
        getApiWrapper(true).commentSave(userId,type,linkId,et_contentString,score).subscribe(new Subscriber<Object>() {
            @Override
            public void onNext(Object data) {
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onCompleted() {
                closeNetDialog();
            }

            @Override
            public void onError(Throwable e) {
                closeNetDialog();
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_comment;
    }
}
