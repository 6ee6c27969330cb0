package com.belrero.shandonggst;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.belrero.shandonggst.core.manager.UserInfoManager;
import com.belrero.shandonggst.core.manager.UserInfoMethod;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared base of the app's Robolectric tests. Starts the stand-in server (stubs/server) once per sandbox
 * before the application is created and points the app at it (system property api.server), makes Retrofit
 * deliver its callbacks on the main thread as on a phone, and offers helpers: a device location, waiting for
 * the app's HTTP calls, and signing a user in through the server's sign-in endpoints.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** Phone of the first seeded user (stubs/server/data/account_users.json). */
    public static final String USER_PHONE = "13805310001";

    protected static StubServer server;

    /** Runs in the sandbox before any test of the class, hence before the application is created. */
    @BeforeClass
    public static void startStubServer() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
        }
        // every class sets it: a sandbox of other settings has its own server, and the property is the JVM's
        System.setProperty("api.server", server.url());
        // Retrofit picks its platform once, by java.vm.name; as "Dalvik" it posts callbacks to the main
        // looper like on a phone. OkHttp is not loaded here and keeps its JVM platform.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, AppTestBase.class.getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** Sets the device's last known GPS and network location (what the AMap location stand-in reports). */
    protected static void setLocation(double lat, double lng) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location l = new Location(provider);
            l.setLatitude(lat);
            l.setLongitude(lng);
            l.setAccuracy(10f);
            l.setTime(System.currentTimeMillis());
            l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            if (!lm.isProviderEnabled(provider)) {
                shadowOf(lm).setProviderEnabled(provider, true);
            }
            shadowOf(lm).setLastKnownLocation(provider, l);
        }
    }

    /**
     * Waits (bounded, 10 s) until the app's HTTP clients (OkGo's and RetrofitClient's) have no running or queued
     * call and the main looper has run every callback; callbacks that start new calls are waited for too.
     */
    protected static void waitHttp() {
        long deadline = System.currentTimeMillis() + 10_000;
        int quiet = 0;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (busyCalls() == 0 && shadowOf(Looper.getMainLooper()).isIdle()) {
                if (++quiet >= 3) {
                    break;
                }
            } else {
                quiet = 0;
            }
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Running + queued calls of the app's OkHttp clients. */
    protected static int busyCalls() {
        int n = 0;
        for (OkHttpClient c : appClients()) {
            n += c.dispatcher().runningCallsCount() + c.dispatcher().queuedCallsCount();
        }
        return n;
    }

    private static List<OkHttpClient> appClients() {
        List<OkHttpClient> list = new ArrayList<>();
        // OkGo's client: OkGo.getInstance().getOkHttpClient(), else any OkHttpClient field of OkGo.
        try {
            Class<?> okGo = Class.forName("com.lzy.okgo.OkGo");
            Object inst = okGo.getMethod("getInstance").invoke(null);
            boolean found = false;
            try {
                Method m = okGo.getMethod("getOkHttpClient");
                Object c = m.invoke(inst);
                if (c instanceof OkHttpClient) {
                    list.add((OkHttpClient) c);
                    found = true;
                }
            } catch (NoSuchMethodException ignored) {
                // fall back to the fields
            }
            if (!found) {
                addClientFields(okGo, inst, list);
            }
        } catch (Exception ignored) {
            // no OkGo: nothing to wait for there
        }
        // RetrofitClient's client (a Kotlin object's private static field).
        try {
            addClientFields(Class.forName("com.belrero.shandonggst.core.http.RetrofitClient"), null, list);
        } catch (Throwable ignored) {
            // not loadable: nothing to wait for there
        }
        return list;
    }

    private static void addClientFields(Class<?> type, Object inst, List<OkHttpClient> into) throws IllegalAccessException {
        for (Field f : type.getDeclaredFields()) {
            if (OkHttpClient.class.isAssignableFrom(f.getType())) {
                boolean isStatic = Modifier.isStatic(f.getModifiers());
                if (!isStatic && inst == null) {
                    continue;
                }
                f.setAccessible(true);
                Object c = f.get(isStatic ? null : inst);
                if (c != null && !into.contains(c)) {
                    into.add((OkHttpClient) c);
                }
            }
        }
    }

    /**
     * Gets a visitor token from the server (unless one is stored) and stores it with the device id as the
     * splash does.
     */
    protected static void visitorToken() throws Exception {
        if (!UserInfoManager.getInstance().visitToken(UserInfoMethod.GET, "", false).isEmpty()) {
            return;
        }
        JsonObject r = call("POST", "/appserver/authentication/device",
                "deviceId=robolectric-device&osType=android&type=custom_device", null);
        JsonObject data = r.getAsJsonObject("data");
        UserInfoManager.getInstance().visitToken(UserInfoMethod.SET, data.get("token").getAsString(), false);
        UserInfoManager.getInstance().deviceId(UserInfoMethod.SET, data.get("deviceID").getAsString());
        UserInfoManager.getInstance().tokenScope(UserInfoMethod.SET, "guest");
    }

    /** Signs in the first seeded user; see {@link #loginAsUser(String)}. */
    protected static void loginAsUser() throws Exception {
        loginAsUser(USER_PHONE);
    }

    /**
     * Signs a user in through the server's sign-in endpoints (visitor token, SMS code, SMS login), stores the
     * tokens and the login state as LoginActivity does, then loads api/user/info and stores the profile and the
     * vehicle JSON as the app's user-info models do. An unknown phone registers a new user.
     */
    protected static void loginAsUser(String phone) throws Exception {
        visitorToken();
        String p = URLEncoder.encode(phone, "UTF-8");
        call("POST", "/appserver/api/sms/send/", "phone=" + p, null);
        String code = server.auth.smsCodes.get(phone);
        JsonObject t = call("POST", "/appserver/authentication/mobile",
                "mobile=" + p + "&code=" + code + "&packageId="
                        + URLEncoder.encode(UserInfoManager.getInstance().visitToken(UserInfoMethod.GET, "", false), "UTF-8")
                        + "&type=custom_sms", null);
        String access = t.get("access_token").getAsString();
        UserInfoManager.getInstance().userToken(UserInfoMethod.SET, access, true);
        UserInfoManager.getInstance().refreshToken(UserInfoMethod.SET, t.get("refresh_token").getAsString());
        UserInfoManager.getInstance().tokenType(UserInfoMethod.SET, t.get("token_type").getAsString());
        UserInfoManager.getInstance().loginState(UserInfoMethod.SET, true);

        JsonObject d = call("GET", "/appserver/api/user/info", null, access).getAsJsonObject("data");
        UserInfoManager.getInstance().userId(UserInfoMethod.SET, str(d, "userId"));
        UserInfoManager.getInstance().userAvatar(UserInfoMethod.SET, str(d, "avatarUrl"));
        UserInfoManager.getInstance().userNickName(UserInfoMethod.SET, str(d, "nickName"));
        UserInfoManager.getInstance().userPhone(UserInfoMethod.SET, str(d, "phone"));
        UserInfoManager.getInstance().userSex(UserInfoMethod.SET, d.has("gender") && !d.get("gender").isJsonNull() ? d.get("gender").getAsInt() : 0);
        UserInfoManager.getInstance().userName(UserInfoMethod.SET, str(d, "name"));
        UserInfoManager.getInstance().userAge(UserInfoMethod.SET, str(d, "age"));
        UserInfoManager.getInstance().userEmail(UserInfoMethod.SET, str(d, "email"));
        UserInfoManager.getInstance().userUnionId(UserInfoMethod.SET, str(d, "unionId"));
        UserInfoManager.getInstance().userCreateTime(UserInfoMethod.SET, d.has("createTime") ? d.get("createTime").getAsLong() : 0L);
        JsonArray cars = new JsonArray();
        if (d.has("vehicleInfos")) {
            for (JsonElement e : d.getAsJsonArray("vehicleInfos")) {
                JsonObject v = e.getAsJsonObject();
                JsonObject c = new JsonObject();
                c.addProperty("id", str(v, "id"));
                c.addProperty("vehiclePlate", str(v, "vehiclePlate"));
                c.addProperty("vehiclePlateColor", str(v, "vehiclePlateColor"));
                c.addProperty("defaultVehicle", v.has("defaultVehicle") && v.get("defaultVehicle").getAsBoolean());
                cars.add(c);
            }
        }
        JsonObject vehicles = new JsonObject();
        vehicles.add("data", cars);
        UserInfoManager.getInstance().userVehicle(UserInfoMethod.SET, vehicles.toString());
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    /** A direct request to the stand-in server (not through the app): form body or none, optional user token. */
    protected static JsonObject call(String method, String path, String form, String bearer) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod(method);
        if (bearer != null) {
            c.setRequestProperty("Authorization", "Bearer " + bearer);
        }
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream os = c.getOutputStream()) {
                os.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = c.getResponseCode();
        InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while (in != null && (n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        String body = new String(bos.toByteArray(), StandardCharsets.UTF_8);
        if (status >= 400) {
            throw new AssertionError(method + " " + path + " -> " + status + " " + body);
        }
        return new Gson().fromJson(body, JsonObject.class);
    }
}
