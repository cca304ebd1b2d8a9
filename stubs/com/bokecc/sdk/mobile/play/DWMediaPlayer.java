// Stand-in for the CC VOD SDK player (not served by any registry): an android.media.MediaPlayer that plays the video id as its source.
package com.bokecc.sdk.mobile.play;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.IOException;

public class DWMediaPlayer extends MediaPlayer {

    /**
     * There is no VOD account to resolve the id against, so the id itself is the data source.
     */
    public void setVideoPlayInfo(String videoId, String userId, String apiKey, String token, Context context) {
        try {
            setDataSource(videoId);
        } catch (IOException e) {
            throw new IllegalArgumentException("cannot play video " + videoId, e);
        }
    }
}
