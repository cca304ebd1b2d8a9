/*
 * Plays back a recorded course: a replay video with a room control layer, and below it a pager
 * with chat and question tabs. initView gives the room layout the video view and this activity as
 * its status listener. setTabData also makes the chat page the room layout's seek listener. isFull
 * is shared by the room callbacks, the back key and setSurfaceViewLayout. Leaving full screen also
 * calls quitFullScreen on the room layout. Playback starts 200 ms after resume and is paused on
 * pause; on destroy, both the player and the room layout are released.
 */
package com.talsarex.bigdoctor.find.course;

import android.content.pm.ActivityInfo;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;

import com.bokecc.livemodule.replay.chat.ReplayChatComponent;
import com.bokecc.livemodule.replay.qa.ReplayQAComponent;
import com.bokecc.livemodule.replay.room.ReplayRoomLayout;
import com.bokecc.livemodule.replay.video.ReplayVideoView;
import com.google.android.material.tabs.TabLayout;
import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.base.BaseActivity;
import com.talsarex.bigdoctor.find.adapter.LivePagerAdapter;
import com.talsarex.bigdoctor.module.ChannelData;
import com.talsarex.bigdoctor.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class CourseLiveBackActivity extends BaseActivity implements ReplayRoomLayout.ReplayRoomStatusListener {

    @Bind(R.id.ll_tab)
    TabLayout ll_tab;
    @Bind(R.id.vp_content)
    ViewPager vp_content;

    private LivePagerAdapter livePagerAdapter;
    private List<View> mPages = new ArrayList<>();
    private List<ChannelData> mChannels = new ArrayList<>();

    @Bind(R.id.rl_video_container)
    RelativeLayout rl_video_container;
    @Bind(R.id.replay_video_view)
    ReplayVideoView replay_video_view;
    @Bind(R.id.replay_room_layout)
    ReplayRoomLayout replay_room_layout;
    @Bind(R.id.ll_info)
    LinearLayout ll_info;

    private View mRoot;
    /**
     * True while in landscape full screen. Only fullScreen sets it; the back key and closeRoom
     * clear it.
     */
    private boolean isFull = false;

    @Override
    protected void initData() {
    }

    @Override
    protected int setLayoutId() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_course_live_back;
    }

    @Override
    protected void initView() {
        mRoot = getWindow().getDecorView().findViewById(android.R.id.content);
        // Links the room layout to this activity's player before the listener and tabs are set up.
        replay_room_layout.setVideoView(replay_video_view);
        replay_room_layout.setReplayRoomStatusListener(this);
        setTabData();
    }

    private void setTabData() {
        // The chat page is kept in a local so that the same instance serves both as a pager page
        // and as the room layout's seek listener.
        ReplayChatComponent replayChatComponent =  new ReplayChatComponent(this);
        mChannels.clear();
        mPages.clear();
        mChannels.add(new ChannelData("聊天","2"));
        mChannels.add(new ChannelData("问答","2"));
        mPages.add(replayChatComponent);
        mPages.add(new ReplayQAComponent(this));
        replay_room_layout.setSeekListener(replayChatComponent);
        livePagerAdapter = new LivePagerAdapter(mPages,mChannels);
        vp_content.setAdapter(livePagerAdapter);
        // With the limit at the page count (2), both pages are retained, including the chat page
        // that receives seek events.
        vp_content.setOffscreenPageLimit(mChannels.size());
        ll_tab.setupWithViewPager(vp_content);
        ll_tab.setTabsFromPagerAdapter(livePagerAdapter);
    }

    /**
     * 设置SurfaceView的属性
     */
    private void setSurfaceViewLayout() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (!isFull) {
            // Outside full screen the video area takes DensityUtil.dip2px(180) of height and the
            // info panel is shown; in full screen it keeps MATCH_PARENT and the panel is gone.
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
        // Playback is started 200 ms after each resume, provided the view is still bound.
        mRoot.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (null != replay_video_view) {
                    replay_video_view.start();
                }
            }
        }, 200);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != replay_video_view) {
            replay_video_view.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != replay_video_view) {
            replay_video_view.destroy();
        }
        // The room layout is released as well as the player; it was handed the video view and the
        // listeners in initView.
        if (null != replay_room_layout) {
            replay_room_layout.release();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In full screen, back leaves it: portrait, then the room layout's quitFullScreen, then
        // the small video area. It returns false without passing the key to the superclass.
        // Outside full screen the activity finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isFull) {
                finish();
                return super.onKeyDown(keyCode, event);
            } else {
                isFull = false;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                replay_room_layout.quitFullScreen();
                setSurfaceViewLayout();
            }
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void closeRoom() {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // When the room closes outside full screen, the activity finishes. In full screen
                // it only returns to portrait and quits the room layout's full screen, with isFull
                // cleared before the layout is resized.
                if (!isFull) {
                    finish();
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    replay_room_layout.quitFullScreen();
                    isFull = false;
                    setSurfaceViewLayout();
                }
            }
        });
    }

    @Override
    public void fullScreen() {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // isFull must be true before setSurfaceViewLayout runs, so that the video keeps
                // full height and ll_info is hidden.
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
    public void switchVideoDoc() {
    }

}
