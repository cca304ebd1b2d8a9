/*
 * Wraps one IjkMediaPlayer in a lazily created singleton that plays songs from a PlayList and
 * reports changes to registered callbacks. A play request resets the player, loads the current
 * song's fileUrl and prepares it asynchronously. onPrepared then starts playback, applies any
 * pending start offset, stores the duration and notifies callbacks. onCompletion advances to the
 * next song. A three-second RxJava interval ticks into call() while playing; pause cancels it, and
 * each new preparation replaces it. Track switches and the end of the list are also posted as
 * PlayEvent objects on the default EventBus.
 */
package com.talsarex.bigdoctor.player;

import android.os.Build;
import android.util.Log;

import androidx.annotation.Nullable;

import com.talsarex.bigdoctor.module.CatalogData;
import com.talsarex.bigdoctor.utils.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class Player implements IPlayback, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnPreparedListener, Action1<Long> {
    private static final String TAG = "Player";
    /**
     * Volatile and assigned under the class lock in getInstance, so other threads see a fully
     * built player. releasePlayer sets it back to null, so the next getInstance call creates a new
     * player.
     */
    private static volatile Player sInstance = null;
    private IjkMediaPlayer mPlayer;
    private PlayList mPlayList;
    /**
     * Callbacks fire in registration order. A callback added twice is notified twice, and
     * unregisterCallback removes only one occurrence.
     */
    private List<Callback> mCallbacks = new ArrayList<>(2);
    /**
     * Set by pause and cleared by every play variant. It decides whether play() resumes the loaded
     * track or prepares the current song from scratch.
     */
    private boolean isPaused;
    private int currentPosition = 0;//开始播放时间
    private boolean isPrepare;
    private Subscription subscription;

    public boolean isPrepare() {
        return isPrepare;
    }

    public void setPrepare(boolean prepare) {
        isPrepare = prepare;
    }

    @Override
    public void call(Long aLong) {
        if (mPlayer != null) {
            mPlayer.isPlaying();
        }
    }

    private Player() {
        mPlayer = new IjkMediaPlayer();
        mPlayer.setOnCompletionListener(this);
        mPlayer.setOnPreparedListener(this);
        mPlayList = new PlayList();
    }

    public static Player getInstance() {
        if (sInstance == null) {
            synchronized (Player.class) {
                if (sInstance == null) {
                    sInstance = new Player();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void setPlayList(PlayList list) {
        // A null list becomes an empty PlayList, so later calls on mPlayList do not meet null.
        mPlayList = list == null ? new PlayList() : list;
    }

    @Override
    public boolean play() {
        Log.i("lala", "play:" + mPlayList.getPlayingIndex());
        // Resume path: the track is already prepared, so play() only restarts the tick
        // subscription and the player, without touching the playlist.
        if (isPaused) {
            Log.i("lala", "resume+++");
            isPaused = false;
            // 添加播放进度订阅
            subscription = Observable.interval(3, TimeUnit.SECONDS)
                    .subscribe(this);
            mPlayer.start();
            notifyPlayStatusChanged(true);
            return true;
        }
        boolean isPrepared = mPlayList.prepare();
        if (isPrepared) {
            CatalogData item = mPlayList.getCurrentSong();
            try {
                mPlayer.reset();

                mPlayer.setDataSource(item.fileUrl);
                // Preparation is asynchronous, so returning true and notifying here only mean
                // loading has begun; sound starts in onPrepared.
                mPlayer.prepareAsync();
                notifyPlayStatusChanged(true);
                return true;
            } catch (IOException e) {
                notifyPlayStatusChanged(false);
            }
        }
        return false;
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        mPlayer.start();
        Log.i("lala", "start+++");
        // 添加播放进度订阅
        // The previous track's subscription is stopped first.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscription = Observable.interval(3, TimeUnit.SECONDS)
                .subscribe(this);
        // An offset from setCurrentPosition is applied once and then cleared, so later tracks
        // start at zero. It must be set before this callback runs.
        if (currentPosition != 0) {
            mPlayer.seekTo(currentPosition);
            currentPosition = 0;
        }

        // seekTo only accepts a seek once a positive duration is stored on the song here.
        mPlayList.getCurrentSong().duration = mPlayer.getDuration();
        //更新时长
        notifyPlayDurationChanged(mPlayList.getCurrentSong());

        notifyPlayStatusChanged(true);
        isPrepare = true;
    }

    @Override
    public boolean play(PlayList list) {
        if (list == null) {
            return false;
        }
        isPaused = false;
        setPlayList(list);
        return play();
    }

    @Override
    public boolean play(PlayList list, int index) {
        // For a three-song list, indexes 0 to 2 are accepted; 3 or -1 returns false and leaves the
        // current playlist unchanged.
        if (list == null || index < 0 || index >= list.getNumOfSongs()) {
            return false;
        }
        isPaused = false;
        list.setPlayingIndex(index);
        setPlayList(list);
        return play();
    }

    @Override
    public boolean play(CatalogData song) {
        if (song == null) {
            return false;
        }
        isPaused = false;
        // Empties the list getSongs returns so that this song is its only entry, then plays
        // whichever song the playlist treats as current.
        mPlayList.getSongs().clear();
        mPlayList.getSongs().add(song);
        return play();
    }

    @Override
    public boolean playLast() {
        isPaused = false;
        // Because isPaused is cleared first, play() takes the prepare path for the playlist's
        // current song after last(). The PlayEvent and onSwitchLast are sent even if that play()
        // returns false.
        if (mPlayList.hasLast()) {
            CatalogData last = mPlayList.last();
            play();
            EventBus.getDefault().post(new PlayEvent(true));
            notifyPlayLast(last);
            return true;
        }
        ToastUtil.showToast("已经是第一首");
        return false;
    }

    @Override
    public boolean playNext() {
        isPaused = false;
        if (mPlayList.hasNext(true)) {
            CatalogData next = mPlayList.next();
            play();
            EventBus.getDefault().post(new PlayEvent(true));
            notifyPlayNext(next);
            return true;
        }
        ToastUtil.showToast("已经是最后一首");
        return false;
    }

    @Override
    public boolean pause() {
        // Acts only while audio is actually playing. While preparing or already paused it returns
        // false and leaves isPaused unchanged.
        if (mPlayer.isPlaying()) {
            // 移除订阅
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
                Log.i("lala", "pause+++");
            }
            mPlayer.pause();
            isPaused = true;
            notifyPlayStatusChanged(false);
            return true;
        }
        return false;
    }

    @Override
    public boolean isPlaying() {
        return mPlayer.isPlaying();
    }

    @Override
    public int getProgress() {
        return (int) mPlayer.getCurrentPosition();
    }

    @Nullable
    @Override
    public CatalogData getPlayingSong() {
        return mPlayList.getCurrentSong();
    }

    @Override
    public boolean seekTo(int progress) {
        if (mPlayList.getSongs().isEmpty()) return false;
        CatalogData item = mPlayList.getCurrentSong();
        if (item != null && item.duration > 0) {
            long duration = item.duration;
            // Progress uses the same unit as duration. With a duration of 180000, a seek to 180000
            // or beyond is handled as if the song ended, while 179999 is a normal seek.
            if (duration <= progress) {
                // 跳转位置超出时长时按播放完成处理
                mPlayer.pause();
                onCompletion(mPlayer);
            } else {
                mPlayer.seekTo(progress);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        // When a next song exists it is prepared and passed to onComplete. Otherwise
        // PlayEvent(false) is posted and onComplete receives null.
        boolean hasNext = mPlayList.hasNext(true);
        Log.i("lala", "onCompletion");
        CatalogData next = null;
        if (hasNext) {
            next = mPlayList.next();
            play();
        } else {
            Log.i("lala", "has not Next");
            EventBus.getDefault().post(new PlayEvent(false));
        }
        notifyComplete(next);
    }

    @Override
    public void releasePlayer() {
        // After this, mPlayList and mPlayer are null and the singleton is cleared, so this
        // instance must not be used again; getInstance supplies a fresh one.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        mPlayList = null;
        mPlayer.stop();
        mPlayer.reset();
        mPlayer.release();
        mPlayer = null;
        sInstance = null;
    }

    @Override
    public void setPlayMode(int mode) {

    }

    @Override
    public boolean updatePlayQuality(String quality) {
        return true;
    }

    @Override
    public void registerCallback(Callback callback) {
        mCallbacks.add(callback);
    }

    @Override
    public void unregisterCallback(Callback callback) {
        mCallbacks.remove(callback);
    }

    @Override
    public void removeCallbacks() {
        mCallbacks.clear();
    }

    /**
     * 通知播放状态的变化
     *
     * @param isPlaying 是否在播放
     */
    private void notifyPlayStatusChanged(boolean isPlaying) {
        for (Callback callback : mCallbacks) {
            callback.onPlayStatusChanged(isPlaying);
        }
    }

    private void notifyPlayLast(CatalogData last) {
        for (Callback callback : mCallbacks) {
            callback.onSwitchLast(last);
        }
    }

    private void notifyPlayNext(CatalogData next) {
        for (Callback callback : mCallbacks) {
            callback.onSwitchNext(next);
        }
    }

    private void notifyComplete(CatalogData complete) {
        for (Callback callback : mCallbacks) {
            callback.onComplete(complete);
        }
    }

    private void notifyPlayDurationChanged(CatalogData current) {
        for (Callback callback : mCallbacks) {
            callback.onPlayDurationChanged(current);
        }
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void changeplayerSpeed(float speed) {
        // Below API 23 nothing changes. On newer versions the speed is always applied, and when
        // not playing, pause is called right after.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isPlaying()) {
                mPlayer.setSpeed(speed);
            } else {
                mPlayer.setSpeed(speed);
                mPlayer.pause();
            }
        }
    }
}
