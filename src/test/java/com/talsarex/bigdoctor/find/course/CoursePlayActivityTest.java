package com.talsarex.bigdoctor.find.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;
import android.widget.SeekBar;

import com.google.android.material.tabs.TabLayout;
import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class CoursePlayActivityTest extends CourseScreens {

    @Test
    public void aVideoItemPlaysWithItsControlsFullScreenAndTabs() {
        CourseDetailsActivity detail = detail("l7");
        TestSupport.click(rows(catalogue(detail)).get(0));
        // The device's part: the item's video is known media of 90 s, ready at once, and its
        // surface comes up.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("video-s71"), new ShadowMediaPlayer.MediaInfo(90000, 0));
        CoursePlayActivity play = follow(detail, CoursePlayActivity.class);
        TextureView video = play.findViewById(R.id.tv_play_video);
        video.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 1080, 600);
        idle(2500);
        assertEquals("00:01:30", text(play, R.id.tv_all_time));
        assertEquals("00:00:02", text(play, R.id.tv_curr_time));

        TestSupport.click(play.findViewById(R.id.iv_play));
        idle(3000);
        assertEquals("00:00:02", text(play, R.id.tv_curr_time));
        TestSupport.click(play.findViewById(R.id.iv_play));
        idle(1500);
        assertEquals("00:00:03", text(play, R.id.tv_curr_time));

        SeekBar seek = play.findViewById(R.id.seek_bar);
        shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 60000, true);
        assertEquals("00:01:00", text(play, R.id.tv_curr_time));
        idle(1000);
        assertEquals("00:01:00", text(play, R.id.tv_curr_time));
        // The controls hide five seconds after the start; a tap on the video shows them.
        assertEquals(View.GONE, play.findViewById(R.id.ll_bar).getVisibility());
        TestSupport.click(play.findViewById(R.id.rl_video));
        assertEquals(View.VISIBLE, play.findViewById(R.id.ll_bar).getVisibility());

        TabLayout tabs = play.findViewById(R.id.ll_tab);
        assertEquals("讲义", tabs.getTabAt(0).getText());
        assertEquals("讨论", tabs.getTabAt(1).getText());

        TestSupport.click(play.findViewById(R.id.iv_full));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, play.getRequestedOrientation());
        rotate(play, Configuration.ORIENTATION_LANDSCAPE);
        assertEquals(View.GONE, play.findViewById(R.id.ll_info).getVisibility());
        TestSupport.click(play.findViewById(R.id.iv_back));
        assertFalse(play.isFinishing());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, play.getRequestedOrientation());
        rotate(play, Configuration.ORIENTATION_PORTRAIT);
        assertEquals(View.VISIBLE, play.findViewById(R.id.ll_info).getVisibility());
        TestSupport.click(play.findViewById(R.id.iv_back));
        assertTrue(play.isFinishing());
    }

    /** The device's part of a requested orientation. */
    private void rotate(CoursePlayActivity play, int orientation) {
        Configuration config = new Configuration(play.getResources().getConfiguration());
        config.orientation = orientation;
        controllerOf(play).configurationChange(config);
    }
}
