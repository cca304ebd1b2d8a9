/*
 * Shows a live course: a video area with a live room control layer on top, and below it a pager
 * with two tabs holding chat and question views. initView makes this activity the room layout's
 * status listener and builds the tabs. The lifecycle methods start, stop and destroy the player.
 * Every room callback runs its work through runOnUiThread before touching views or isFull. That
 * flag is shared by those callbacks, the back key and setSurfaceViewLayout, which sizes the video
 * area from it.
 */
package com.talsarex.bigdoctor.find.course;

import android.content.pm.ActivityInfo;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;

import com.bokecc.livemodule.live.chat.LiveChatComponent;
import com.bokecc.livemodule.live.qa.LiveQAComponent;
import com.bokecc.livemodule.live.room.LiveRoomLayout;
import com.bokecc.livemodule.live.video.LiveVideoView;
import com.google.android.material.tabs.TabLayout;
import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.base.BaseActivity;
import com.talsarex.bigdoctor.find.adapter.LivePagerAdapter;
import com.talsarex.bigdoctor.module.ChannelData;
import com.talsarex.bigdoctor.utils.DensityUtil;
import com.talsarex.bigdoctor.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CourseLiveActivity extends BaseActivity implements LiveRoomLayout.LiveRoomStatusListener {

    @Bind(R.id.ll_tab)
    TabLayout ll_tab;
    @Bind(R.id.vp_content)
    ViewPager vp_content;

    private LivePagerAdapter livePagerAdapter;
    /**
     * Page views for the pager, paired by index with mChannels.
     */
    private List<View> mPages = new ArrayList<>();
    private List<ChannelData> mChannels = new ArrayList<>();

    @Bind(R.id.rl_video_container)
    RelativeLayout rl_video_container;
    @Bind(R.id.video_view)
    LiveVideoView video_view;
    @Bind(R.id.live_room_layout)
    LiveRoomLayout live_room_layout;
    @Bind(R.id.ll_info)
    LinearLayout ll_info;

    private View mRoot;
    /**
     * True while in landscape full screen. fullScreen sets it, and the back key or goFinish clears
     * it; setSurfaceViewLayout reads it to pick the video height.
     */
    private boolean isFull = false;

    @Override
    protected void initData() {
    }

    @Override
    protected int setLayoutId() {
        // The keep-screen-on flag is added while supplying the layout id, so the screen stays
        // awake while this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_course_live;
    }

    @Override
    protected void initView() {
        // mRoot is only used to post the delayed start in onResume, so it must be set before
        // onResume runs.
        mRoot = getWindow().getDecorView().findViewById(android.R.id.content);
        live_room_layout.setLiveRoomStatusListener(this);
        setTabData();
    }

    private void setTabData() {
        // Clearing first makes a repeated call rebuild the two tabs instead of appending
        // duplicates.
        mChannels.clear();
        mPages.clear();
        // Channel order must match mPages order, since the adapter pairs tab title and page by
        // index.
        mChannels.add(new ChannelData("聊天","2"));
        mChannels.add(new ChannelData("问答","2"));
        mPages.add(new LiveChatComponent(this));
        mPages.add(new LiveQAComponent(this));
        livePagerAdapter = new LivePagerAdapter(mPages,mChannels);
        vp_content.setAdapter(livePagerAdapter);
        // The limit equals the page count (2), so both the chat and the question page are kept
        // alive while the user switches tabs.
        vp_content.setOffscreenPageLimit(mChannels.size());
        ll_tab.setupWithViewPager(vp_content);
        ll_tab.setTabsFromPagerAdapter(livePagerAdapter);
    }

    /**
     * Called from closeRoom. Outside full screen it finishes the activity. In full screen it only
     * returns to portrait and restores the small video area, so the activity stays open.
     */
    private void goFinish() {
        if (!isFull) {
            finish();
        } else {
            isFull = false;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setSurfaceViewLayout();
        }
    }

    /**
     * 设置SurfaceView的属性
     */
    private void setSurfaceViewLayout() {
        // Both dimensions start as MATCH_PARENT, so in full screen the video takes the whole
        // parent. Otherwise the height becomes DensityUtil.dip2px(180) and the info panel is shown
        // again.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (!isFull) {
            layoutParams.height = DensityUtil.dip2px(180);
            ll_info.setVisibility(View.VISIBLE);
        } else {
            ll_info.setVisibility(View.GONE);
        }
        rl_video_container.setLayoutParams(layoutParams);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Start is delayed 500 ms after resume; it is skipped if the view was unbound or the
        // screen paused meanwhile.
        mRoot.postDelayed(new Runnable() {

            @Override
            public void run() {
                // The RESUMED check stops a start that fires after onPause has already stopped the
                // player.
                if (null != video_view && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    video_view.start();
                }
            }
        }, 500);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != video_view) {
            video_view.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroying the player here is final; onResume does not recreate it.
        if (null != video_view) {
            video_view.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In full screen, back only leaves full screen, with the same steps as goFinish, and
        // returns false without passing the key on. Outside full screen the activity finishes and
        // the key still goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isFull) {
                finish();
                return super.onKeyDown(keyCode, event);
            } else {
                isFull = false;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                setSurfaceViewLayout();
            }
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void closeRoom() {
        // Posted to the UI thread because goFinish changes the orientation and the views.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                goFinish();
            }
        });
    }

    @Override
    public void kickOut() {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Being kicked out always finishes the activity, even in full screen, unlike
                // closeRoom.
                ToastUtil.showToast("您已经被踢出直播间");
                finish();
            }
        });
    }

    @Override
    public void fullScreen() {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Landscape together with isFull = true makes setSurfaceViewLayout keep
                // MATCH_PARENT height and hide ll_info.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                isFull = true;
                setSurfaceViewLayout();
            }
        });
    }

    @Override
    public void onClickDocScaleType(int docScaleType) {

    }

    @Override
    public void switchVideoDoc(boolean isVideoLarge) {
    }

}
