/*
 * Logs a user in with a phone number and a password. onClick dispatches by view id: back closes
 * the screen, forgot-password and register open other activities, and the login button runs
 * goLogin. goLogin checks the input and calls loginauth. On a non-null result, it stores the token
 * and user details in preferences, posts a sticky LoginEvent and closes the screen.
 */
package com.talsarex.bigdoctor.mine;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.base.BaseActivity;
import com.talsarex.bigdoctor.module.UserData;
import com.talsarex.bigdoctor.module.event.LoginEvent;
import com.talsarex.bigdoctor.utils.PhoneUtil;
import com.talsarex.bigdoctor.utils.PreferencesUtil;
import com.talsarex.bigdoctor.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class LoginActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.et_phone)
    EditText et_phone;
    @Bind(R.id.et_pass)
    EditText et_pass;
    @Bind(R.id.tv_forget)
    TextView tv_forget;
    @Bind(R.id.btn_login)
    Button btn_login;
    @Bind(R.id.btn_register)
    Button btn_register;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // The password field masks its text.
        et_pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back
            , R.id.tv_forget
            , R.id.btn_login
            , R.id.btn_register})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_forget:
                openActivity(ForgetActivity.class);
                break;
            case R.id.btn_login:
                goLogin();
                break;
            case R.id.btn_register:
                openActivity(RegisterActivity.class);
                break;
        }
    }

    private void goLogin() {
        String phone = et_phone.getText().toString().trim();
        String password = et_pass.getText().toString().trim();
        // An empty number or one that fails PhoneUtil.isMobileNO shows a toast, and no request is
        // sent.
        if (TextUtils.isEmpty(phone) || !PhoneUtil.isMobileNO(phone)) {
            ToastUtil.showToast("请输入正确的手机号！");
            return;
        }
        // The password is only checked for being non-empty after trimming. No length or character
        // rule is applied here.
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast("请输入正确的密码！");
            return;
        }
        getApiWrapper(true).loginauth(phone, password).subscribe(new Subscriber<UserData>() {
            @Override
            public void onCompleted() {
                closeNetDialog();
            }

            @Override
            public void onError(Throwable e) {
                // On error the dialog is closed and nothing else happens, so the screen stays open
                // with the typed values.
                closeNetDialog();
            }

            @Override
            public void onNext(UserData userData) {
                // A null result stores nothing and leaves the screen open.
                if (null != userData) {
                    // Each value is written under a fixed preference key, and is_login is set to
                    // true alongside them.
                    PreferencesUtil.putString(mContext, "token", userData.token);
                    PreferencesUtil.putBoolean(mContext, "is_login", true);
                    PreferencesUtil.putString(mContext, "uuid", userData.uuid);
                    PreferencesUtil.putString(mContext, "userid", userData.userId);
                    PreferencesUtil.putString(mContext, "phone", userData.mobile);
                    PreferencesUtil.putString(mContext, "username", userData.loginName);
                    // A sticky post keeps the event, so a subscriber that registers after this
                    // screen closes still receives it.
                    EventBus.getDefault().postSticky(new LoginEvent(true));
                    finish();
                }
            }
        });
    }
}
