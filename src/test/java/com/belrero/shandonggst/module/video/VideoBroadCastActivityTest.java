/*
 * Opens VideoBroadCastActivity against the stub server and checks both pages of its ViewPager. The
 * first is the video list, and the second is the audio list reached through the traffic-broadcast
 * tab, where tapping a row's play button starts playback and tapping it again stops it. page()
 * finds a page's list by fragment class. icon() reads which drawable resource the first row's play
 * button was created from, which is how the play state is checked.
 */
package com.belrero.shandonggst.module.video;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belrero.shandonggst.AppTestBase;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.module.home.Screens;
import com.belrero.shandonggst.module.video.activity.VideoBroadCastActivity;
import com.belrero.shandonggst.module.video.adapter.AudioAdapter;
import com.belrero.shandonggst.module.video.bean.AudioListBean;
import com.belrero.shandonggst.module.video.fragment.AudioFragment;
import com.belrero.shandonggst.module.video.fragment.VideoFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class VideoBroadCastActivityTest extends AppTestBase {

    @Test
    public void listsTheMonthsVideosAndAudiosAndPlaysAnAudio() {
        VideoBroadCastActivity a = Robolectric.buildActivity(VideoBroadCastActivity.class).setup().get();
        waitHttp();
        ViewPager pager = a.findViewById(R.id.viewPager);

        // Only the last 30 days are listed, newest first.
        RecyclerView videos = page(a, VideoFragment.class);
        assertEquals(4, videos.getAdapter().getItemCount());
        assertEquals("今日路况播报：早高峰济南绕城车流较大", Screens.text(videos, 0, R.id.tv_title));

        a.findViewById(R.id.ll_traffic_broadcast).performClick();
        // The tab click must switch the pager to page 1, the audio page.
        assertEquals(1, pager.getCurrentItem());
        RecyclerView audios = page(a, AudioFragment.class);
        assertEquals(3, audios.getAdapter().getItemCount());

        AudioListBean.DataDTO first = ((AudioAdapter) audios.getAdapter()).getItem(0);
        // ShadowMediaPlayer needs media info registered for this exact data source before playback
        // starts: here 60,000 ms long with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(first.getVideoUrl()), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        View play = Screens.row(audios, 0).findViewById(R.id.iv_play_btn);
        play.performClick();
        assertEquals(R.drawable.icon_audio_playing, icon(audios));
        // Tapping the playing row stops it.
        Screens.row(audios, 0).findViewById(R.id.iv_play_btn).performClick();
        assertEquals(R.drawable.icon_voice_green, icon(audios));
    }

    private static RecyclerView page(VideoBroadCastActivity a, Class<? extends Fragment> type) {
        // Searches only the fragments the manager currently holds, so a page that was never
        // created ends in the AssertionError below.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static int icon(RecyclerView audios) {
        ImageView iv = Screens.row(audios, 0).findViewById(R.id.iv_play_btn);
        // The icon is identified by the resource id it was created from, so the check does not
        // depend on the bitmap's contents.
        return shadowOf(iv.getDrawable()).getCreatedFromResId();
    }
}
