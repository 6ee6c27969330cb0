/*
 * Shows a full-screen dialog of three map-app choices and, on a tap, passes the given coordinates
 * and place name to the chosen app through an ACTION_VIEW intent. getInstance lazily creates one
 * shared NavigationDialog. show inflates the layout, wires click listeners that each dismiss the
 * dialog first, sizes the window to fill the screen and displays it. When no installed app handles
 * a built URI, startActivity throws and a short toast is shown instead. isPackageInstalled is a
 * separate check of whether the package manager knows a package name.
 */
package com.belrero.shandonggst.core.view.dialog.anim;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.util.TextUtil;

@SuppressWarnings("ALL")
public class NavigationDialog {

    private static NavigationDialog navigationDialog;

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call; the null check is not synchronized, so it assumes calls from one thread.
     */
    public static NavigationDialog getInstance() {
        if (navigationDialog == null) {
            navigationDialog = new NavigationDialog();
        }
        return navigationDialog;
    }

    /**
     * Each URI gets lat and lot through plain double-to-string concatenation, while name is passed
     * through Uri.encode so spaces and Chinese characters survive in the query. The method returns
     * the static shared instance, not this.
     */
    public NavigationDialog show(final Activity activity, final double lat, final double lot, final String name) {

        View view = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_navigation, null);
        final Dialog dialog = new Dialog(activity, R.style.Dialog);
        dialog.setContentView(view);
        RelativeLayout rel = view.findViewById(R.id.rel);
        TextView tv_baidu = view.findViewById(R.id.tv_baidu);
        TextView tv_gaode = view.findViewById(R.id.tv_gaode);
        TextView tv_tengxun = view.findViewById(R.id.tv_tengxun);

        // A tap on the outer layout only closes the dialog and launches nothing.
        rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }

        });

        tv_baidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before launching, so it is already gone when the user
                // comes back to this activity.
                dialog.dismiss();
                String url = "";
                if (!TextUtil.isEmpty(name)) {
                    url = "baidumap://map/geocoder?location=" + lat + "," +
                            lot + "&address=" + Uri.encode(name);
                } else {
                    url = "baidumap://map/geocoder?location=";
                }

                // startActivity throws ActivityNotFoundException when no app registers the scheme;
                // the catch turns that into the toast rather than a crash.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    activity.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(activity, "没有安装百度地图，请去应用商店下载", Toast.LENGTH_SHORT).show();
                }
            }

        });

        tv_gaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                String url = "";
                if (!TextUtil.isEmpty(name)) {
                    // Here lat and lot become the destination dlat and dlon, the start fields stay
                    // empty and sname labels the start as the user's own position.
                    url = "androidamap://route?sourceApplication=appName" +
                            "&slat=&slon=&sname=我的位置&dlat=" + lat + "&dlon=" + lot +
                            "&dname=" + Uri.encode(name) + "&dev=0&t=2";
                } else {
                    url = "androidamap://route?sourceApplication=appName" +
                            "&slat=&slon=&sname=我的位置&dlat=&dev=0&t=2";
                }
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    activity.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(activity, "没有安装高德地图，请去应用商店下载", Toast.LENGTH_SHORT).show();
                }
            }

        });

        tv_tengxun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                String url = "";

                if (!TextUtil.isEmpty(name)) {
                    // This scheme takes the encoded name as "to" and the coordinates as one
                    // "lat,lot" pair in tocoord, with type=drive.
                    url = "qqmap://map/routeplan?type=drive&from=&fromcoord=" +
                            "&to=" + Uri.encode(name) + "&tocoord=" + lat + "," + lot +
                            "&policy=0&referer=appwName";
                } else {
                    url = "qqmap://map/routeplan?type=drive&from=&fromcoord=" +
                            "&to=&policy=0&referer=appwName";
                }
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    activity.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(activity, "没有安装腾讯地图，请去应用商店下载", Toast.LENGTH_SHORT).show();
                }
            }

        });

        // Setting both dimensions to FILL_PARENT makes the dialog window span the whole screen
        // instead of wrapping its content.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.FILL_PARENT;
        params.height = WindowManager.LayoutParams.FILL_PARENT;
        window.setAttributes(params);
        dialog.show();
        return navigationDialog;
    }

    /**
     * getPackageInfo throws NameNotFoundException for an unknown name; it is caught and logged,
     * info stays null and the result is false, and any other Throwable also ends in false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            PackageInfo info = null;
            try {
                info = context.getPackageManager().getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (info == null) {
                return false;
            } else {
                return true;
            }
        } catch (Throwable t) {
        }
        return false;
    }
}
