/*
 * Plays a three-song list through PlaybackService under Robolectric, with ShadowMediaPlayer in
 * place of real decoding, and moves the main looper's clock forward so that songs end. The service
 * is created and bound in setUp before each test. A registered callback records every value passed
 * to onComplete, so the test can check both the order and the content of completions. After each
 * test, tearDown releases the player held by Player.getInstance().
 */
package com.talsarex.bigdoctor.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.talsarex.bigdoctor.module.CatalogData;
import com.talsarex.bigdoctor.service.PlaybackService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    /**
     * Milliseconds; also the step the test idles by to get past the end of a full-length song.
     */
    private static final int DURATION = 60000;

    private final List<CatalogData> completed = new ArrayList<>();
    private ArrayList<CatalogData> songs;
    private PlaybackService service;

    @Before
    public void setUp() {
        songs = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            CatalogData song = new CatalogData();
            song.id = "s" + i;
            song.fileUrl = "https://media.invalid/" + i + ".mp3";
            // The device's part: each source is known media of one minute (the last of half a
            // minute), prepared at once.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.fileUrl),
                    new ShadowMediaPlayer.MediaInfo(i == 2 ? DURATION / 2 : DURATION, 0));
            songs.add(song);
        }
        PlaybackService.LocalBinder binder = (PlaybackService.LocalBinder)
                Robolectric.buildService(PlaybackService.class).create().get().onBind(new Intent());
        service = binder.getService();
        service.registerCallback(new IPlayback.Callback() {
            @Override
            public void onPlayStatusChanged(boolean isPlaying) {
            }

            @Override
            public void onSwitchLast(@Nullable CatalogData last) {
            }

            @Override
            public void onSwitchNext(@Nullable CatalogData next) {
            }

            @Override
            public void onComplete(@Nullable CatalogData song) {
                // The value may be null and is recorded as is, which is how the end of the list
                // shows up in the assertions.
                completed.add(song);
            }

            @Override
            public void onPlayDurationChanged(@Nullable CatalogData song) {
            }
        });
    }

    @After
    public void tearDown() {
        Player.getInstance().releasePlayer();
    }

    private PlayList playList() {
        PlayList list = new PlayList();
        // The list holds this test's own song objects, so assertSame can compare what the service
        // reports with them.
        list.setSongs(songs);
        list.setNumOfSongs(songs.size());
        return list;
    }

    private void idle(long millis) {
        // Advances the paused main looper's clock, running whatever the shadow players and the
        // service scheduled within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void aFinishedSongGoesOnToTheNextUntilTheLastEnds() {
        // Starting at index 1 means only two songs can end: the second one, and then the last.
        service.play(playList(), 1);
        // A pause and a resume on the way change nothing.
        idle(10);
        service.pause();
        service.play();
        // 60010 ms after the resume the second song has ended, and the third, at index 2, is
        // playing.
        idle(DURATION + 10);
        assertSame(songs.get(2), service.getPlayingSong());
        assertTrue(service.isPlaying());

        // The last song lasts 30000 ms, so 30010 ms later it has ended too, and nothing follows
        // it.
        idle(DURATION / 2 + 10);
        assertFalse(service.isPlaying());
        // With the last song done, playNext reports false instead of moving on to another song.
        assertFalse(service.playNext());
        assertEquals(2, completed.size());
        // onComplete is given the song that plays next: the third song after the second ends, and
        // then null once the last one ends with nothing after it.
        assertSame(songs.get(2), completed.get(0));
        assertNull(completed.get(1));
    }
}
