/*
 * Runs a two-step password reset on the login layout, with status choosing the step. In step 1,
 * et_phone holds the phone number and et_pass holds an SMS code. The get-code button requests the
 * code, and the main button saves the number and code and relabels the same two fields for step 2.
 * In step 2, the fields hold the new password and its confirmation, and the main button checks
 * them and sends the saved number, the password and the code to the server. One text watcher on
 * each field reads status and the other field, so the main button's enabled state is rechecked
 * whichever field changes.
 */
package com.talsarex.bigdoctor.mine;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.base.BaseActivity;
import com.talsarex.bigdoctor.utils.PhoneUtil;
import com.talsarex.bigdoctor.utils.ToastUtil;
import com.talsarex.bigdoctor.view.CountDownButton;

import rx.Subscriber;

public class ForgetActivity extends BaseActivity implements TextWatcher {
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_tip)
    TextView tv_tip;
    @Bind(R.id.tv_tip_1)
    TextView tv_tip_1;
    @Bind(R.id.et_phone)
    EditText et_phone;
    @Bind(R.id.tv_tip_2)
    TextView tv_tip_2;
    @Bind(R.id.et_pass)
    TextView et_pass;
    @Bind(R.id.tv_forget)
    TextView tv_forget;
    @Bind(R.id.tv_get_code)
    CountDownButton tv_get_code;
    @Bind(R.id.btn_login)
    Button btn_login;
    @Bind(R.id.btn_register)
    Button btn_register;
    //1验证，2改密
    private int status = 1;
    /**
     * Both are filled only when leaving step 1 and are read later by changePassword, because the
     * fields they came from are cleared and reused in step 2.
     */
    private String phone, smsCode;
    @Override
    protected int setLayoutId() {
        // The login layout is reused, and initView hides, relabels and retypes its views for the
        // reset flow.
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        tv_forget.setVisibility(View.GONE);
        tv_tip.setText("忘记密码");
        tv_tip_2.setText("验证码");
        et_pass.setHint("请输入验证码");
        tv_get_code.setVisibility(View.VISIBLE);
        Drawable drawable = getResources().getDrawable(R.mipmap.logo_code);
        // setCompoundDrawables draws a drawable at the bounds it already has, so without these
        // bounds the icon would have zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        et_pass.setCompoundDrawables(drawable, null, null, null);
        // The SMS code field gets a digits-only keyboard in step 1.
        et_pass.setInputType(InputType.TYPE_CLASS_NUMBER);
        btn_register.setVisibility(View.GONE);
        btn_login.setText("下一步");
        // The button starts disabled and is enabled only by the text watchers once both fields
        // pass the current step's rule.
        btn_login.setEnabled(false);
        btn_login.setBackgroundResource(R.drawable.bg_main_btn_normal);
    }

    @Override
    protected void initData() {
        // The activity itself watches et_pass, and the anonymous watcher below watches et_phone,
        // so typing in either field re-evaluates the button.
        et_pass.addTextChangedListener(this);
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String pass = et_pass.getText().toString().trim();
                if (1 == status) {
                    // Step 1 needs exactly 11 characters in the number field, counted untrimmed,
                    // and exactly 6 trimmed characters in the code field. For example, an 11-digit
                    // number with the code "12345" keeps the button disabled.
                    if (s.length() == 11 && !TextUtils.isEmpty(pass) && pass.length() == 6) {
                        btn_login.setEnabled(true);
                        btn_login.setBackgroundResource(R.drawable.bg_main_btn_shape);
                    } else {
                        btn_login.setEnabled(false);
                        btn_login.setBackgroundResource(R.drawable.bg_main_btn_normal);
                    }
                } else {
                    // Step 2 only needs at least 8 characters in each field. The full password
                    // rule is applied later by changePassword.
                    if (s.length() >= 8 && !TextUtils.isEmpty(pass) && pass.length() >= 8) {
                        btn_login.setEnabled(true);
                        btn_login.setBackgroundResource(R.drawable.bg_main_btn_shape);
                    } else {
                        btn_login.setEnabled(false);
                        btn_login.setBackgroundResource(R.drawable.bg_main_btn_normal);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.iv_back
            , R.id.btn_login
            , R.id.tv_get_code})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_login:
                if (1 == status) {
                    // status is switched first so that the setText("") calls below run both
                    // watchers with the step-2 rule, which keeps the button disabled for the
                    // emptied fields.
                    status = 2;
                    tv_get_code.setVisibility(View.GONE);
                    // The number and code are saved before the fields are cleared a few lines
                    // down, because after that they are gone.
                    phone = et_phone.getText().toString().trim();
                    smsCode = et_pass.getText().toString().trim();
                    tv_tip.setText("重置密码");
                    tv_tip_2.setText("确认密码");
                    tv_tip_1.setText("新密码");
                    et_phone.setText("");
                    et_pass.setText("");
                    et_phone.setHint("请输入新密码");
                    tv_forget.setVisibility(View.GONE);
                    Drawable drawable = getResources().getDrawable(R.mipmap.logo_password);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    et_pass.setCompoundDrawables(drawable, null, null, null);
                    // The same drawable instance is set as the left icon of both fields.
                    et_phone.setCompoundDrawables(drawable, null, null, null);
                    // Both fields now mask their text because both hold passwords.
                    et_pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    et_phone.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    btn_login.setText("完成");
                    btn_login.setEnabled(false);
                    btn_login.setBackgroundResource(R.drawable.bg_main_btn_normal);
                } else {
                    // In step 2 the main button submits instead of switching screens again.
                    changePassword();
                }
                break;
            case R.id.tv_get_code:
                // This local value shadows the phone field and is used only for the SMS request.
                // The field is set only when the main button leaves step 1.
                String phone = et_phone.getText().toString().trim();
                // If the number is empty or fails PhoneUtil.isMobileNO, a toast is shown and no
                // request is made.
                if (!PhoneUtil.isMobileNO(phone) || TextUtils.isEmpty(phone)) {
                    ToastUtil.showToast("请输入正确的手机号");
                    return;
                }
                sendVC(phone);
                break;
        }
    }

    /**
     * Here et_phone holds the new password and et_pass holds the confirmation, while phone is the
     * number saved in step 1.
     */
    private void changePassword() {
        String newPwd = et_phone.getText().toString().trim();
        String conNewPwd = et_pass.getText().toString().trim();
        // The new password and the confirmation are checked one at a time with
        // PhoneUtil.isPassword. The first one that fails shows its own message and stops the
        // submit.
        if (TextUtils.isEmpty(newPwd) || !PhoneUtil.isPassword(newPwd)) {
            ToastUtil.showToast("新密码不符合规则，请输入8-16位字母和数字");
            return;
        }
        if (TextUtils.isEmpty(conNewPwd) || !PhoneUtil.isPassword(conNewPwd)) {
            ToastUtil.showToast("确认密码不符合规则，请输入8-16位字母和数字");
            return;
        }
        // Both values are compared after trimming, so "abc12345 " and "abc12345" count as equal.
        if (!conNewPwd.equals(newPwd)) {
            ToastUtil.showToast("两次输入不相等！");
            return;
        }
        // Sends the saved number, the new password and the saved SMS code. If the call fails, its
        // message is shown and the screen stays on step 2.
        getApiWrapper(true).updatepwd(phone, newPwd, smsCode).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                closeNetDialog();
            }

            @Override
            public void onError(Throwable e) {
                closeNetDialog();
                ToastUtil.showToast(e.getMessage());
            }

            @Override
            public void onNext(Object o) {
                // A success message is shown and the activity closes, which ends the flow. On
                // error, the screen stays in step 2 with the typed values.
                ToastUtil.showToast("修改成功！");
                finish();
            }
        });
    }

    private void sendVC(String phone) {
        // The number and the fixed argument "1" are sent to sendSms.
        getApiWrapper(true).sendSms(phone, "1").subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                closeNetDialog();
            }

            @Override
            public void onError(Throwable e) {
                closeNetDialog();
                ToastUtil.showToast(e.getMessage());
            }

            @Override
            public void onNext(Object o) {
                // The countdown is started only when it is not already running, so a second
                // successful send does not restart it.
                if (tv_get_code.isFinish()) {
                    tv_get_code.start();
                }
                ToastUtil.showToast("发送成功！");
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * This mirrors the et_phone watcher with the roles swapped: s is the code (step 1) or the
     * confirmation (step 2), and the number or new password is read from et_phone.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String phone = et_phone.getText().toString().trim();
        if (1 == status) {
            // Here s must be exactly 6 characters untrimmed and et_phone exactly 11 characters
            // trimmed, which is the reverse of the other watcher.
            if (s.length() == 6 && !TextUtils.isEmpty(phone) && phone.length() == 11) {
                btn_login.setEnabled(true);
                btn_login.setBackgroundResource(R.drawable.bg_main_btn_shape);
            } else {
                btn_login.setEnabled(false);
                btn_login.setBackgroundResource(R.drawable.bg_main_btn_normal);
            }
        } else {
            if (s.length() >= 8 && !TextUtils.isEmpty(phone) && phone.length() >= 8) {
                btn_login.setEnabled(true);
                btn_login.setBackgroundResource(R.drawable.bg_main_btn_shape);
            } else {
                btn_login.setEnabled(false);
                btn_login.setBackgroundResource(R.drawable.bg_main_btn_normal);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the countdown keeps it from ticking after the activity is gone. The null
        // check lets this run safely if the view was never bound or was already cleared.
        if (null != tv_get_code) {
            tv_get_code.cancel();
            tv_get_code = null;
        }
    }
}
