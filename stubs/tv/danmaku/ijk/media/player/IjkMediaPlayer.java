// Stand-in for ijkplayer's native player (not served by any registry): hands each call on to android.media.MediaPlayer.
package tv.danmaku.ijk.media.player;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;

import java.io.IOException;

public class IjkMediaPlayer implements IMediaPlayer {
    private final MediaPlayer mediaPlayer = new MediaPlayer();

    public void setOnCompletionListener(final OnCompletionListener listener) {
        mediaPlayer.setOnCompletionListener(listener == null ? null : new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                listener.onCompletion(IjkMediaPlayer.this);
            }
        });
    }

    public void setOnPreparedListener(final OnPreparedListener listener) {
        mediaPlayer.setOnPreparedListener(listener == null ? null : new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                listener.onPrepared(IjkMediaPlayer.this);
            }
        });
    }

    public void setDataSource(String path) throws IOException {
        mediaPlayer.setDataSource(path);
    }

    public void prepareAsync() {
        mediaPlayer.prepareAsync();
    }

    public void start() {
        mediaPlayer.start();
    }

    public void pause() {
        mediaPlayer.pause();
    }

    public void stop() {
        mediaPlayer.stop();
    }

    public void reset() {
        mediaPlayer.reset();
    }

    public void release() {
        mediaPlayer.release();
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    public void seekTo(long msec) {
        // The position is narrowed to int for android.media.MediaPlayer, while ijkplayer's own
        // seekTo hands the full long to its native player.
        mediaPlayer.seekTo((int) msec);
    }

    public long getDuration() {
        return mediaPlayer.getDuration();
    }

    public long getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    /**
     * Below API 23 MediaPlayer has no speed control and the speed stays as it is.
     */
    public void setSpeed(float speed) {
        // ijkplayer itself sets the speed on its native player at any API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        }
    }
}
