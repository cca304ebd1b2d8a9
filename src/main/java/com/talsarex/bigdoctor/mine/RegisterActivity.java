/*
 * Registration screen: the user enters a phone number, requests an SMS code, and submits phone,
 * code and a password typed twice. onClick routes taps by view id. The get-code path checks the
 * phone and calls sendVC. The register path calls goRegister, which validates all four fields in
 * order and stops at the first failure with a toast. Both network calls go through
 * getApiWrapper(true) and close the progress dialog in onCompleted and onError. The countdown on
 * tv_get_code starts only after the send succeeds.
 */
package com.talsarex.bigdoctor.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.base.BaseActivity;
import com.talsarex.bigdoctor.utils.PhoneUtil;
import com.talsarex.bigdoctor.utils.ToastUtil;
import com.talsarex.bigdoctor.view.CountDownButton;

import rx.Subscriber;

public class RegisterActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.et_phone)
    EditText et_phone;
    @Bind(R.id.et_code)
    EditText et_code;
    @Bind(R.id.tv_get_code)
    CountDownButton tv_get_code;
    @Bind(R.id.et_pass)
    EditText et_pass;
    @Bind(R.id.et_conpass)
    EditText et_conpass;
    @Bind(R.id.btn_register)
    Button btn_register;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_get_code, R.id.btn_register})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_code:
                // Trimmed, so spaces typed around the number are ignored by both checks and by the
                // request.
                String phone = et_phone.getText().toString().trim();
                // Either a failed format check or an empty field shows the phone prompt and
                // returns before any request is made.
                if (!PhoneUtil.isMobileNO(phone) || TextUtils.isEmpty(phone)) {
                    ToastUtil.showToast("请输入正确的手机号");
                    return;
                }
                sendVC(phone);
                break;
            case R.id.btn_register:
                goRegister();
                break;
        }
    }

    private void sendVC(String phone) {
        getApiWrapper(true).sendSms(phone, "3")
                .subscribe(new Subscriber<Object>() {
                    // An RxJava Subscriber ends with either onCompleted or onError, so closing the
                    // dialog in both covers every way the call finishes.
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
                        // start() runs only when isFinish() reports true, so a second successful
                        // send during a running countdown does not restart it.
                        if (tv_get_code.isFinish()) {
                            tv_get_code.start();
                        }
                        ToastUtil.showToast("发送成功！");
                    }
                });
    }

    private void goRegister() {
        // All four inputs are trimmed, so " abc12345 " and "abc12345" count as the same password
        // in the checks and in the request.
        String phone = et_phone.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        String pass = et_pass.getText().toString().trim();
        String conpass = et_conpass.getText().toString().trim();
        // The phone check wraps the rest; a bad number skips straight to the else toast without
        // looking at the other fields.
        if (!TextUtils.isEmpty(phone)&&PhoneUtil.isMobileNO(phone)){
            if (TextUtils.isEmpty(code)){
                ToastUtil.showToast("请输入正确的验证码");
                return;
            }
            // Checks run in a fixed order that decides which message shows: code, then password
            // format, then confirmation format, then equality. For example, "abc12345" and
            // "abc12346", if PhoneUtil accepts both formats, reach the mismatch toast.
            if (TextUtils.isEmpty(pass)||!PhoneUtil.isPassword(pass)){
                ToastUtil.showToast("密码不符合规则，请输入8-16位字母和数字");
                return;
            }
            if (TextUtils.isEmpty(conpass)||!PhoneUtil.isPassword(conpass)){
                ToastUtil.showToast("确认密码不符合规则，请输入8-16位字母和数字");
                return;
            }
            if (!conpass.equals(pass)){
                ToastUtil.showToast("两次输入不相等！");
                return;
            }
            getApiWrapper(true).register(phone, pass, code)
                    .subscribe(new Subscriber<Object>() {
                        // A failed register closes the dialog and shows the server's message.
                        @Override
                        public void onError(Throwable e) {
                            closeNetDialog();
                            ToastUtil.showToast(e.getMessage());
                        }

                        @Override
                        public void onCompleted() {
                            closeNetDialog();
                        }

                        @Override
                        public void onNext(Object o) {
                            ToastUtil.showToast("注册成功！");
                            finish();
                        }
                    });
        }else {
            ToastUtil.showToast("请输入正确的手机号");
        }
    }
}
