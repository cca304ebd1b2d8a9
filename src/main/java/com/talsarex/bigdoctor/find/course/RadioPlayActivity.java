/*
 * Shows an audio player for a list of lessons and drives a bound PlaybackService. initView reads
 * the cover, the CatalogData list and a start index from the intent, builds a PlayList and binds
 * the service; once connected, playAudio mirrors a song already playing or starts the chosen one.
 * The service calls back into the activity on song switches, completion and play-state changes,
 * and a Handler re-posts mProgressCallback each second to move the seek bar. Bottom dialogs pick a
 * song, a sleep timer or a playback speed.
 */
package com.talsarex.bigdoctor.find.course;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.OnClick;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.base.BaseActivity;
import com.talsarex.bigdoctor.module.CatalogData;
import com.talsarex.bigdoctor.module.CloseTimeData;
import com.talsarex.bigdoctor.player.ClosePlayAdapter;
import com.talsarex.bigdoctor.player.IPlayback;
import com.talsarex.bigdoctor.player.ListAdapter;
import com.talsarex.bigdoctor.player.PlayEvent;
import com.talsarex.bigdoctor.player.PlayList;
import com.talsarex.bigdoctor.player.Player;
import com.talsarex.bigdoctor.service.PlaybackService;
import com.talsarex.bigdoctor.utils.DateUtil;
import com.talsarex.bigdoctor.utils.DensityUtil;
import com.talsarex.bigdoctor.utils.GlideImageLoaderUtil;
import com.talsarex.bigdoctor.view.ShadowImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * mPlayer is null until onServiceConnected runs, and onClick guards against that only for the
 * previous, play and next buttons.
 */
public class RadioPlayActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener, IPlayback.Callback, PlaybackService.ManagerImg {

    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.iv_bg)
    ImageView iv_bg;
    @Bind(R.id.iv_img)
    ShadowImageView iv_img;
    @Bind(R.id.tv_curr_time)
    TextView tv_curr_time;
    @Bind(R.id.seek_bar)
    SeekBar seek_bar;
    @Bind(R.id.tv_all_time)
    TextView tv_all_time;

    @Bind(R.id.iv_last)
    ImageView iv_last;
    @Bind(R.id.iv_play)
    ImageView iv_play;
    @Bind(R.id.iv_next)
    ImageView iv_next;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.tv_speed)
    TextView tv_speed;
    @Bind(R.id.play_list)
    TextView play_list;
    @Bind(R.id.tv_title)
    TextView tv_title;
    private String lessonImg;
    private ArrayList<CatalogData> sourceList;
    private Dialog play_list_dialog;
    private Dialog time_dialog;
    private Dialog speed_dialog;
    private ListView dialogView;
    private CountDownTimer countDownTimer;
    private PlayList playList;
    /**
     * Row chosen in the sleep-timer dialog. onFinish resets it to 0, so the dialog reopens with
     * the off row selected.
     */
    private int closeTimePos=0;
    /**
     * Start index taken from the "pos" extra. playAudio also hands it to Player.getInstance().
     */
    private int position;
    private List<CloseTimeData> closeTimeData;
    private List<CloseTimeData> speedData;
    private PlaybackService mPlayer;
    private boolean mIsServiceBound;
    /**
     * Row in speedData, starting at 1, the "1.0" entry. onPlayDurationChanged reapplies this row's
     * speed to each new song.
     */
    private int speedPos = 1;
    private ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // mPlayer must be set before playAudio, which returns at once while it is null.
            mPlayer = ((PlaybackService.LocalBinder) service).getService();
            mPlayer.registerCallback(RadioPlayActivity.this);
            mIsServiceBound = true;
            // Playback starts before the list is handed to the binder through setSongList.
            playAudio();
            ((PlaybackService.LocalBinder)service).setSongList(sourceList);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mPlayer.unregisterCallback(RadioPlayActivity.this);
            mPlayer = null;
            mIsServiceBound = false;
        }
    };

    @Override
    protected int setLayoutId() {
        return R.layout.activity_radio_play;
    }

    @Override
    protected void initView() {
        Bundle extras = getIntent().getExtras();
        // The intent must carry extras with a "sourceList" list, because sourceList.size() below
        // throws if it is absent.
        lessonImg = extras.getString("lessonImg");
        sourceList = extras.getParcelableArrayList("sourceList");
        position = extras.getInt("pos");
        GlideImageLoaderUtil.loadCircleImage(lessonImg,iv_img);
        GlideImageLoaderUtil.loadImageTransform( mContext,lessonImg, iv_bg);
        playList=new PlayList();
        playList.setSongs(sourceList);
        playList.setNumOfSongs(sourceList.size());
        playList.setPlayingIndex(position);
        //绑定播放
        Intent intent = new Intent(this, PlaybackService.class);
        // BIND_AUTO_CREATE starts the service if it is not running. The next step happens in
        // onServiceConnected, not here.
        bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void initData() {

        initCloseData();
        seek_bar.setOnSeekBarChangeListener(this);
    }

    private void initCloseData() {
        closeTimeData = new ArrayList<>();
        // Each entry pairs a label with an id string. setTimer parses sleep-timer ids as whole
        // minutes, so "30" becomes 30 * 60 * 1000 = 1,800,000 ms.
        closeTimeData.add(new CloseTimeData("不开启","0"));
        closeTimeData.add(new CloseTimeData("10分钟","10"));
        closeTimeData.add(new CloseTimeData("20分钟","20"));
        closeTimeData.add(new CloseTimeData("30分钟","30"));
        closeTimeData.add(new CloseTimeData("60分钟","60"));

        speedData = new ArrayList<>();
        // Speed ids are parsed as floats and passed to changeplayerSpeed. Their order fixes what
        // each speedPos value means.
        speedData.add(new CloseTimeData("0.5x","0.5"));
        speedData.add(new CloseTimeData("1.0x","1.0"));
        speedData.add(new CloseTimeData("1.5x","1.5"));
        speedData.add(new CloseTimeData("2.0x","2.0"));

    }

    /**
     * 自定义底部dialog
     */
    private void showBottomAlertDialog() {

        // The dialog is built once and reused, but the adapter is rebuilt on every show so the
        // highlighted row follows the current playing index.
        if (play_list_dialog == null) {
            play_list_dialog = new Dialog(this, R.style.custom_dialog);
            play_list_dialog.setContentView(R.layout.dialog_show_bottom);
        }
        dialogView = play_list_dialog.findViewById(R.id.play_list_view);
        dialogView.setAdapter(new ListAdapter(mContext,sourceList,playList.getPlayingIndex()));
        dialogView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Plays the tapped index from the same PlayList, then posts the plain string
                // "updateListen" on EventBus for any subscriber.
                playSong(playList,position);
                play_list_dialog.cancel();
                play_list_dialog.dismiss();
                EventBus.getDefault().post("updateListen");
            }
        });
        play_list_dialog.show();
        WindowManager.LayoutParams params = play_list_dialog.getWindow().getAttributes();
        params.width = DensityUtil.getScreenWidth(mContext);
        play_list_dialog.getWindow().setAttributes(params);
        play_list_dialog.getWindow().setWindowAnimations(R.style.dialogStyle);
        play_list_dialog.getWindow().setGravity(Gravity.BOTTOM);//靠下显示
    }

    /**
     * 自定义底部dialog
     * 定时关闭
     */
    private void showTimeDialog() {

        if (time_dialog == null) {
            time_dialog = new Dialog(this, R.style.custom_dialog);
            time_dialog.setContentView(R.layout.dialog_show_bottom2);
        }
        dialogView = time_dialog.findViewById(R.id.play_list_view);
        TextView tv_close = time_dialog.findViewById(R.id.tv_close);
        // closeTimePos is the row index in closeTimeData, not minutes. Row 0 ("0") means no timer.
        dialogView.setAdapter(new ClosePlayAdapter(mContext, closeTimeData,closeTimePos));
        dialogView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                closeTimePos = position;
                time_dialog.cancel();
                time_dialog.dismiss();
                // Row 0's id "0" cancels the timer. Any other row starts the timer from full
                // length, even if the same row is chosen again.
                setTimer(Integer.valueOf(closeTimeData.get(closeTimePos).id));
            }
        });
        time_dialog.show();
        WindowManager.LayoutParams params = time_dialog.getWindow().getAttributes();
        params.width = DensityUtil.getScreenWidth(mContext);
        time_dialog.getWindow().setAttributes(params);
        time_dialog.getWindow().setWindowAnimations(R.style.dialogStyle);
        time_dialog.getWindow().setGravity(Gravity.BOTTOM);//靠下显示
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                time_dialog.cancel();
                time_dialog.dismiss();
            }
        });

    }
    /**
     * 自定义底部dialog
     * 倍数
     */
    private void showSpeedDialog() {

        if (speed_dialog == null) {
            speed_dialog = new Dialog(this, R.style.custom_dialog);
            speed_dialog.setContentView(R.layout.dialog_show_bottom2);
        }
        dialogView = speed_dialog.findViewById(R.id.play_list_view);
        TextView tv_close = speed_dialog.findViewById(R.id.tv_close);
        dialogView.setAdapter(new ClosePlayAdapter(mContext, speedData,speedPos));
        dialogView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                speedPos = position;
                speed_dialog.cancel();
                speed_dialog.dismiss();
                // Applies the speed at once, then calls onPlayStatusChanged to resync the icon and
                // ticker. The label shows the id, so row 2 gives "X1.5".
                mPlayer.changeplayerSpeed(Float.valueOf(speedData.get(speedPos).id));
                onPlayStatusChanged(mPlayer.isPlaying());
                tv_speed.setText("X"+speedData.get(speedPos).id);

            }
        });
        speed_dialog.show();
        WindowManager.LayoutParams params = speed_dialog.getWindow().getAttributes();
        params.width = DensityUtil.getScreenWidth(mContext);
        speed_dialog.getWindow().setAttributes(params);
        speed_dialog.getWindow().setWindowAnimations(R.style.dialogStyle);
        speed_dialog.getWindow().setGravity(Gravity.BOTTOM);//靠下显示
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speed_dialog.cancel();
                speed_dialog.dismiss();
            }
        });
    }
    private void setTimer(int time) {
        if (time != 0){
            // a new choice replaces any timer still running
            if (countDownTimer!=null){
                countDownTimer.cancel();
            }
            // The countdown runs in milliseconds with one-second ticks, and only onFinish acts. At
            // 60 minutes the product is 3,600,000, well within int range.
            countDownTimer = new CountDownTimer(time * 60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    // On expiry, the dialog selection returns to row 0, playback pauses, the cover
                    // stops rotating, and a PlayEvent(false) informs subscribers.
                    closeTimePos=0;
                    mPlayer.pause();
                    iv_img.pauseRotateAnimation();
                    EventBus.getDefault().post(new PlayEvent(false));
                }
            }.start();
        }else {
            // Choosing row 0 cancels and forgets any running timer.
            if (countDownTimer!=null){
                countDownTimer.cancel();
                countDownTimer=null;
            }
        }

    }

    /**
     * Sets the cover rotation and the button icon from isPlay. The PlayEvent it posts reads the
     * service's isPlaying rather than the argument, so mPlayer must be non-null here.
     */
    private void setPlayImg(boolean isPlay){
        if (isPlay){
            iv_img.startRotateAnimation();
            iv_play.setImageResource(R.mipmap.logo_play_big);
        }else {
            iv_img.pauseRotateAnimation();
            iv_play.setImageResource(R.mipmap.logo_pause_big);
        }
        EventBus.getDefault().post(new PlayEvent(mPlayer.isPlaying()));
    }
    private void playAudio() {
        if (mPlayer == null) return;
        // The playing song counts as the same when the service's playing song id equals the list's
        // current song id. In that case the screen only mirrors the existing playback instead of
        // restarting it.
        if (mPlayer.getPlayingSong() != null
                && mPlayer.getPlayingSong().id == playList.getCurrentSong().id) {
            onSongUpdated(mPlayer.getPlayingSong());
            onPlayStatusChanged(mPlayer.isPlaying());
        } else {
            // Otherwise the start index is recorded in the Player singleton, and playback begins
            // from the PlayList's playing index, which initView set to the same value.
            Player.getInstance().setCurrentPosition(position);
            playSong(playList,playList.getPlayingIndex());
        }
    }

    private void playSong(PlayList list, int index) {
        if (list == null) {
            return;
        }
        // Requires a connected service. The views are then refreshed from the list's current song.
        mPlayer.play(list, index);
        onSongUpdated(list.getCurrentSong());
    }

    private int getCurrentSongDuration() {
        CatalogData playingSong = mPlayer.getPlayingSong();
        // Returns 0 when the service has no song, which makes getDuration return 0 for any
        // progress.
        return playingSong != null ? (int) playingSong.duration : 0;
    }

    private void updateProgressTextWithDuration(int duration) {
        tv_curr_time.setText(DateUtil.formatime(duration,"HH:mm:ss"));
    }

    private void updateProgressTextWithProgress(int progress) {
        int targetDuration = getDuration(progress);
        tv_curr_time.setText(DateUtil.formatime(targetDuration,"HH:mm:ss"));
    }

    private int getDuration(int progress) {
        int duration = getCurrentSongDuration();
        // Maps a bar position to a point in the song, and multiplying by 1.0f avoids integer
        // division. For example, duration 300000, max 100 and progress 25 give 300000 * 0.25 =
        // 75000.
        return (int) (duration * (progress * 1.0f / seek_bar.getMax()));
    }

    private void seekTo(int progress) {
        if (mPlayer != null) {
            mPlayer.seekTo(progress);
        }

    }

    public void onSongUpdated(@Nullable CatalogData song) {
        // A null song means there is nothing to play, so the bar, the time text and the player
        // position are reset and the ticker is stopped.
        if (song == null) {
            seek_bar.setProgress(0);
            updateProgressTextWithProgress(0);
            seekTo(0);
            mHandler.removeCallbacks(mProgressCallback);
            setPlayImg(false);
        } else {
            tv_title.setText(song.name);
            setPlayImg(mPlayer.isPlaying());
            EventBus.getDefault().post(new PlayEvent(mPlayer.isPlaying()));
            tv_all_time.setText(DateUtil.formatime(song.duration,"HH:mm:ss"));
            // Starts the ticker for the new song, which reschedules itself only while playing.
            mHandler.post(mProgressCallback);
        }

    }

    @OnClick({R.id.iv_back,R.id.iv_last, R.id.iv_play, R.id.iv_next, R.id.tv_time, R.id.tv_speed, R.id.play_list})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
               finish();
                break;
            case R.id.iv_last:
                // Previous and next only ask the service to switch. The views change when
                // onSwitchLast or onSwitchNext below passes the new song to onSongUpdated.
                if (mPlayer == null) return;
                mPlayer.playLast();
                break;
            case R.id.iv_play:
                if (mPlayer == null) return;
                // Toggles playback and sets the icon directly rather than waiting for
                // onPlayStatusChanged. The ticker is not restarted here.
                if (mPlayer.isPlaying()) {
                    mPlayer.pause();
                    setPlayImg(false);
                    EventBus.getDefault().post(new PlayEvent(false));
                } else {
                    mPlayer.play();
                    setPlayImg(true);
                    EventBus.getDefault().post(new PlayEvent(true));

                }
                break;
            case R.id.iv_next:
                if (mPlayer == null) return;
                mPlayer.playNext();
                break;
            case R.id.tv_time:
                showTimeDialog();
                break;
            case R.id.tv_speed:
                showSpeedDialog();
                break;
            case R.id.play_list:
                showBottomAlertDialog();
                break;
        }
    }

    /**
     * Created while the activity is constructed, so it runs mProgressCallback on the main thread's
     * looper, where views may be touched.
     */
    private Handler mHandler = new Handler();

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the ticker while the screen is hidden. onStart does not restart it, so it resumes
        // only when onSongUpdated or onPlayStatusChanged posts it again.
        mHandler.removeCallbacks(mProgressCallback);
    }

    @Override
    protected void onDestroy() {
        // Unbinding happens only if the connection completed, and mIsServiceBound is cleared in
        // either case.
        if (mIsServiceBound) {
            unbindService(mConnection);
        }
        mIsServiceBound = false;
        // mPlayer is null if the service never connected or has disconnected.
        if (mPlayer != null) {
            mPlayer.unregisterCallback(this);
        }
        super.onDestroy();
    }

    @Override
    public void managerImg(int posImg) {
        // The service reports 0 for paused and 1 for playing, and other values leave the screen
        // unchanged.
        switch (posImg) {
            case 0:
                setPlayImg(false);
                break;
            case 1:
                setPlayImg(true);
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags update the time text here. The ticker writes the text from the real play
        // position itself.
        if (fromUser) {
            updateProgressTextWithProgress(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops the ticker so it does not move the thumb under the user's finger.
        mHandler.removeCallbacks(mProgressCallback);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The seek happens only while playing. A drag while paused changes the bar and text but
        // not the player position, and the ticker stays stopped.
        if (mPlayer.isPlaying()) {
            int targetDuration = getDuration(seekBar.getProgress());
            seekTo(targetDuration);
            mHandler.post(mProgressCallback);
        }
    }



    @Override
    public void onSwitchLast(@Nullable CatalogData last) {
        onSongUpdated(last);
    }

    @Override
    public void onSwitchNext(@Nullable CatalogData next) {
        onSongUpdated(next);
    }

    @Override
    public void onComplete(@Nullable CatalogData next) {
        onSongUpdated(next);
    }

    @Override
    public void onPlayStatusChanged(boolean isPlaying) {
        setPlayImg(isPlaying);
        if (isPlaying) {
            // Removing before posting keeps a single pending ticker even when this runs
            // repeatedly.
            mHandler.removeCallbacks(mProgressCallback);
            mHandler.post(mProgressCallback);
        } else {
            mHandler.removeCallbacks(mProgressCallback);
        }
    }

    @Override
    public void onPlayDurationChanged(@Nullable CatalogData next) {
        // Each new song's duration arrives here, and the chosen speed is applied again so it
        // survives a song switch; speedPos 3 gives 2.0, for example.
        mPlayer.changeplayerSpeed(Float.valueOf(speedData.get(speedPos).id));
        tv_all_time.setText(DateUtil.formatime(next.duration,"HH:mm:ss"));
    }

    private Runnable mProgressCallback = new Runnable() {
        @Override
        public void run() {
            if (mPlayer.isPlaying()) {
                // The bar position is playback progress as a fraction of the duration; max 100
                // with progress 45000 of 90000 gives 50, for example.
                int progress = (int) (seek_bar.getMax()
                        * ((float) mPlayer.getProgress() / getCurrentSongDuration()));
                updateProgressTextWithDuration(mPlayer.getProgress());
                // When the formatted current time equals the formatted total, the song is treated
                // as finished and the next one is requested instead of rescheduling. The
                // "00:00:00" check keeps this from firing before the total is known.
                if (tv_curr_time.getText().toString().equals(tv_all_time.getText().toString())
                        &&!tv_all_time.getText().toString().trim().equals("00:00:00"))
                {
                    mPlayer.playNext();
                }else {
                    seek_bar.setProgress(progress);
                    // Reschedules every second. Once the service stops playing, the next run does
                    // nothing and the chain ends.
                    mHandler.postDelayed(this, 1000);
                }
            }
        }
    };

}
