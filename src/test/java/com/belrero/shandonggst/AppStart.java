package com.belrero.shandonggst;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way its host does, under Robolectric (the phone's stand-in): the stand-in server runs
 * in-process (AppTestBase points the app at it), the device is given a location in Jinan, the launcher activity
 * that the manifest names is created, the first-run privacy screen is answered with "agree", and each activity
 * that the app starts is followed. Every screen's visible texts are printed top to bottom and a PNG of it is
 * written to target/screens/.
 * Run: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 * Another activity of the manifest, with extras as Android's am start takes them:
 * -Dstart.activity=.module.weather.activity.WeatherActivity -Dstart.extras="--es title 气象 --ei type 2 --ez flag true"
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends AppTestBase {

    private static final int MAX_SCREENS = 8;
    private int shown;

    @Test
    public void start() throws Exception {
        setLocation(36.65, 117.12);
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        String name = System.getProperty("start.activity", "");
        Intent intent;
        if (name.isEmpty()) {
            intent = launcherIntent(pkg);
        } else {
            intent = new Intent().setComponent(new ComponentName(pkg, name.startsWith(".") ? pkg + name : name));
            putExtras(intent, System.getProperty("start.extras", ""));
        }
        Activity activity = open(intent);
        while (activity != null && shown < MAX_SCREENS) {
            ShadowActivity shadow = shadowOf(activity);
            ShadowActivity.IntentForResult forResult = shadow.peekNextStartedActivityForResult();
            Intent next = shadow.getNextStartedActivity();
            if (next == null) {
                break;
            }
            Activity opened = open(next);
            if (forResult != null && opened.getClass().getSimpleName().equals("PrivacyActivity")) {
                // first run: the privacy screen is answered with "agree" (its result 998)
                System.out.println("== answering " + opened.getClass().getSimpleName() + " with \"agree\" (998)");
                opened.finish();
                shadow.receiveResult(next, 998, null);
                waitHttp();
                continue;
            }
            activity = opened;
        }
    }

    private static Intent launcherIntent(String pkg) {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        return main.setComponent(new ComponentName(pkg, found.get(0).activityInfo.name));
    }

    /** am start's extras: --es key string, --ei key int, --el key long, --ez key boolean. */
    private static void putExtras(Intent intent, String extras) {
        String[] t = extras.trim().isEmpty() ? new String[0] : extras.trim().split("\\s+");
        for (int i = 0; i + 2 < t.length; i += 3) {
            String key = t[i + 1];
            String value = t[i + 2];
            switch (t[i]) {
                case "--ei": intent.putExtra(key, Integer.parseInt(value)); break;
                case "--el": intent.putExtra(key, Long.parseLong(value)); break;
                case "--ez": intent.putExtra(key, Boolean.parseBoolean(value)); break;
                default: intent.putExtra(key, value);
            }
        }
    }

    private Activity open(Intent intent) throws Exception {
        Class<?> cls = Class.forName(intent.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        Activity activity = Robolectric.buildActivity((Class<Activity>) cls, intent).setup().get();
        settle();
        show(activity);
        return activity;
    }

    /** The app's HTTP calls, then image loads and posted work, each wait bounded. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            waitHttp();
            Thread.sleep(100);
        }
    }

    private void show(Activity activity) throws Exception {
        shown++;
        String name = activity.getClass().getSimpleName();
        View root = activity.getWindow().getDecorView();
        System.out.println("== screen " + shown + ": " + name + (activity.isFinishing() ? " (finishing)" : ""));
        List<Object[]> texts = new ArrayList<>();
        collect(root, texts);
        texts.sort((a, b) -> (int) a[0] != (int) b[0] ? Integer.compare((int) a[0], (int) b[0]) : Integer.compare((int) a[1], (int) b[1]));
        for (Object[] t : texts) {
            System.out.println("   " + t[2]);
        }
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            root.draw(canvas);
            File dir = new File("target/screens");
            dir.mkdirs();
            File png = new File(dir, String.format("%02d-%s.png", shown, name));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   [" + png.getPath() + "]");
        }
    }

    private static void collect(View v, List<Object[]> into) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence text = ((TextView) v).getText();
            if (text != null && text.toString().trim().length() > 0 && v.getWidth() > 0 && v.getHeight() > 0) {
                int[] at = new int[2];
                v.getLocationOnScreen(at);
                into.add(new Object[]{at[1], at[0], text.toString().trim().replace('\n', ' ')});
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), into);
            }
        }
    }
}
