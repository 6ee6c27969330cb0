/*
 * Robolectric test of the search screen. It opens the screen with a "name" extra at a fixed
 * location and checks that the list holds only names containing that text. It then clears the
 * input with the cancel button and checks that all three item types appear. Finally it clicks a
 * row while a subscriber listens on the default EventBus, and checks both the static
 * Constant.searchItemBean and the order of the two posted events.
 */
package com.belrero.shandonggst.module.home;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.shandonggst.AppTestBase;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.manager.EventMessage;
import com.belrero.shandonggst.core.manager.EventMessageCode;
import com.belrero.shandonggst.core.util.Constant;
import com.belrero.shandonggst.module.home.activity.SearchActivity;
import com.belrero.shandonggst.module.home.adapter.SearchAdapter;
import com.belrero.shandonggst.module.home.bean.SearchItemBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class SearchActivityTest extends AppTestBase {

    public static class Events {
        final List<EventMessage> got = new ArrayList<>();

        @Subscribe
        public void on(EventMessage m) {
            got.add(m);
        }
    }

    @Test
    public void filtersStationsServiceAreasAndInterchangesAsYouTypeAndFocusesTheChoice() {
        // The location is set before the activity is built, so setup already runs with it.
        setLocation(36.65, 117.12);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("name", "济南");
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class, i).setup().get();
        waitHttp();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        SearchAdapter adapter = (SearchAdapter) list.getAdapter();
        EditText input = a.findViewById(R.id.ed_input);

        // Opened with the marquee's name: only names containing it.
        assertEquals("济南", input.getText().toString());
        // Saved so the unfiltered list can be shown to be strictly longer than the filtered one.
        int matching = adapter.getItemCount();
        assertTrue(matching > 0);
        for (SearchItemBean item : adapter.getData()) {
            assertTrue(item.getName(), item.getName().contains("济南"));
        }
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_cancel).getVisibility());

        // Clearing shows stations (0), service areas "name（direction）" (1) and interchanges (2).
        a.findViewById(R.id.tv_cancel).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.tv_cancel).getVisibility());
        assertTrue(adapter.getItemCount() > matching);
        // Indexed by getType(), so any type outside 0..2 throws ArrayIndexOutOfBoundsException and
        // fails the test.
        boolean[] types = new boolean[3];
        for (SearchItemBean item : adapter.getData()) {
            types[item.getType()] = true;
            if (item.getType() == 1) {
                // Service-area names end in the full-width closing parenthesis of
                // "name（direction）".
                assertTrue(item.getName(), item.getName().endsWith("）"));
            }
        }
        assertTrue(types[0] && types[1] && types[2]);

        // A choice is handed to the road map: the marker to focus, then the switch to the road tab.
        SearchItemBean chosen = adapter.getItem(0);
        // Typing the chosen name filters the list again; the assertSame checks below need row 0 to
        // still be this same object.
        input.setText(chosen.getName());
        Events events = new Events();
        EventBus.getDefault().register(events);
        // The default EventBus is process-wide, so the finally block unregisters even if the click
        // throws, and later tests never feed this list.
        try {
            Screens.row(list, 0).performClick();
        } finally {
            EventBus.getDefault().unregister(events);
        }
        assertSame(chosen, Constant.searchItemBean);
        // GET_MARKER must arrive first, carrying the chosen item itself, and TOGGLE_TO_ROAD
        // second.
        assertEquals(EventMessageCode.GET_MARKER, events.got.get(0).getCode());
        assertSame(chosen, events.got.get(0).getObject());
        assertEquals(EventMessageCode.TOGGLE_TO_ROAD, events.got.get(1).getCode());
        assertTrue(a.isFinishing());
        // The field is static and outlives this test, so it is cleared here.
        Constant.searchItemBean = null;
    }
}
