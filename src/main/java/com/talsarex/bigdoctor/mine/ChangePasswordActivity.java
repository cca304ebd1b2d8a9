/*
 * Lets the user change their password. It shows the phone number saved in preferences and checks
 * the three entries in turn. Only when every check passes is the change sent through the API
 * wrapper. The header's right-hand text acts as the submit button, and success shows a toast and
 * closes the screen.
 */
package com.talsarex.bigdoctor.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.base.BaseActivity;
import com.talsarex.bigdoctor.utils.PhoneUtil;
import com.talsarex.bigdoctor.utils.PreferencesUtil;
import com.talsarex.bigdoctor.utils.ToastUtil;

import rx.Subscriber;

public class ChangePasswordActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_right_tip)
    TextView tv_right_tip;
    @Bind(R.id.tv_phone)
    TextView tv_phone;
    @Bind(R.id.et_old)
    EditText et_old;
    @Bind(R.id.et_new)
    EditText et_new;
    @Bind(R.id.et_con_new)
    EditText et_con_new;
    @Bind(R.id.tv_forget)
    TextView tv_forget;

    private String phone;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initView() {
        tv_title.setText("修改密码");
        tv_right_tip.setVisibility(View.VISIBLE);
        tv_right_tip.setText("完成");
        // If no phone was saved, the label stays blank, and that same value is what changePassword
        // later sends.
        phone = PreferencesUtil.getString(mContext, "phone", "");
        tv_phone.setText(phone);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_right_tip, R.id.tv_forget})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right_tip:
                changePassword();
                break;
            case R.id.tv_forget:
                openActivity(ForgetActivity.class);
                break;
        }
    }

    /**
     * Checks stop at the first failure, each with its own toast, in this order: old password
     * empty; new password empty or refused by PhoneUtil.isPassword; confirmation empty or refused;
     * then new and confirmation unequal. For example, new "abcd1234" and confirmation "abcd1235",
     * if both pass isPassword, reach the last check and stop there. Values are trimmed first, so
     * surrounding spaces never count.
     */
    private void changePassword() {
        String oldPwd = et_old.getText().toString().trim();
        String newPwd = et_new.getText().toString().trim();
        String conNewPwd = et_con_new.getText().toString().trim();
        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtil.showToast("请输入原密码！");
            return;
        }
        if (TextUtils.isEmpty(newPwd) || !PhoneUtil.isPassword(newPwd)) {
            ToastUtil.showToast("新密码不符合规则，请输入8-16位字母和数字");
            return;
        }
        if (TextUtils.isEmpty(conNewPwd) || !PhoneUtil.isPassword(conNewPwd)) {
            ToastUtil.showToast("确认密码不符合规则，请输入8-16位字母和数字");
            return;
        }
        if (!conNewPwd.equals(newPwd)) {
            ToastUtil.showToast("两次输入不相等！");
            return;
        }
        // The wrapper call takes the phone, then the new password, then the old one. The net
        // dialog is closed in both onCompleted and onError, whichever way the request ends.
        getApiWrapper(true).chengepwd(phone, newPwd, oldPwd).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                closeNetDialog();
            }

            @Override
            public void onError(Throwable e) {
                closeNetDialog();
            }

            @Override
            public void onNext(Object obj) {
                ToastUtil.showToast("修改成功！");
                finish();
            }
        });
    }
}
