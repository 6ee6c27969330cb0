package com.belrero.shandonggst.module.servicearea;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.shandonggst.AppTestBase;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static com.belrero.shandonggst.module.home.Screens.find;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the service-area tests: start a screen at a position in Jinan and wait for its requests, lay out and
 * read its views, tap rows of its lists.
 */
@Config(qualifiers = "w400dp-h4000dp")
public abstract class ServiceAreaTestBase extends AppTestBase {

    /** Jinan, about 10 km west of the 济南东 service area on the G20. */
    protected static final double LAT = 36.65, LNG = 117.12;

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        setLocation(LAT, LNG);
        T a = Robolectric.buildActivity(type, intent).setup().get();
        settle(a);
        return a;
    }

    /** Waits for the screen's requests, its views laid out again (a tall screen: all rows show) and its animations. */
    protected static void settle(Activity a) {
        waitHttp();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Pulls a list down to refresh it, as a finger does (the refresh starts when the pull animation ends). */
    protected static void pull(com.scwang.smart.refresh.layout.SmartRefreshLayout refresh) {
        refresh.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static RecyclerView list(Activity a, int id) {
        return a.findViewById(id);
    }

    protected static int count(Activity a, int id) {
        RecyclerView rv = list(a, id);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The view of a row, or with childId a view in it. */
    protected static View row(RecyclerView rv, int position, int childId) {
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        if (h == null) {
            throw new AssertionError("row " + position + " is not laid out");
        }
        return childId == 0 ? h.itemView : h.itemView.findViewById(childId);
    }

    protected static String rowText(RecyclerView rv, int position, int childId) {
        return ((TextView) row(rv, position, childId)).getText().toString();
    }

    /** Taps the page that a banner shows first (its first image). */
    protected static void tapBanner(View banner) {
        androidx.viewpager.widget.ViewPager vp = find(banner, androidx.viewpager.widget.ViewPager.class);
        for (int i = 0; i < vp.getChildCount(); i++) {
            View page = vp.getChildAt(i);
            if (page.getLeft() - vp.getScrollX() == 0) {
                page.performClick();
                return;
            }
        }
        throw new AssertionError("no banner page shown");
    }

    protected static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }
}
