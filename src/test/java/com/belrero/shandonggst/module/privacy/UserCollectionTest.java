/*
 * Checks the privacy screen's path from list to details. Tapping the phone row on the list starts
 * the details activity with option "phone". details() then builds a fresh details activity from
 * that same intent and reads one text view from it. Building it again after loginAsUser() shows
 * that the content depends on the login state when the activity is created: a placeholder before
 * login, the masked number after.
 */
package com.belrero.shandonggst.module.privacy;

import android.content.Intent;
import android.widget.TextView;

import com.belrero.shandonggst.AppTestBase;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.module.privacy.activity.UserCollectionDetailsActivity;
import com.belrero.shandonggst.module.privacy.activity.UserCollectionListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class UserCollectionTest extends AppTestBase {

    /**
     * Each call builds and sets up a new activity, so the text reflects the state at that moment,
     * and one intent can be reused across login changes.
     */
    private static String details(Intent intent, int id) {
        UserCollectionDetailsActivity d = Robolectric.buildActivity(UserCollectionDetailsActivity.class, intent).setup().get();
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** A row opens its details; the phone shows masked once logged in, hidden before. */
    @Test
    public void rowOpensDetailsWithTheCollectedPhone() throws Exception {
        UserCollectionListActivity list = Robolectric.buildActivity(UserCollectionListActivity.class).setup().get();
        list.findViewById(R.id.ll_phone).performClick();
        Intent phone = shadowOf(list).getNextStartedActivity();
        assertEquals("phone", phone.getStringExtra("option"));
        assertEquals("「手机号」收集情况", details(phone, R.id.tv_label));
        assertEquals("登录后可见", details(phone, R.id.tv_content));

        loginAsUser();
        // The mask keeps the first three characters and everything from index 7 on, replacing
        // indexes 3 to 6 with four asterisks; for 11 digits that leaves the first three and the
        // last four.
        assertEquals(USER_PHONE.substring(0, 3) + "****" + USER_PHONE.substring(7), details(phone, R.id.tv_content));
    }
}
