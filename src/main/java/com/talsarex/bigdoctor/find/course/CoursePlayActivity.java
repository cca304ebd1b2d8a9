/*
 * Plays a course video with DWMediaPlayer on a TextureView, with a two-tab pager below for
 * handouts and discussion. initView reads the video id and course id from the intent, creates the
 * player and waits for the texture. onSurfaceTextureAvailable wraps it in a Surface and prepares
 * asynchronously, and onPrepared starts playback and schedules two handler messages. Message 1
 * refreshes position every second while playing, and message 2 hides the controls five seconds
 * after start. Fullscreen works by requesting an orientation, and onConfigurationChanged then sets
 * isFull and resizes the video area, which happens only when the activity receives configuration
 * changes itself rather than being recreated.
 */
package com.talsarex.bigdoctor.find.course;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.OnClick;

import com.bokecc.sdk.mobile.play.DWMediaPlayer;
import com.google.android.material.tabs.TabLayout;
import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.base.BaseActivity;
import com.talsarex.bigdoctor.comm.fragment.CommentListFragment;
import com.talsarex.bigdoctor.find.expert.BriefFragment;
import com.talsarex.bigdoctor.mine.adapter.ChannelPagerAdapter;
import com.talsarex.bigdoctor.module.ChannelData;
import com.talsarex.bigdoctor.utils.DateUtil;
import com.talsarex.bigdoctor.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class CoursePlayActivity extends BaseActivity implements TextureView.SurfaceTextureListener, MediaPlayer.OnPreparedListener {

    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.ll_bar)
    LinearLayout ll_bar;
    @Bind(R.id.rl_video)
    RelativeLayout rl_video;
    @Bind(R.id.iv_full)
    ImageView iv_full;
    @Bind(R.id.iv_play)
    ImageView iv_play;
    @Bind(R.id.tv_curr_time)
    TextView tv_curr_time;
    @Bind(R.id.seek_bar)
    SeekBar seek_bar;
    @Bind(R.id.tv_all_time)
    TextView tv_all_time;
    @Bind(R.id.ll_info)
    LinearLayout ll_info;
    @Bind(R.id.ll_tab)
    TabLayout ll_tab;
    @Bind(R.id.vp_content)
    ViewPager vp_content;
    @Bind(R.id.tv_play_video)
    TextureView tv_play_video;
    private ChannelPagerAdapter mChannelPagerAdapter;
    private List<Fragment> mFragments = new ArrayList<>();
    private List<ChannelData> mChannels = new ArrayList<>();
    /**
     * Passed to the player as the video id; it comes from the "url" extra.
     */
    private String videoId = "";
    /**
     * Course id handed to the discussion tab's CommentListFragment.
     */
    private String id;
    private DWMediaPlayer player;
    /**
     * Set by onPrepared; it gates the play toggle and orientation handling until the player can
     * report duration and position.
     */
    private boolean isPrepared;
    private SurfaceTexture mTexture;
    /**
     * True only while in landscape; changed solely in onConfigurationChanged, never directly by
     * the click handlers.
     */
    private boolean isFull = false;
    /**
     * Tracks whether playback was last started or paused from this screen; iv_play flips it after
     * acting on it.
     */
    private boolean isPlay;
    private Surface surface;
    private boolean isShow;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_course_play;
    }

    @Override
    protected void initView() {
        // Both values come from the launching intent's extras, so this activity must be started
        // with a bundle containing "url" and "id".
        videoId = getIntent().getExtras().getString("url");
        id = getIntent().getExtras().getString("id");
        // The texture is not yet available here, so preparation waits for the
        // onSurfaceTextureAvailable callback.
        tv_play_video.setSurfaceTextureListener(this);
        player = new DWMediaPlayer();
        player.setVideoPlayInfo(videoId, "YOUR_USER_ID", "YOUR_API_KEY", null, mContext);
        mTexture = tv_play_video.getSurfaceTexture();
        // Must run after id is read, because the discussion fragment is created with it.
        setTabData();
    }

    @Override
    protected void initData() {
        seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Programmatic setProgress calls from the handler arrive with fromUser false, so
                // only real drags seek and the update loop never triggers a seek.
                if (!fromUser) {
                    return;
                }
                // Progress is in milliseconds, because the bar's max is set to the player's
                // duration.
                tv_curr_time.setText(DateUtil.formatime(progress, "HH:mm:ss"));
                player.seekTo(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * 设置TabLayout数据源
     */
    private void setTabData() {
        // Both lists are cleared first so calling this again does not append duplicate tabs.
        mChannels.clear();
        mFragments.clear();
        // Channels and fragments pair by index: position 0 is the handout page (BriefFragment),
        // position 1 the discussion page (CommentListFragment built with 3 and the course id).
        mChannels.add(new ChannelData("讲义", "1"));
        mChannels.add(new ChannelData("讨论", "2"));
        mFragments.add(BriefFragment.newInstance("我的讲义"));
        mFragments.add(CommentListFragment.newInstance(3, id));
        mChannelPagerAdapter = new ChannelPagerAdapter(mFragments, mChannels, getSupportFragmentManager());
        vp_content.setAdapter(mChannelPagerAdapter);
        // The limit equals the tab count, 2, so both pages stay alive while switching tabs.
        vp_content.setOffscreenPageLimit(mChannels.size());
        ll_tab.setupWithViewPager(vp_content);
        ll_tab.setTabsFromPagerAdapter(mChannelPagerAdapter);
    }

    /**
     * Applies isShow to the control bar and back button; the destroyed check matters because this
     * is also reached from the delayed message 2.
     */
    private void isShowView() {
        if (isDestroyed()) {
            return;
        }
        if (isShow) {
            ll_bar.setVisibility(View.VISIBLE);
            iv_back.setVisibility(View.VISIBLE);
        } else {
            ll_bar.setVisibility(View.GONE);
            iv_back.setVisibility(View.GONE);
        }
    }

    /**
     * description:点击事件
     */
    @OnClick({R.id.rl_video, R.id.iv_full, R.id.iv_play, R.id.iv_back})
    void onClick(View v) {
        switch (v.getId()) {
            // In fullscreen the back icon only requests portrait; the activity finishes only when
            // already in portrait.
            case R.id.iv_back:
                if (!isFull) {
                    finish();
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                break;
            case R.id.rl_video:
                isShow = !isShow;
                isShowView();
                break;
            // isFull is not flipped here; it changes in onConfigurationChanged once the rotation
            // actually happens.
            case R.id.iv_full:
                if (isFull) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                break;
            case R.id.iv_play:
                // Taps before the player is prepared are ignored; onPrepared starts playback.
                if (!isPrepared) {
                    break;
                }
                // isPlay true means pause. Resuming must re-post message 1, because the update
                // loop stops rescheduling itself as soon as the player is not playing.
                if (isPlay) {
                    iv_play.setImageResource(R.mipmap.replay_ic_playoff);
                    player.pause();
                } else {
                    iv_play.setImageResource(R.mipmap.replay_ic_playon);
                    player.start();
                    handler.sendEmptyMessageDelayed(1, 1000);
                }
                isPlay = !isPlay;
                break;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The Surface is kept in a field so onDestroy can release it.
        this.surface = new Surface(surface);
        player.prepareAsync();
        player.setOnPreparedListener(this);
        player.setSurface(this.surface);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Marked prepared before the null check, so controls unlock even if mp is null.
        isPrepared = true;
        if (mp != null) {
            isPlay = true;
            iv_play.setImageResource(R.mipmap.replay_ic_playon);
            mp.start();
            // The bar's range becomes the duration in milliseconds; for a 90-second video max is
            // 90000, and a drag to 45000 seeks to 00:00:45.
            seek_bar.setMax(mp.getDuration());
            tv_all_time.setText(DateUtil.formatime(seek_bar.getMax(), "HH:mm:ss"));
            // Starts the one-second progress loop and schedules the controls to hide five seconds
            // after playback begins.
            handler.sendEmptyMessageDelayed(1, 1000);
            handler.sendEmptyMessageDelayed(2, 5000);
        }
    }

    /**
     * Created as a field initializer, so it is bound to the main thread's looper and handles
     * messages on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (player == null) {
                    return;
                }
                // The loop ends when the player pauses or finishes; the play button restarts it.
                if (!player.isPlaying()) {
                    return;
                }
                int current = player.getCurrentPosition();
                seek_bar.setProgress(current);
                tv_curr_time.setText(DateUtil.formatime(current, "HH:mm:ss"));
                // Re-posts itself, giving roughly one update per second while playback continues.
                handler.sendEmptyMessageDelayed(1, 1000);
            } else if (msg.what == 2) {
                // Hides the controls regardless of whether the user toggled them in the meantime.
                isShow = false;
                isShowView();
            }
        }
    };

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the view release the SurfaceTexture.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both message kinds are removed so no delayed callback touches views or the player after
        // destruction.
        if (handler != null) {
            handler.removeMessages(2);
            handler.removeMessages(1);
            handler = null;
        }
        if (player != null) {
            player.release();
            // Nulling the player also makes the message-1 branch return early if a tick still
            // arrives.
            player = null;
        }
        if (surface != null) {
            // The Surface wrapper is released here, not in onSurfaceTextureDestroyed.
            surface.release();
        }
    }

    /**
     * The video area fills its parent in fullscreen; in portrait its height is fixed at 200dp,
     * converted to pixels by DensityUtil.
     */
    private void setSurfaceViewLayout() {
        ViewGroup.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (!isFull) {
            lp.height = DensityUtil.dip2px(200);
        }
        rl_video.setLayoutParams(lp);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotations before preparation are ignored, so isFull, the fullscreen flag and the layout
        // stay as they were.
        if (!isPrepared) {
            return;
        }
        // Portrait clears the fullscreen window flag and shows the info area; landscape does the
        // opposite and swaps the fullscreen icon.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            isFull = false;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); // 取消全屏
            ll_info.setVisibility(View.VISIBLE);
            iv_full.setImageResource(R.mipmap.fullscreen_close);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isFull = true;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); // 全屏
            ll_info.setVisibility(View.GONE);
            iv_full.setImageResource(R.mipmap.fullscreen_open);
        }
        // Runs after isFull is updated, because the layout height depends on it.
        setSurfaceViewLayout();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the back icon: in fullscreen the key only returns to portrait and reports the
        // event unhandled without finishing; in portrait the activity finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isFull) {
                finish();
                return super.onKeyDown(keyCode, event);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
