/*
 * Shows the about screen. It supplies its layout to BaseActivity, sets the header title, and
 * routes taps through one onClick that switches on the tapped view's id. The back arrow closes the
 * screen. Both agreement entries open AgreeActivity and differ only in the int put under the
 * "type" key.
 */
package com.talsarex.bigdoctor.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.base.BaseActivity;

public class AboutUsActivity extends BaseActivity {


    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_version)
    TextView tv_version;
    @Bind(R.id.tv_user_agree)
    TextView tv_user_agree;
    @Bind(R.id.tv_hide_agree)
    TextView tv_hide_agree;
    @Bind(R.id.tv_version_check)
    TextView tv_version_check;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        tv_title.setText("系统介绍");
    }

    @Override
    protected void initData() {

    }

    /**
     * The int under "type" picks the page AgreeActivity shows: 1 for the user agreement, 2 for the
     * privacy text. AgreeActivity reads the same key back in its initView, so both sides must keep
     * these values in step.
     */
    @OnClick({R.id.iv_back, R.id.tv_user_agree, R.id.tv_hide_agree, R.id.tv_version_check})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
//            用户协议
            case R.id.tv_user_agree:
                Bundle userBundle = new Bundle();
                userBundle.putInt("type", 1);
                openActivity(AgreeActivity.class, userBundle);
                break;
//            隐私权限
            case R.id.tv_hide_agree:
                Bundle hideBundle = new Bundle();
                hideBundle.putInt("type", 2);
                openActivity(AgreeActivity.class, hideBundle);
                break;
        }
    }
}
