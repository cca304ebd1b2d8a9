/*
 * System settings screen with back, change-password, about-us and logout actions, each routed
 * through onClick by view id. Logout asks for confirmation first. Confirming clears the stored
 * login flag and user values, posts a sticky LoginEvent(false) and closes the screen.
 */
package com.talsarex.bigdoctor.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.base.BaseActivity;
import com.talsarex.bigdoctor.module.event.LoginEvent;
import com.talsarex.bigdoctor.utils.PreferencesUtil;
import com.talsarex.bigdoctor.view.CustomAlertDialog;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_change_password)
    TextView tv_change_password;
    @Bind(R.id.tv_about_us)
    TextView tv_about_us;
    @Bind(R.id.btn_quit)
    Button btn_quit;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        tv_title.setText("系统");
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_change_password, R.id.tv_about_us, R.id.btn_quit})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_change_password:
                openActivity(ChangePasswordActivity.class);
                break;
            case R.id.tv_about_us:
                openActivity(AboutUsActivity.class);
                break;
            case R.id.btn_quit:
                // Cancel is given a null listener, so nothing is cleared on that path.
                new CustomAlertDialog(mContext).builder().setCancelable(true)
                        .setContent("是否退出登录？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", true, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // is_login is set to false rather than removed, while the four
                                // user keys are removed; code reading them afterwards finds the
                                // false flag and no user values.
                                PreferencesUtil.putBoolean(mContext, "is_login", false);
                                PreferencesUtil.remove(mContext, "userid");
                                PreferencesUtil.remove(mContext, "phone");
                                PreferencesUtil.remove(mContext, "token");
                                PreferencesUtil.remove(mContext, "username");
                                // Sticky, so an EventBus subscriber that registers after this
                                // screen finishes still receives the logged-out event.
                                EventBus.getDefault().postSticky(new LoginEvent(false));
                                finish();
                            }
                        }).show();
                break;
        }
    }
}
