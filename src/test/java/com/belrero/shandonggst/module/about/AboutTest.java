/*
 * Checks the About screen's texts and agreement links, and that the Mine tab's menu leads to it.
 * The first test builds AboutActivity directly and reads the intents its clicks start from the
 * activity's shadow. The second builds MainActivity on AppTestBase's setup, switches to the Mine
 * tab, idles the main looper so the fragment and its menu list exist, clicks the menu row whose
 * label matches, and collects every intent started.
 */
package com.belrero.shandonggst.module.about;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belrero.shandonggst.AppTestBase;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.util.VersionUtils;
import com.belrero.shandonggst.module.about.activity.AboutActivity;
import com.belrero.shandonggst.module.home.fragment.MineFragment;
import com.belrero.shandonggst.module.main.activity.MainActivity;
import com.belrero.shandonggst.module.web.activity.WebLinkActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AboutTest extends AppTestBase {

    /**
     * Fails with a cast or null error if the id is missing or not a TextView.
     */
    private static String text(AboutActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsVersionAndCopyrightAndOpensTheAgreements() {
        AboutActivity a = Robolectric.buildActivity(AboutActivity.class).setup().get();
        String app = a.getString(R.string.app_name);
        assertEquals("关于我们", text(a, R.id.tv_title));
        // Built from VersionUtils.getVerName() with a V prefix, so the test follows whatever
        // version name it reports.
        assertEquals("V" + VersionUtils.getVerName(), text(a, R.id.tv_version_code));
        assertEquals(app + " 版权所有", text(a, R.id.tv_copyright));
        // The pattern checks the line's shape and year range with any capitalised one-word name.
        assertTrue(text(a, R.id.tv_copyright_english).matches("Copyright © 2021-2022 [A-Z][a-z]+\\. ALL Rights Reserved"));

        a.findViewById(R.id.tv_agree_user).performClick();
        // getNextStartedActivity takes the intent off the queue, so each click's intent is read
        // right after that click.
        Intent user = shadowOf(a).getNextStartedActivity();
        assertEquals(WebLinkActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("用户协议", user.getStringExtra(WebLinkActivity.TITLE));
        a.findViewById(R.id.tv_agree_personal).performClick();
        Intent privacy = shadowOf(a).getNextStartedActivity();
        assertEquals("隐私政策", privacy.getStringExtra(WebLinkActivity.TITLE));
        // Only the end of the URL is checked, so the test does not depend on its host.
        assertTrue(privacy.getStringExtra(WebLinkActivity.URL).endsWith("/privacyPolicy/privacyPolicy"));
    }

    /** About is reached from the Mine tab's menu. */
    @Test
    public void mineMenuOpensAbout() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_mine).performClick();
        // The tab switch commits the fragment through the main looper; without idling,
        // MineFragment and its list may not exist yet.
        shadowOf(Looper.getMainLooper()).idle();
        // Stays null if no MineFragment is found, and the loop below then throws.
        RecyclerView menu = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                menu = f.requireView().findViewById(R.id.recyclerView_menu);
            }
        }
        // Only rows laid out as children are searched, and a row is matched by the text of its
        // tv_name view, not by position.
        for (int i = 0; i < menu.getChildCount(); i++) {
            if ("关于我们".contentEquals(((TextView) menu.getChildAt(i).findViewById(R.id.tv_name)).getText())) {
                menu.getChildAt(i).performClick();
            }
        }
        List<String> started = new ArrayList<>();
        Intent i;
        // Drains every started intent, since a click may start more than one; an intent without a
        // component is listed by its action so the failure message shows it.
        while ((i = shadowOf(main).getNextStartedActivity()) != null) {
            started.add(i.getComponent() == null ? i.getAction() : i.getComponent().getClassName());
        }
        assertTrue(started.toString(), started.contains(AboutActivity.class.getName()));
    }
}
