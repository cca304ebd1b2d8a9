// Stand-in for ijkplayer's player interface (not served by any registry): the listener types Player uses.
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }
}
