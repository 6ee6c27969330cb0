/*
 * Sends requests through OkGoUtils to an echo route on the shared stub server and checks what
 * arrives there and what the listener receives. setUp registers the route and stores a fixed
 * visitor token, device id and scope in UserInfoManager, so every header the client derives from
 * them is predictable. The listener turns both callbacks into prefixed strings in results, which
 * keeps their order checkable. Each test fires its calls, then waitHttp blocks until the app's
 * HTTP clients are quiet and the main looper has delivered the callbacks; only after that are
 * received and results asserted.
 */
package com.belrero.shandonggst.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belrero.shandonggst.AppTestBase;
import com.belrero.shandonggst.core.http.OkGoUtils;
import com.belrero.shandonggst.core.http.OnResultListener;
import com.belrero.shandonggst.core.manager.UserInfoManager;
import com.belrero.shandonggst.core.manager.UserInfoMethod;
import com.belrero.shandonggst.core.util.Utils;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/**
 * Requests through OkGoUtils/OkGoAssistUtils as the models send them: headers and sign, the parameter rules,
 * the 403 page and the error text handed to onError.
 */
public class OkGoRequestTest extends AppTestBase {

    /**
     * Requests are addressed under this host, yet the tests expect them at the stub server's
     * route, so only the path is ever checked.
     */
    private static final String HOST = "https://gateway.example";
    /**
     * Requests seen by the echo route, in arrival order; JUnit makes a new instance per test, so
     * the list starts empty each time.
     */
    private final List<StubServer.Req> received = new ArrayList<>();
    /**
     * Callback outcomes as success: or error: strings; an empty list after waitHttp means neither
     * callback ran.
     */
    private final List<String> results = new ArrayList<>();

    private final OnResultListener listener = new OnResultListener() {
        @Override
        public void onSuccess(String info) {
            results.add("success:" + info);
        }

        @Override
        public void onError(String error) {
            results.add("error:" + error);
        }
    };

    @Before
    public void setUp() {
        // The handler captures this instance's received list, so registering the route again
        // before each test points it at the current test.
        server.route("/appserver/core-test/echo", req -> {
            received.add(req);
            return "{\"code\":\"P00000\"}";
        });
        // Known values here make the token, sign, scope and deviceID headers checkable exactly.
        UserInfoManager um = UserInfoManager.getInstance();
        um.visitToken(UserInfoMethod.SET, "visit-abc", false);
        um.deviceId(UserInfoMethod.SET, "device-7");
        um.tokenScope(UserInfoMethod.SET, "guest");
    }

    @Test
    public void sendsSignedHeadersWithVisitorOrUserAuthorization() throws Exception {
        // LinkedHashMap keeps page before name; the null value shows how a missing value is
        // serialised.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("page", 2);
        params.put("name", null);
        OkGoUtils.getInstance().get(HOST + "/appserver/core-test/echo", null, params, "v1", listener);
        waitHttp();

        assertEquals(1, received.size());
        StubServer.Req req = received.get(0);
        // The sign is recomputed from the timestamp header, so the test does not depend on the
        // clock.
        String timestamp = req.header("timestamp");
        assertEquals("Bearer visit-abc", req.header("token"));
        assertTrue(Math.abs(System.currentTimeMillis() - Long.parseLong(timestamp)) < 60_000);
        // The sign is the MD5 hex of token header, timestamp and URL path, with the host and the
        // page/name query left out.
        assertEquals(md5("Bearer visit-abc" + timestamp + "/appserver/core-test/echo"), req.header("sign"));
        assertEquals("guest", req.header("scope"));
        assertEquals("android", req.header("ostype"));
        assertEquals("1.0.7", req.header("appVersion"));
        assertEquals("device-7", req.header("deviceID"));
        assertEquals("Bearer visit-abc", req.header("Authorization"));
        // each entry is its own parameter, a null value is sent as "null"
        assertEquals("2", req.param("page"));
        assertEquals("null", req.param("name"));
        assertEquals("success:{\"code\":\"P00000\"}", results.get(0));

        // With a user token stored and login state true, Authorization switches to the user token
        // while the token header keeps the visitor token.
        UserInfoManager.getInstance().userToken(UserInfoMethod.SET, "user-xyz", false);
        UserInfoManager.getInstance().loginState(UserInfoMethod.SET, true);
        OkGoUtils.getInstance().get(HOST + "/appserver/core-test/echo", null, null, "v1", listener);
        waitHttp();
        assertEquals("Bearer user-xyz", received.get(1).header("Authorization"));
        assertEquals("Bearer visit-abc", received.get(1).header("token"));
    }

    @Test
    public void jsonKeyPacksTheMapAndUpJsonSendsAJsonBody() {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("plate", "鲁A12345");
        // post with the key data packs the whole map as one JSON string under that key; upJson
        // sends the map as the request body.
        OkGoUtils.getInstance().post(HOST + "/appserver/core-test/echo", "data", params, "v1", listener);
        OkGoUtils.getInstance().upJson(HOST + "/appserver/core-test/echo", params, "v1", listener);
        waitHttp();

        assertEquals(2, received.size());
        // Both calls are in flight together, so the arrival order is not fixed; the request
        // carrying a data parameter is the form one.
        StubServer.Req form = received.get(0).param("data") != null ? received.get(0) : received.get(1);
        StubServer.Req json = form == received.get(0) ? received.get(1) : received.get(0);
        // Compared as parsed JSON, so key order and spacing do not matter.
        assertEquals(JsonParser.parseString("{\"plate\":\"鲁A12345\"}"), JsonParser.parseString(form.param("data")));
        // The map's own keys must not also be sent as separate parameters.
        assertNull(form.param("plate"));
        assertEquals(JsonParser.parseString("{\"plate\":\"鲁A12345\"}"), JsonParser.parseString(json.body));
    }

    @Test
    public void forbiddenPageToastsAndReachesNoCallback() {
        // The route answers with an HTML page titled 403 Forbidden; the client must show the fixed
        // network-restriction toast and call neither listener method.
        server.route("/appserver/core-test/forbidden", req -> "<html><head><title>403 Forbidden</title></head></html>");
        OkGoUtils.getInstance().get(HOST + "/appserver/core-test/forbidden", null, null, "v1", listener);
        waitHttp();

        assertTrue(results.isEmpty());
        assertEquals("由于访问异常，当前网络已被限制，请尝试更换网络或者联系管理员", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverErrorGivesTheDiagnosticText() {
        server.route("/appserver/core-test/broken", req -> {
            // Throwing StubServer.Status from a handler makes the server answer with that code,
            // which the error text below must report as code=500.
            throw new StubServer.Status(500);
        });
        String url = HOST + "/appserver/core-test/broken";
        OkGoUtils.getInstance().get(url, null, null, "v1", listener);
        waitHttp();

        assertEquals(1, results.size());
        String text = results.get(0);
        // The error text has a header line, the failing URL, the raw Response (its toString
        // carries code=500) and the exception; only these fixed markers are checked, not the
        // exception message.
        assertTrue(text, text.startsWith("error:\n===== 接口返回 Error =====\n===== 错误接口地址：" + url + " =====\n"));
        assertTrue(text, text.contains("===== 错误原因 RawResponse：Response{") && text.contains("code=500"));
        assertTrue(text, text.contains("===== 错误原因 Exception："));
    }

    @Test
    public void splicingResultJsonKeepsObjectsAndWrapsArrays() {
        String object = "{\"code\":\"P00000\",\"data\":{\"items\":[1,2]}}";
        // An object body is returned unchanged, a top-level array is wrapped as {"data":[...]},
        // and non-JSON input gives an empty string.
        assertEquals(object, Utils.splicingResultJson(object));
        assertEquals("{\"data\":[{\"id\":1}]}", Utils.splicingResultJson("[{\"id\":1}]"));
        assertEquals("", Utils.splicingResultJson("<html>bad gateway</html>"));
    }

    private static String md5(String s) throws Exception {
        // BigInteger with signum 1 keeps a digest whose first bit is set positive, and %032x
        // restores leading zeros, so a digest starting with byte 0x0f still yields 32 digits
        // beginning 0f.
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, d));
    }
}
