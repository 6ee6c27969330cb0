/*
 * Robolectric test of the my-location screen at a fixed point: the data layout is visible, the
 * company and road with stake are shown, and the two phone views start dial intents with tel:
 * URIs.
 */
package com.belrero.shandonggst.module.location;

import android.view.View;

import com.belrero.shandonggst.R;
import com.belrero.shandonggst.module.location.activity.MyLocationActivity;
import com.belrero.shandonggst.module.servicearea.ServiceAreaTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** My location: the road and stake, and the numbers to call. */
public class MyLocationActivityTest extends ServiceAreaTestBase {

    @Test
    public void roadAndStakeAndTheNumbersDialled() {
        setLocation(36.13, 117.10); // the G3 at Tai'an
        MyLocationActivity a = Robolectric.buildActivity(MyLocationActivity.class).setup().get();
        // settle comes from ServiceAreaTestBase; the view checks run only after it returns.
        settle(a);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_has_data).getVisibility());
        assertEquals("山东高速股份有限公司泰安运管中心", text(a, R.id.tvCompany));
        assertEquals(true, text(a, R.id.tvRoad).startsWith("G3京台高速 K"));

        // Each click is followed by next(a), which returns that click's started intent, so each
        // URI is matched to its own view.
        a.findViewById(R.id.tvPhone).performClick();
        assertEquals("tel:0538-96659", String.valueOf(next(a).getData()));
        a.findViewById(R.id.tvTel).performClick();
        assertEquals("tel:12122", String.valueOf(next(a).getData()));
    }
}
