package com.talsarex.bigdoctor.find.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.widget.ListView;
import android.widget.SeekBar;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.TestSupport;
import com.talsarex.bigdoctor.player.Player;
import com.talsarex.bigdoctor.service.PlaybackService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class RadioPlayActivityTest extends CourseScreens {

    private PlaybackService service;

    @After
    public void releasePlayer() {
        closeScreens();
        Player.getInstance().releasePlayer();
    }

    @Test
    public void anAudioItemPlaysInTheServiceWithItsControlsAndDialogs() {
        // The device's part: each audio file is known media of an hour, ready at once; the
        // service is bound as Android would bind it.
        for (int i = 1; i <= 3; i++) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:" + BackendServer.PORT
                    + "/media/s2" + i + ".wav"), new ShadowMediaPlayer.MediaInfo(3600000, 0));
        }
        Application app = RuntimeEnvironment.getApplication();
        service = Robolectric.setupService(PlaybackService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlaybackService.class), service.onBind(null));

        CourseDetailsActivity detail = detail("l2");
        TestSupport.click(rows(catalogue(detail)).get(1));
        RadioPlayActivity radio = follow(detail, RadioPlayActivity.class);
        idle(10);
        assertPlaying(radio, "s22", "发作时怎么办");
        assertEquals("01:00:00", text(radio, R.id.tv_all_time));

        TestSupport.click(radio.findViewById(R.id.iv_last));
        assertPlaying(radio, "s21", "吸入装置怎么用");
        TestSupport.click(radio.findViewById(R.id.iv_last));
        assertEquals("已经是第一首", ShadowToast.getTextOfLatestToast());
        TestSupport.click(radio.findViewById(R.id.iv_next));
        TestSupport.click(radio.findViewById(R.id.iv_next));
        assertPlaying(radio, "s23", "日常预防");
        TestSupport.click(radio.findViewById(R.id.iv_next));
        assertEquals("已经是最后一首", ShadowToast.getTextOfLatestToast());

        TestSupport.click(radio.findViewById(R.id.iv_play));
        assertFalse(service.isPlaying());
        TestSupport.click(radio.findViewById(R.id.iv_play));
        assertTrue(service.isPlaying());

        SeekBar seek = radio.findViewById(R.id.seek_bar);
        seek.setProgress(50);
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        idle(10);
        assertEquals("00:30:00", text(radio, R.id.tv_curr_time));

        TestSupport.click(radio.findViewById(R.id.tv_speed));
        choose(2);
        assertEquals("X1.5", text(radio, R.id.tv_speed));
        assertTrue(service.isPlaying());

        TestSupport.click(radio.findViewById(R.id.play_list));
        choose(0);
        assertPlaying(radio, "s21", "吸入装置怎么用");

        TestSupport.click(radio.findViewById(R.id.tv_time));
        choose(1);
        idle(10 * 60 * 1000);
        assertFalse(service.isPlaying());
    }

    /** Taps a row of the bottom dialog just shown. */
    private static void choose(int row) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.play_list_view);
        list.performItemClick(null, row, row);
        idle(10);
    }

    private void assertPlaying(RadioPlayActivity radio, String id, String title) {
        idle(10);
        assertTrue(service.isPlaying());
        assertEquals(id, service.getPlayingSong().id);
        assertEquals(title, text(radio, R.id.tv_title));
    }
}
