/*
 * Static helpers shared across the app: cleaning up a network reply before Gson parsing, a stable
 * device id, dialling, click throttling, press-back-twice exit, phone number checks, small view
 * styling and distance text. splicingResultJson and parseJson are meant to run in that order.
 * Together they turn a reply that is not a JSON object or array into a null result instead of an
 * exception. Two static timestamps keep the throttle and exit state between calls, so that state
 * is shared by the whole process, not kept per screen.
 */
package com.belrero.shandonggst.core.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.belrero.shandonggst.core.manager.AppManager;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * 通用工具
 */
public class Utils {

    /**
     * Preference key of the fallback UUID; changing it makes existing installs generate and keep a
     * new id.
     */
    private static final String DEVICE_UUID_KEY = "deviceUuid";
    /**
     * Whole string of 11 digits, starting with 1 and then 3–9: "13812345678" matches, while
     * "12812345678" and "+8613812345678" do not.
     */
    private static final Pattern PHONE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Time of the last accepted click. It starts at 0, so the first call always passes, because
     * now minus 0 is far over 500.
     */
    private static long lastClickTime;
    /**
     * Time of the first back press. It starts at 0, so the first press always shows the toast.
     */
    private static long lastExitClickTime;

    /**
     * 在 Gson 解析前整理返回值：JSON 对象原样返回；JSON 数组包成 {"data":[...]}；
     * 其他内容（空、HTML 等）返回 ""，Gson 得到 null，由调用方按失败处理。
     */
    public static String splicingResultJson(String result) {
        if (result == null) {
            return "";
        }
        try {
            // Text that is not JSON throws a RuntimeException, caught below. A bare primitive such
            // as 123 parses but is neither an object nor an array, so it also ends with "".
            JsonElement element = JsonParser.parseString(result);
            if (element.isJsonObject()) {
                return result;
            }
            if (element.isJsonArray()) {
                // For example, [1,2] becomes {"data":[1,2]}, so a bean with a data field can hold
                // the list.
                JsonObject wrapper = new JsonObject();
                wrapper.add("data", element);
                return wrapper.toString();
            }
        } catch (RuntimeException e) {
            L.e("===== 返回值不是 JSON ===== " + e);
        }
        return "";
    }

    /**
     * 设备唯一标识：ANDROID_ID，取不到时使用一次生成并保存的 UUID
     */
    @SuppressLint("HardwareIds")
    public static String getPhoneCode(Context context) {
        // ANDROID_ID can be null or empty, which is why the preference-backed UUID below is
        // needed.
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtil.isEmpty(androidId)) {
            return androidId;
        }
        String uuid = SPUtils.getInstance(context).getString(DEVICE_UUID_KEY, "");
        if (TextUtil.isEmpty(uuid)) {
            // A random UUID with its four dashes removed, leaving 32 hex characters.
            uuid = UUID.randomUUID().toString().replace("-", "");
            // Saved under DEVICE_UUID_KEY so that later calls read it back at the previous step
            // and return the same id.
            SPUtils.SharedPreferencesCompat.apply(SPUtils.getInstanceEdit(context).putString(DEVICE_UUID_KEY, uuid));
        }
        return uuid;
    }

    /**
     * 打开拨号界面
     */
    public static void callPhone(Context context, String phone) {
        if (TextUtil.isEmpty(phone)) {
            ToastUtils.getInstance().toast("暂无电话");
            return;
        }
        // ACTION_DIAL only opens the dialler with the number filled in; it places no call, so the
        // app needs no call permission.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK;
        // without it, startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static String mapToJson(Map<String, Object> map) {
        return new Gson().toJson(map);
    }

    /**
     * A reply that is not the expected JSON gives null (a failure), not a crash.
     */
    public static <T> T parseJson(String result, Class<T> type) {
        try {
            // Gson returns null for the "" that splicingResultJson gives. Malformed JSON or a type
            // mismatch throws and is turned into null, so callers must treat null as a failure.
            return new Gson().fromJson(result, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * 500 毫秒内的再次点击为 true
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        // Clicks at 1000 and 1300 ms: 300 < 500, so the second is rejected. The time is not
        // updated on a rejection, so a click at 1600 ms (600 after 1000) is accepted.
        if (time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 两秒内再按一次返回键退出
     */
    public static void clickToExit(Context context) {
        long time = System.currentTimeMillis();
        // Strictly more than 2000 ms: a press at 5000 and then at 6500 (1500 apart) exits. The
        // exit branch does not store the time.
        if (time - lastExitClickTime > 2000) {
            lastExitClickTime = time;
            ToastUtils.getInstance().toast("再按一次退出程序");
        } else {
            AppManager.getInstance().finishAllActivity();
        }
    }

    public static boolean checkPhoneNum(String phone) {
        return phone != null && PHONE_PATTERN.matcher(phone).matches();
    }

    /**
     * 隐藏上拉加载的底部提示
     */
    public static void hideSmartFreshFooter(ClassicsFooter classicsFooter) {
        if (classicsFooter != null) {
            // INVISIBLE keeps the footer's space in the layout, unlike GONE.
            classicsFooter.setVisibility(View.INVISIBLE);
        }
    }

    public static void setViewBg(Context context, View view, @DrawableRes int drawableRes) {
        view.setBackground(ContextCompat.getDrawable(context, drawableRes));
    }

    public static void setTextViewTextColor(Context context, TextView textView, @ColorRes int colorRes) {
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    /**
     * 两点间距离（AMapUtils，与各列表的距离一致），不足 1 公里显示 "xxxm"，否则 "x.xkm"
     */
    public static String getDistance(double lat1, double lng1, double lat2, double lng2) {
        double metres = AMapUtils.calculateLineDistance(new LatLng(lat1, lng1), new LatLng(lat2, lng2));
        // For example, 850.4 m gives "850m" and 1234 m gives "1.2km". Locale.CHINA fixes '.' as
        // the decimal separator whatever the device locale.
        if (metres < 1000) {
            return String.format(Locale.CHINA, "%dm", Math.round(metres));
        }
        return String.format(Locale.CHINA, "%.1fkm", metres / 1000);
    }
}
