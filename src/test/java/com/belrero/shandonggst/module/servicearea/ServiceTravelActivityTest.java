/*
 * Checks the travel-spot screen in one pass: typing a name narrows the list to the one matching
 * spot, tapping that row opens a dialog for it, and the dialog's go-there action opens a second
 * dialog, the navigation chooser.
 */
package com.belrero.shandonggst.module.servicearea;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.belrero.shandonggst.R;
import com.belrero.shandonggst.module.servicearea.activity.ServiceTravelActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/** Travel spots searched by name, a spot's dialog and its way to the navigation chooser. */
public class ServiceTravelActivityTest extends ServiceAreaTestBase {

    @Test
    public void searchByNameThenDialogThenNavigationChooser() {
        ServiceTravelActivity a = start(ServiceTravelActivity.class, null);
        // More than one spot is required first, so a single row after the search shows that the
        // name filter did the narrowing.
        assertTrue(count(a, R.id.recyclerView) > 1);
        ((EditText) a.findViewById(R.id.ed_input)).setText("大明湖");
        settle(a);
        assertEquals(1, count(a, R.id.recyclerView));
        assertEquals("大明湖", rowText(list(a, R.id.recyclerView), 0, R.id.tv_name));

        row(list(a, R.id.recyclerView), 0, 0).performClick();
        Dialog travel = ShadowDialog.getLatestDialog();
        assertEquals("大明湖", ((TextView) travel.findViewById(R.id.tv_name)).getText().toString());
        travel.findViewById(R.id.tv_go_there).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        // assertNotSame proves getLatestDialog moved on to a new dialog instead of still returning
        // the spot dialog.
        assertNotSame(travel, chooser);
        assertTrue(chooser.isShowing());
    }
}
