/*
 * Exercises the check-in feature against the test server. The list screen's row count is compared
 * with the server's check-in list, and a post is made through the post screen with text and a
 * photo from the album. The list is then expected to reload with the new entry first and an image
 * URL stored for it. A second test checks that a one-character text is refused, and that a
 * pull-to-refresh picks up a check-in posted directly to the server.
 */
package com.belrero.shandonggst.module.servicearea;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.shandonggst.R;
import com.belrero.shandonggst.module.servicearea.activity.HighSignActivity;
import com.belrero.shandonggst.module.servicearea.activity.PostHighSignActivity;
import com.google.gson.JsonArray;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The check-in list and a post with text and a photo. */
public class HighSignActivityTest extends ServiceAreaTestBase {

    /**
     * Asks the server directly for the check-in list and returns its length, which is the count
     * the list screen is expected to show.
     */
    static int clockIns() throws Exception {
        JsonArray list = call("GET", "/intelligencewxxcxV2/serviceareaSupport/queryClockInList", null, null).getAsJsonArray("data");
        return list.size();
    }

    @Test
    public void postWithPhotoThenTheListReloads() throws Exception {
        loginAsUser();
        HighSignActivity list = start(HighSignActivity.class, null);
        int before = count(list, R.id.recyclerView);
        assertEquals(clockIns(), before);

        list.findViewById(R.id.ll_post_high_sign).performClick();
        Intent post = next(list);
        assertEquals(PostHighSignActivity.class.getName(), post.getComponent().getClassName());
        PostHighSignActivity p = start(PostHighSignActivity.class, post);

        // storage allowed, the album returns one picture
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_MEDIA_IMAGES");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the album ignores taps in the first 600 ms
        p.findViewById(R.id.iv_pic).performClick();
        Intent album = next(p);
        // The picked picture is a small temporary file with a .png suffix; the test later expects
        // the server's stored image URL for the newest entry to end in .png.
        File photo = File.createTempFile("clock", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n', 0});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getAbsolutePath());
        media.setRealPath(photo.getAbsolutePath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The album result reaches the post activity as the answer to the intent it started, with
        // one LocalMedia under the selection extra.
        shadowOf(p).receiveResult(album, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));

        ((EditText) p.findViewById(R.id.ed_input)).setText("济南东服务区的热水很方便");
        p.findViewById(R.id.tv_post).performClick();
        // Settling the post screen waits for its requests, the success toast and its finish;
        // settling the list afterwards lets its reload run, after which one more row is expected.
        settle(p);
        assertEquals("打卡成功", ShadowToast.getTextOfLatestToast());
        assertTrue(p.isFinishing());
        settle(list);
        assertEquals(before + 1, count(list, R.id.recyclerView));
        RecyclerView rv = list(list, R.id.recyclerView);
        assertEquals("济南东服务区的热水很方便", rowText(rv, 0, R.id.tv_content));
        assertTrue(call("GET", "/intelligencewxxcxV2/serviceareaSupport/queryClockInList", null, null)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("imgUrl").getAsString().endsWith(".png"));
    }

    @Test
    public void shortTextIsRefusedAndPullReloads() throws Exception {
        PostHighSignActivity p = Robolectric.buildActivity(PostHighSignActivity.class).setup().get();
        ((EditText) p.findViewById(R.id.ed_input)).setText("好");
        // Texts of 2 to 500 characters are accepted, so a single character is refused with a
        // toast.
        p.findViewById(R.id.tv_post).performClick();
        assertEquals("请输入2-500个字", ShadowToast.getTextOfLatestToast());

        HighSignActivity list = start(HighSignActivity.class, null);
        int shown = count(list, R.id.recyclerView);
        // Posts a check-in as form data with a URL-encoded JSON body, outside the app's screens,
        // so only a refresh can bring it into the shown list.
        call("POST", "/intelligencewxxcxV2/serviceareaSupport/clockIn",
                "highSpeedClockIn=" + java.net.URLEncoder.encode("{\"content\":\"另一位用户的打卡\",\"userName\":\"路人\"}", "UTF-8"), null);
        pull(list.findViewById(R.id.smartRefresh));
        settle(list);
        assertEquals(shown + 1, count(list, R.id.recyclerView));
    }
}
