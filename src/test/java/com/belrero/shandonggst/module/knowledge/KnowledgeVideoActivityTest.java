/*
 * Robolectric test of the knowledge video screen. It loads the grid, narrows it by typing a title,
 * and opens the one match. It then builds the video sample screen from the captured intent and
 * starts playback through the player controller's play text.
 */
package com.belrero.shandonggst.module.knowledge;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.shandonggst.AppTestBase;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.module.home.Screens;
import com.belrero.shandonggst.module.knowledge.activity.KnowledgeVideoActivity;
import com.belrero.shandonggst.module.video.activity.VideoSampleActivity;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class KnowledgeVideoActivityTest extends AppTestBase {

    @Test
    public void searchesByTitleAndPlaysTheChosenVideo() {
        KnowledgeVideoActivity a = Robolectric.buildActivity(KnowledgeVideoActivity.class).setup().get();
        waitHttp();
        RecyclerView grid = a.findViewById(R.id.recyclerView);
        // Eight videos before any title is typed.
        assertEquals(8, grid.getAdapter().getItemCount());

        ((EditText) a.findViewById(R.id.ed_title)).setText("雾天");
        // The waitHttp call sits between typing and reading the count, so the count read is the
        // one after the title filter.
        waitHttp();
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals("雾天高速行车要点", Screens.text(grid, 0, R.id.tv_title));

        Screens.row(grid, 0).performClick();
        // Takes the intent off the application's started-activity queue, so each intent is read
        // once.
        Intent started = Screens.nextStarted();
        assertEquals(VideoSampleActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getStringExtra("videoUrl").endsWith("/media/video_201.mp4"));

        // The sample screen plays it from its controller's play button.
        VideoSampleActivity sample = Robolectric.buildActivity(VideoSampleActivity.class, started).setup().get();
        NiceVideoPlayer player = sample.findViewById(R.id.nice_video_player);
        // The player gets the same URL that the list put in the "videoUrl" extra.
        assertEquals(started.getStringExtra("videoUrl"), player.getUrl());
        // clickText finds the first view showing exactly this text in the controller, clicks it
        // and runs the main looper.
        Screens.clickText(player.getController(), "播放");
        assertTrue(player.isPlaying());
    }
}
