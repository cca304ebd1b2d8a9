/*
 * Shows the signed-in user's profile and counters and routes menu taps to their screens. initData
 * and a logged-in LoginEvent both call getUserInfo, which fetches the user detail and fills the
 * header; a failed request or a logged-out event resets the header to the same placeholder values.
 * onClick sends every tap to LoginActivity while logged out and otherwise opens the screen
 * matching the tapped view's id. The fragment registers on the event bus in initView and
 * unregisters in onDestroy.
 */
package com.talsarex.bigdoctor.main.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.application.BigDoctorApplication;
import com.talsarex.bigdoctor.base.BaseFragment;
import com.talsarex.bigdoctor.mine.FollowActivity;
import com.talsarex.bigdoctor.mine.LoginActivity;
import com.talsarex.bigdoctor.mine.OrderActivity;
import com.talsarex.bigdoctor.mine.SaveActivity;
import com.talsarex.bigdoctor.mine.SettingActivity;
import com.talsarex.bigdoctor.mine.WalletActivity;
import com.talsarex.bigdoctor.mine.message.MessageActivity;
import com.talsarex.bigdoctor.module.UserData;
import com.talsarex.bigdoctor.module.event.LoginEvent;
import com.talsarex.bigdoctor.utils.GlideImageLoaderUtil;
import com.talsarex.bigdoctor.utils.LogUtils;
import com.talsarex.bigdoctor.view.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class MineFragment extends BaseFragment {
    @Bind(R.id.ll_user)
    LinearLayout ll_user;
    @Bind(R.id.iv_head)
    CircleImageView iv_head;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.iv_level)
    ImageView iv_level;
    @Bind(R.id.tv_sub_num)
    TextView tv_sub_num;
    @Bind(R.id.tv_book_num)
    TextView tv_book_num;
    @Bind(R.id.tv_bookrack_num)
    TextView tv_bookrack_num;
    @Bind(R.id.tv_last_time)
    TextView tv_last_time;
    @Bind(R.id.tv_mallet)
    TextView tv_mallet;
    @Bind(R.id.tv_message)
    TextView tv_message;
    @Bind(R.id.tv_order)
    TextView tv_orderl;
    @Bind(R.id.tv_save)
    TextView tv_save;
    @Bind(R.id.tv_follow)
    TextView tv_follow;
    @Bind(R.id.tv_setting)
    TextView tv_setting;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(View rootView) {
        // Because onEventMain is a sticky subscriber, registering here immediately replays the
        // last posted LoginEvent, so the header can be filled from this call.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        getUserInfo();
    }

    private void getUserInfo() {
        // closeNetDialog runs in both terminal callbacks, completion and error, so the dialog is
        // closed whichever way the request ends; onNext only fills views.
        getApiWrapper(true).myDetail().subscribe(new Subscriber<UserData>() {
            @Override
            public void onCompleted() {
                closeNetDialog();
            }

            @Override
            public void onError(Throwable e) {
                closeNetDialog();
                tv_name.setText("未登录");
                tv_last_time.setText("去开通");
                tv_sub_num.setText("--");
                tv_book_num.setText("--");
                tv_bookrack_num.setText("--");
                iv_head.setImageResource(R.mipmap.head_normal);
            }

            @Override
            public void onNext(UserData userData) {
                // A null payload leaves every view as it was.
                if (userData != null) {
                    GlideImageLoaderUtil.displayImage(userData.photo, iv_head, R.mipmap.head_normal);
                    tv_name.setText(userData.name);
                    // Only the exact string "1" shows the level icon; "0", null or any other value
                    // hides it.
                    if("1".equals(userData.isVip)){
                        iv_level.setVisibility(View.VISIBLE);
                    }else{
                        iv_level.setVisibility(View.GONE);
                    }
                    // An empty or null endTime shows the prompt text instead, so "" gives "去开通"
                    // while any other value is shown unchanged.
                    tv_last_time.setText(TextUtils.isEmpty(userData.endTime) ? "去开通" : userData.endTime);
                    // String.valueOf turns each count into text, so a count of 0 shows as "0"
                    // rather than the "--" placeholder used when logged out.
                    tv_sub_num.setText(String.valueOf(userData.expertCount));
                    tv_book_num.setText(String.valueOf(userData.orgCount));
                    tv_bookrack_num.setText(String.valueOf(userData.lessonCount));
                }
            }
        });
    }

    @OnClick({R.id.tv_message,R.id.tv_order, R.id.tv_save, R.id.tv_mallet,R.id.tv_follow, R.id.tv_setting, R.id.ll_user})
    void onClick(View view) {
        // The login check comes before the switch, so a logged-out user reaches LoginActivity from
        // every listed view, including ll_user.
        if(!BigDoctorApplication.isLogin()){
            openActivity(LoginActivity.class);
            return;
        }
        // ll_user has no case, so once logged in a tap on it does nothing.
        switch (view.getId()) {
            case R.id.tv_message://消息
                openActivity(MessageActivity.class);
                break;
            case R.id.tv_order://订单
                openActivity(OrderActivity.class);
                break;
            case R.id.tv_save://收藏
                openActivity(SaveActivity.class);
                break;
            case R.id.tv_mallet:
                openActivity(WalletActivity.class);
                break;
            case R.id.tv_follow:
                openActivity(FollowActivity.class);
                break;
            case R.id.tv_setting://设置
                openActivity(SettingActivity.class);
                break;
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMain(LoginEvent event) {
        LogUtils.e("我的首页监听执行了");
        // A logged-in event refetches the profile; a logged-out one clears the header locally
        // without a request.
        if (event.isLogin) {
            getUserInfo();
        } else {
            tv_name.setText("未登录");
            tv_last_time.setText("去开通");
            tv_sub_num.setText("--");
            tv_book_num.setText("--");
            tv_bookrack_num.setText("--");
            iv_head.setImageResource(R.mipmap.head_normal);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every sticky event on the default bus is cleared, not only LoginEvent, before this
        // fragment stops listening.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
    }
}
