/*
 * Plays a video lesson and an audio lesson with the device simulated through Robolectric's
 * ShadowMediaPlayer. In the video test, lesson l7 opens CoursePlayActivity. The surface and the
 * seek bar are driven by calling their listeners directly, and turn simulates rotation through the
 * activity's controller. In the audio test, a PlaybackService is created by Robolectric and handed
 * to every bind for that component, so the screen and the test share one instance. choose and
 * assertPlaying inspect the dialogs and that shared service. After each test, releasePlayer closes
 * the screens and releases the process-wide Player.
 */
package com.talsarex.bigdoctor.find.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;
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

import java.util.Arrays;

/** A video item plays in CoursePlayActivity, an audio item in RadioPlayActivity through PlaybackService. */
@RunWith(RobolectricTestRunner.class)
public class CoursePlayTest extends CourseScreens {

    /**
     * Set only by the audio test. assertPlaying reads it, so assertPlaying is valid only after the
     * service has been set up.
     */
    private PlaybackService service;

    /** The player is a process-wide singleton: none is left playing for later tests. */
    @After
    public void releasePlayer() {
        closeScreens();
        Player.getInstance().releasePlayer();
    }

    @Test
    public void aVideoItemPlaysWithItsControlsFullScreenAndTabs() {
        CourseDetailsActivity detail = detail("l7");
        // Row 0 of lesson l7 is the video item. The click only requests the next screen. follow
        // creates it further down, after the media shadow is configured.
        TestSupport.click(rows(catalogue(detail)).get(0));
        // The device's part: the video is known media of 90 s, ready at once, and a player used
        // out of turn fails; its surface comes up.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("video-s71"), new ShadowMediaPlayer.MediaInfo(90000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        CoursePlayActivity play = follow(detail, CoursePlayActivity.class);
        // A tap on play before the video is ready changes nothing: it plays once ready.
        TestSupport.click(play.findViewById(R.id.iv_play));
        TextureView video = play.findViewById(R.id.tv_play_video);
        // No surface appears on its own under Robolectric, so the listener is called with a new
        // texture sized 1080 by 600.
        video.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 1080, 600);
        idle(2500);
        // After 2.5 s of looper time, the total reads 90 s and the position is shown in whole
        // seconds as 00:00:02.
        assertEquals("00:01:30", text(play, R.id.tv_all_time));
        assertEquals("00:00:02", text(play, R.id.tv_curr_time));

        // A tap while playing pauses. Three seconds of idle leave the position at 2 s, and the
        // next tap resumes.
        TestSupport.click(play.findViewById(R.id.iv_play));
        idle(3000);
        assertEquals("00:00:02", text(play, R.id.tv_curr_time));
        TestSupport.click(play.findViewById(R.id.iv_play));
        idle(1500);
        assertEquals("00:00:03", text(play, R.id.tv_curr_time));

        SeekBar seek = play.findViewById(R.id.seek_bar);
        // Calls the listener as a user drag to progress 60000. Here that value lands as the
        // 00:01:00 position.
        shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 60000, true);
        idle(1000);
        assertEquals("00:01:00", text(play, R.id.tv_curr_time));
        // The controls hide five seconds after the start; a tap on the video shows them.
        assertEquals(View.GONE, play.findViewById(R.id.ll_bar).getVisibility());
        TestSupport.click(play.findViewById(R.id.rl_video));
        assertEquals(View.VISIBLE, play.findViewById(R.id.ll_bar).getVisibility());

        assertEquals(Arrays.asList("讲义", "讨论"), titles(play.findViewById(R.id.ll_tab)));

        // The full-screen button asks for landscape and turn applies it. The info area is hidden
        // while landscape.
        TestSupport.click(play.findViewById(R.id.iv_full));
        turn(play);
        assertEquals(View.GONE, play.findViewById(R.id.ll_info).getVisibility());
        // In full screen, back only returns to portrait and does not finish. A second back, in
        // portrait, finishes the screen.
        TestSupport.click(play.findViewById(R.id.iv_back));
        turn(play);
        assertEquals(View.VISIBLE, play.findViewById(R.id.ll_info).getVisibility());
        assertFalse(play.isFinishing());
        TestSupport.click(play.findViewById(R.id.iv_back));
        assertTrue(play.isFinishing());
    }

    /** The device's part: it turns to the orientation the screen asked for. */
    private void turn(CoursePlayActivity play) {
        // Works on a copy of the current configuration. Any requested orientation other than
        // SCREEN_ORIENTATION_LANDSCAPE, including unspecified, is treated as portrait.
        Configuration config = new Configuration(play.getResources().getConfiguration());
        config.orientation = play.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT;
        // The controller delivers the new configuration to the activity as a configuration change.
        controllerOf(play).configurationChange(config);
    }

    @Test
    public void anAudioItemPlaysInTheServiceWithItsControlsAndDialogs() {
        // The device's part: each file is known media of an hour, ready at once; the service binds.
        for (int i = 1; i <= 3; i++) {
            // Registers media/s21.wav to media/s23.wav at 3600000 ms each, which is shown as
            // 01:00:00.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("media/s2" + i + ".wav"), new ShadowMediaPlayer.MediaInfo(3600000, 0));
        }
        Application app = RuntimeEnvironment.getApplication();
        service = Robolectric.setupService(PlaybackService.class);
        // Any bindService for PlaybackService now receives this service's binder, so the screen
        // talks to the same instance the test asserts on.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlaybackService.class), service.onBind(null));

        CourseDetailsActivity detail = detail("l2");
        // Row 1 of lesson l2 is item s22, the middle of three audio items.
        TestSupport.click(rows(catalogue(detail)).get(1));
        RadioPlayActivity radio = follow(detail, RadioPlayActivity.class);
        idle(10);
        assertPlaying(radio, "s22", "发作时怎么办");
        assertEquals("01:00:00", text(radio, R.id.tv_all_time));

        // Last steps from s22 back to s21. A further last at the first item only shows a toast.
        TestSupport.click(radio.findViewById(R.id.iv_last));
        assertPlaying(radio, "s21", "吸入装置怎么用");
        TestSupport.click(radio.findViewById(R.id.iv_last));
        assertEquals("已经是第一首", ShadowToast.getTextOfLatestToast());
        // Two taps on next go s21 to s22 to s23. A third next, at the end, shows a toast.
        TestSupport.click(radio.findViewById(R.id.iv_next));
        TestSupport.click(radio.findViewById(R.id.iv_next));
        assertPlaying(radio, "s23", "日常预防");
        TestSupport.click(radio.findViewById(R.id.iv_next));
        assertEquals("已经是最后一首", ShadowToast.getTextOfLatestToast());

        // The play button toggles: the first tap pauses the service and the second resumes it.
        TestSupport.click(radio.findViewById(R.id.iv_play));
        assertFalse(service.isPlaying());
        TestSupport.click(radio.findViewById(R.id.iv_play));
        assertTrue(service.isPlaying());

        SeekBar seek = radio.findViewById(R.id.seek_bar);
        // The listener hears only the end of the drag, so the progress is set first. Progress 50
        // lands at 00:30:00, half of the hour-long file.
        seek.setProgress(50);
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        idle(10);
        assertEquals("00:30:00", text(radio, R.id.tv_curr_time));

        TestSupport.click(radio.findViewById(R.id.tv_speed));
        // Row 2 of the speed dialog sets X1.5, and playback continues through the change.
        choose(2);
        assertEquals("X1.5", text(radio, R.id.tv_speed));
        assertTrue(service.isPlaying());

        TestSupport.click(radio.findViewById(R.id.play_list));
        choose(0);
        assertPlaying(radio, "s21", "吸入装置怎么用");

        // After row 1 of the timer dialog is chosen, ten minutes of looper time pass and the
        // service is expected to have stopped.
        TestSupport.click(radio.findViewById(R.id.tv_time));
        choose(1);
        idle(10 * 60 * 1000);
        assertFalse(service.isPlaying());

        // The system stops the service; the screen then closes without it.
        shadowOf(app).getBoundServiceConnections().get(0).onServiceDisconnected(null);
        // The lifecycle is driven to destroy after the disconnect, so the screen's teardown runs
        // with no service attached.
        controllerOf(radio).pause().stop().destroy();
    }

    /** Taps a row of the bottom dialog just shown. */
    private static void choose(int row) {
        // The list is found in the most recent dialog. performItemClick is given the row as both
        // position and id.
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.play_list_view);
        list.performItemClick(null, row, row);
        // Lets the main looper run whatever the choice posted before the caller asserts.
        idle(10);
    }

    /**
     * Idles briefly first so that a track change or resume reaches the service before its state is
     * read.
     */
    private void assertPlaying(RadioPlayActivity radio, String id, String title) {
        idle(10);
        assertTrue(service.isPlaying());
        assertEquals(id, service.getPlayingSong().id);
        assertEquals(title, text(radio, R.id.tv_title));
    }
}
