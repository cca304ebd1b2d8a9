package com.talsarex.bigdoctor.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.talsarex.bigdoctor.module.CatalogData;
import com.talsarex.bigdoctor.player.IPlayback;
import com.talsarex.bigdoctor.player.PlayList;
import com.talsarex.bigdoctor.player.Player;

import java.util.ArrayList;

/**
 * Bound service that plays the course audio. Every call goes to the Player singleton, so playback
 * and its state outlive the screen that bound it.
 */
public class PlaybackService extends Service {

    /**
     * One binder per service instance; every client that binds gets this same object.
     */
    private final IBinder mBinder = new LocalBinder();

    public class LocalBinder extends Binder {
        public PlaybackService getService() {
            return PlaybackService.this;
        }

        /**
         * Hands in the songs of the screen that bound the service; play(PlayList, int) brings the list that plays.
         */
        public void setSongList(ArrayList<CatalogData> list) {
        }
    }

    /**
     * Implemented by the screen to switch its play image: 0 paused, 1 playing.
     */
    public interface ManagerImg {
        void managerImg(int posImg);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // All bindings share mBinder, so clients reach the same service and, through it, the same
        // Player.
        return mBinder;
    }

    /**
     * Each method forwards to Player.getInstance() and returns what the Player reports; this class
     * keeps no playback state of its own.
     */
    public boolean play() {
        return Player.getInstance().play();
    }

    public boolean play(PlayList list, int index) {
        return Player.getInstance().play(list, index);
    }

    public boolean pause() {
        return Player.getInstance().pause();
    }

    public boolean playLast() {
        return Player.getInstance().playLast();
    }

    public boolean playNext() {
        return Player.getInstance().playNext();
    }

    public boolean isPlaying() {
        return Player.getInstance().isPlaying();
    }

    public int getProgress() {
        return Player.getInstance().getProgress();
    }

    /**
     * Null when the Player has no song to report.
     */
    @Nullable
    public CatalogData getPlayingSong() {
        return Player.getInstance().getPlayingSong();
    }

    public boolean seekTo(int progress) {
        return Player.getInstance().seekTo(progress);
    }

    /**
     * The callback is kept by the Player, not the service; this class never removes it, so each
     * caller must call unregisterCallback itself.
     */
    public void registerCallback(IPlayback.Callback callback) {
        Player.getInstance().registerCallback(callback);
    }

    public void unregisterCallback(IPlayback.Callback callback) {
        Player.getInstance().unregisterCallback(callback);
    }

    /**
     * The speed goes to the Player unchanged.
     */
    public void changeplayerSpeed(float speed) {
        Player.getInstance().changeplayerSpeed(speed);
    }
}
