package com.belrero.shandonggst.module.about;

import android.content.Intent;
import android.widget.TextView;

import com.belrero.shandonggst.AppTestBase;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.util.VersionUtils;
import com.belrero.shandonggst.module.about.activity.AboutActivity;
import com.belrero.shandonggst.module.web.activity.WebLinkActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AboutTest extends AppTestBase {

    private static String text(AboutActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsVersionAndCopyrightAndOpensTheAgreements() {
        AboutActivity a = Robolectric.buildActivity(AboutActivity.class).setup().get();
        String app = a.getString(R.string.app_name);
        assertEquals("关于我们", text(a, R.id.tv_title));
        assertEquals("V" + VersionUtils.getVerName(), text(a, R.id.tv_version_code));
        assertEquals(app + " 版权所有", text(a, R.id.tv_copyright));
        assertTrue(text(a, R.id.tv_copyright_english).matches("Copyright © 2021-2022 [A-Z][a-z]+\\. ALL Rights Reserved"));

        a.findViewById(R.id.tv_agree_user).performClick();
        Intent user = shadowOf(a).getNextStartedActivity();
        assertEquals(WebLinkActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("用户协议", user.getStringExtra(WebLinkActivity.TITLE));
        a.findViewById(R.id.tv_agree_personal).performClick();
        Intent privacy = shadowOf(a).getNextStartedActivity();
        assertEquals("隐私政策", privacy.getStringExtra(WebLinkActivity.TITLE));
        assertTrue(privacy.getStringExtra(WebLinkActivity.URL).endsWith("/privacyPolicy/privacyPolicy"));
    }
}
