package com.talsarex.bigdoctor.player;

import androidx.annotation.Nullable;

import com.talsarex.bigdoctor.module.CatalogData;

/**
 * Playback contract that Player implements. Callers register a Callback to follow play status,
 * track switches, completion and duration.
 */
public interface IPlayback {

    /**
     * 配置播放列表 PlayList
     *
     * @param list 播放列表
     */
    void setPlayList(PlayList list);

    /**
     * 开始播放
     *
     * @return 是否成功播放
     */
    boolean play();

    /**
     * 播放一个新的播放列表
     *
     * @param list 播放列表
     * @return 是否播放成功
     */
    boolean play(PlayList list);

    /**
     * 按照给定的数据开始播放音乐
     *
     * @param list  包含要播放的音频数据的播放列表
     * @param index 要播放的列表中的索引
     * @return 播放成功或失败
     */
    boolean play(PlayList list, int index);

    /**
     * 直接播放这个歌曲
     *
     * @param song 要立即播放的歌曲
     * @return 播放成功或失败
     */
    boolean play(CatalogData song);

    /**
     * 暂停播放
     *
     * @return 是否成功暂停
     */
    boolean pause();

    /**
     * 来自播放列表的上一首歌
     *
     * @return 上一首播放成功或失败
     */
    boolean playLast();

    /**
     * 下一个来自播放列表的歌曲
     *
     * @return 下一个播放成功或失败
     */
    boolean playNext();

    /**
     * @return 正在播放音频
     */
    boolean isPlaying();

    /**
     * @return 当前播放进度
     */
    int getProgress();

    /**
     * @return 当前播放的歌曲
     */
    @Nullable
    CatalogData getPlayingSong();

    /**
     * In Player, a progress at or past the current song's duration counts as completion. It
     * returns false when the list is empty or the duration is not yet known.
     */
    boolean seekTo(int progress);

    /**
     * 注册回调接口{@link Callback},用以收集状态并显示更新的 UI。
     *
     * @param callback Callback接口
     */
    void registerCallback(Callback callback);

    /**
     * 删除回调{@link Callback}.
     *
     * @param callback Callback接口
     */
    void unregisterCallback(Callback callback);

    /**
     * 删除 Callbacks{@link Callback} 接口.
     */
    void removeCallbacks();

    /**
     * 释放播放器
     */
    void releasePlayer();

    /**
     * 设置播放模式
     */
    void setPlayMode(int mode);

    /**
     * 更新播放音质
     */
    boolean updatePlayQuality(String quality);

    /**
     * Player notifies every registered callback in registration order. The same callback
     * registered twice is notified twice.
     */
    interface Callback {

        /**
         * 当播放状态发生变化时在内部调用.
         *
         * @param isPlaying 正在播放音频或播放已暂停
         */
        void onPlayStatusChanged(boolean isPlaying);

        /**
         * 在内部{@link Player#playLast()}
         *
         * @param last 来自播放列表的上一首播放歌曲
         */
        void onSwitchLast(@Nullable CatalogData last);

        /**
         * 在内部{@link Player#playNext()}
         *
         * @param next 来自播放列表的下一首播放歌曲
         */
        void onSwitchNext(@Nullable CatalogData next);

        /**
         * 当前歌曲播放完毕的回调
         *
         * @param song 接着播放的下一首歌曲，没有下一首时为null
         */
        void onComplete(@Nullable CatalogData song);

        /**
         * 接收当前歌曲时长更新的回调
         *
         * @param song 已更新时长的歌曲
         */
        void onPlayDurationChanged(@Nullable CatalogData song);
    }
}
