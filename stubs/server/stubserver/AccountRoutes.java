/*
 * Stand-in for the app's back end (see StubServer): sign-in, which is not rebuilt but a plain stand-in (visitor
 * token, token check and refresh, SMS code printed on the console instead of being sent, SMS login, logout), the
 * user profile (info, modify, head picture) and the user's vehicles (bind, unbind, default, list).
 * Users and their vehicles come from data/account_users.json; everything the app writes is kept in memory.
 */
package stubserver;

import static stubserver.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class AccountRoutes {

    static final String OK = "P00000";
    static final String BAD_REQUEST = "A0400";
    static final String UNAUTHORIZED = "A0401";
    static final String NOT_FOUND = "A0404";

    /** Fields of UserBean.DataDTO.VehicleInfosDTO sent back for a vehicle (engine number and VIN are kept, not sent). */
    private static final String[] VEHICLE_FIELDS = {"id", "vehiclePlate", "vehiclePlateColor", "defaultVehicle",
            "bindSource", "status", "createTime", "etcNumber", "isHasETC", "powerType", "vehicleType", "userInfoId",
            "unionId", "del"};

    /** userId -> user record (the seed's fields, vehicles in "vehicleInfos") */
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** uploaded head pictures: file name -> bytes */
    private final Map<String, byte[]> heads = new ConcurrentHashMap<>();
    private final StubServer s;

    private AccountRoutes(StubServer s) {
        this.s = s;
        JsonArray seed = StubServer.seed("account_users.json");
        for (JsonElement e : seed) {
            JsonObject u = e.getAsJsonObject();
            users.put(u.get("userId").getAsString(), u);
        }
    }

    static void register(StubServer s) {
        AccountRoutes a = new AccountRoutes(s);
        // sign-in (ApiManager: GET_VISITOR_TOKEN, CHECK_TOKEN, REFRESH_TOKEN, POST_SEND_MESSAGE_CODE, MESSAGE_LOGIN, LOGOUT)
        s.route("/appserver/authentication/device", a::visitorToken);
        s.route("/appserver/oauth/check_token", a::checkToken);
        s.route("/appserver/oauth/token", a::refreshToken);
        s.route("/appserver/api/sms/send/", a::sendSms);
        s.route("/appserver/authentication/mobile", a::smsLogin);
        s.route("/appserver/api/logout", a::logout);
        // user
        s.route("/appserver/api/user/info", a::userInfo);
        s.route("/appserver/api/user/modify", a::modify);
        s.route("/qltedp/a/app/user/modifyHead", a::modifyHead);
        s.serveFiles("/qltedp/upload/head/", a.heads);
        // vehicles
        s.route("/appserver/api/user/addVehicle", a::addVehicle);
        s.route("/appserver/api/user/unbindVehicle", a::unbindVehicle);
        s.route("/appserver/api/user/defaultVehicleInfo", a::defaultVehicle);
        s.route("/qltedp/bizUserVlp/list", a::vehicleList);
        // event tracking (ApiManager.EVENT_TRACKING): a screen's stay-time bundle
        s.route("/intelligencewxxcxV2/visitdetail/add", AccountRoutes::visit);
    }

    /** Event-tracking records received (the JSON bodies), oldest first. */
    public static final List<JsonObject> visits = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Keeps one event-tracking record: type, typeId, tableName, totalCount, pageUrl, module, stayTime. */
    private static Object visit(StubServer.Req req) {
        if (req.json == null || req.param("type") == null || req.param("stayTime") == null) {
            return reply(BAD_REQUEST, "埋点数据不完整", null);
        }
        visits.add(req.json);
        return reply(OK, "记录成功", null);
    }

    // ------------------------------------------------------------------------------------------------ sign-in

    /** Visitor token for a device: {code, msg, data: {token, deviceID}}. */
    private synchronized Object visitorToken(StubServer.Req req) {
        String device = req.param("deviceId", "deviceID", "deviceCode", "device_id", "deviceNo", "imei");
        if (device == null) {
            device = UUID.randomUUID().toString().replace("-", "");
        }
        String token = s.auth.newToken();
        s.auth.visitorTokens.put(token, device);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", token);
        data.put("deviceID", device);
        data.put("tokenType", "bearer");
        data.put("expiresIn", s.auth.expiresIn);
        data.put("scope", "guest");
        return reply(OK, "获取成功", data);
    }

    /** Checks a user (or visitor) token: active with its user, or HTTP 400 invalid_token. */
    private Object checkToken(StubServer.Req req) {
        String token = req.param("token", "access_token");
        if (token == null) {
            token = StubServer.Auth.token(req);
        } else {
            token = StubServer.Auth.bare(token);
        }
        String userId = token == null ? null : s.auth.userTokens.get(token);
        String device = token == null ? null : s.auth.visitorTokens.get(token);
        if (userId == null && device == null) {
            return oauthError(400, "invalid_token", "Token was not recognised");
        }
        Map<String, Object> m = reply(OK, "token有效", null);
        m.put("active", true);
        m.put("client_id", "app");
        m.put("exp", System.currentTimeMillis() / 1000 + s.auth.expiresIn);
        if (userId != null) {
            JsonObject u = users.get(userId);
            m.put("user_name", u == null ? userId : str(u, "phone"));
            m.put("userId", userId);
            m.put("scope", new String[]{"app"});
        } else {
            m.put("deviceID", device);
            m.put("scope", new String[]{"guest"});
        }
        return m;
    }

    /** grant_type=refresh_token: a new access token (the refresh token stays), or HTTP 400 invalid_grant. */
    private synchronized Object refreshToken(StubServer.Req req) {
        String grant = req.param("grant_type", "grantType");
        if (!"refresh_token".equals(grant)) {
            return oauthError(400, "unsupported_grant_type", "Unsupported grant type: " + grant);
        }
        String refresh = req.param("refresh_token", "refreshToken");
        String access = s.auth.refresh(refresh);
        if (access == null) {
            return oauthError(400, "invalid_grant", "Invalid refresh token: " + refresh);
        }
        return tokenReply(access, refresh, "刷新成功");
    }

    /** Sends (prints) a six-digit SMS code for a phone given as a param or after /api/sms/send/. */
    private Object sendSms(StubServer.Req req) {
        String phone = req.param("phone", "mobile", "phoneNumber", "phoneNo", "telephone", "tel");
        String tail = req.path.substring("/appserver/api/sms/send/".length());
        if (phone == null && !tail.isEmpty()) {
            phone = tail;
        }
        if (phone == null) {
            return reply(BAD_REQUEST, "手机号不能为空", null);
        }
        if (!phone.matches("1[3-9]\\d{9}")) {
            return reply(BAD_REQUEST, "手机号格式不正确", null);
        }
        String code = s.auth.newSmsCode(phone);
        System.out.println("[stubserver] SMS code for " + phone + ": " + code);
        return reply(OK, "短信已发送", null);
    }

    /** SMS login: the phone's last code, once; an unknown phone registers a new user. OAuth token reply. */
    private synchronized Object smsLogin(StubServer.Req req) {
        String phone = req.param("mobile", "phone", "phoneNumber", "phoneNo", "telephone", "tel", "username");
        String code = req.param("code", "smsCode", "sms_code", "verifyCode", "verificationCode", "captcha", "password");
        if (phone == null || code == null) {
            return oauthError(400, "invalid_request", phone == null ? "手机号不能为空" : "验证码不能为空");
        }
        String sent = s.auth.smsCodes.get(phone);
        if (sent == null || !sent.equals(code)) {
            return oauthError(400, "invalid_grant", "验证码错误");
        }
        s.auth.smsCodes.remove(phone);
        JsonObject user = null;
        for (JsonObject u : users.values()) {
            if (phone.equals(str(u, "phone"))) {
                user = u;
            }
        }
        if (user == null) {
            user = new JsonObject();
            String id = UUID.randomUUID().toString().replace("-", "");
            user.addProperty("userId", id);
            user.addProperty("phone", phone);
            user.addProperty("nickName", "用户" + phone.substring(phone.length() - 4));
            user.addProperty("name", "");
            user.addProperty("age", "");
            user.addProperty("email", "");
            user.add("gender", JsonNull.INSTANCE);
            user.add("avatar", JsonNull.INSTANCE);
            user.addProperty("unionId", "");
            user.addProperty("createTime", System.currentTimeMillis());
            user.add("vehicleInfos", new JsonArray());
            users.put(id, user);
        }
        String[] t = s.auth.issueUser(str(user, "userId"));
        return tokenReply(t[0], t[1], "登录成功");
    }

    /** Ends the caller's user session (params deviceToken, opt). */
    private Object logout(StubServer.Req req) {
        String token = StubServer.Auth.token(req);
        if (token == null || !s.auth.userTokens.containsKey(token)) {
            return reply(UNAUTHORIZED, "未登录", null);
        }
        s.auth.endUser(token);
        return reply(OK, "退出成功", null);
    }

    // ------------------------------------------------------------------------------------------------ user

    private synchronized Object userInfo(StubServer.Req req) {
        JsonObject u = currentUser(req);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("userId", str(u, "userId"));
        d.put("phone", str(u, "phone"));
        d.put("nickName", str(u, "nickName"));
        d.put("name", str(u, "name"));
        d.put("age", str(u, "age"));
        d.put("email", str(u, "email"));
        d.put("gender", u.has("gender") && !u.get("gender").isJsonNull() ? u.get("gender").getAsInt() : null);
        d.put("avatarUrl", avatarUrl(u));
        d.put("unionId", str(u, "unionId"));
        d.put("createTime", u.get("createTime").getAsLong());
        d.put("identityCard", null);
        d.put("isContract", null);
        d.put("vehicleInfos", vehicles(u));
        return reply(OK, "获取成功", d);
    }

    /** Changes the fields given (nickName, name, age, gender, email) of the signed-in user. */
    private synchronized Object modify(StubServer.Req req) {
        JsonObject u = currentUser(req);
        Map<String, String> changes = new LinkedHashMap<>();
        for (String k : new String[]{"nickName", "name", "age", "gender", "email"}) {
            String v = req.param(k);
            if (v != null) {
                changes.put(k, v.trim());
            }
        }
        if (changes.isEmpty()) {
            return reply(BAD_REQUEST, "没有要修改的内容", null);
        }
        for (Map.Entry<String, String> c : changes.entrySet()) {
            String v = c.getValue();
            switch (c.getKey()) {
                case "nickName":
                    if (v.length() < 2 || v.length() > 8) {
                        return reply(BAD_REQUEST, "昵称长度为2-8个字符", null);
                    }
                    break;
                case "name":
                    if (v.isEmpty()) {
                        return reply(BAD_REQUEST, "姓名不能为空", null);
                    }
                    break;
                case "age":
                    if (!v.matches("\\d{1,3}") || Integer.parseInt(v) > 200) {
                        return reply(BAD_REQUEST, "年龄不正确", null);
                    }
                    break;
                case "gender":
                    if (!v.matches("[012]")) {
                        return reply(BAD_REQUEST, "性别不正确", null);
                    }
                    break;
                default: // email
                    if (!v.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                        return reply(BAD_REQUEST, "邮箱格式不正确", null);
                    }
            }
        }
        for (Map.Entry<String, String> c : changes.entrySet()) {
            if ("gender".equals(c.getKey())) {
                u.addProperty("gender", Integer.parseInt(c.getValue()));
            } else {
                u.addProperty(c.getKey(), c.getValue());
            }
        }
        return reply(OK, "修改成功", null);
    }

    /** Stores a base64 head picture (params userid, headpic) and answers {status, msg, url}. */
    private synchronized Object modifyHead(StubServer.Req req) {
        String userId = req.param("userid", "userId");
        String pic = req.param("headpic", "headPic");
        Map<String, Object> m = new LinkedHashMap<>();
        JsonObject u = userId == null ? null : users.get(userId);
        byte[] bytes = null;
        if (pic != null) {
            int comma = pic.indexOf(',');
            if (pic.startsWith("data:") && comma > 0) {
                pic = pic.substring(comma + 1);
            }
            try {
                bytes = Base64.getMimeDecoder().decode(pic.replace(' ', '+'));
            } catch (IllegalArgumentException e) {
                bytes = null;
            }
        }
        String ext = bytes == null ? null : imageExtension(bytes);
        if (u == null) {
            m.put("status", "ERROR");
            m.put("msg", "用户不存在");
        } else if (pic == null) {
            m.put("status", "ERROR");
            m.put("msg", "头像不能为空");
        } else if (ext == null) {
            m.put("status", "ERROR");
            m.put("msg", "图片格式不正确");
        } else {
            String file = userId + "_" + System.currentTimeMillis() + "." + ext;
            heads.put(file, bytes);
            String url = s.url() + "/qltedp/upload/head/" + file;
            u.addProperty("avatarUrl", url);
            m.put("status", "OK");
            m.put("msg", "头像修改成功");
            m.put("url", url);
        }
        return m;
    }

    // ------------------------------------------------------------------------------------------------ vehicles

    /** Binds a vehicle to the signed-in user (engineNo, vin, vehiclePlate, vehiclePlateColor, hpzl, bindSource, status). */
    private synchronized Object addVehicle(StubServer.Req req) {
        JsonObject u = currentUser(req);
        String plate = req.param("vehiclePlate");
        String color = req.param("vehiclePlateColor");
        String engineNo = req.param("engineNo");
        String vin = req.param("vin");
        if (plate == null || !plate.matches("[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}")) {
            return reply(BAD_REQUEST, "车牌号不正确", null);
        }
        if (color == null || !color.matches("\\d{1,2}")) {
            return reply(BAD_REQUEST, "车牌颜色不正确", null);
        }
        // stored as the number it stands for ("01" -> "1"), one digit per colour as the app's screens read it
        color = String.valueOf(Integer.parseInt(color));
        // new-energy plates have 8 characters: gradient green (4), yellow-green (5) or other (9)
        if ("4".equals(color) && plate.length() != 8) {
            return reply(BAD_REQUEST, "渐变绿色车牌号为8位", null);
        }
        if (plate.length() == 8 && !color.matches("[459]")) {
            return reply(BAD_REQUEST, "车牌号与车牌颜色不符", null);
        }
        if (engineNo == null || engineNo.length() != 6 || vin == null || vin.length() != 6) {
            return reply(BAD_REQUEST, "请输入发动机号和车架号后六位", null);
        }
        for (JsonObject other : users.values()) {
            for (JsonElement e : other.getAsJsonArray("vehicleInfos")) {
                if (plate.equals(str(e.getAsJsonObject(), "vehiclePlate"))) {
                    return reply(BAD_REQUEST, other == u ? "该车辆已绑定" : "该车辆已被其他用户绑定", null);
                }
            }
        }
        JsonArray list = u.getAsJsonArray("vehicleInfos");
        JsonObject v = new JsonObject();
        v.addProperty("id", UUID.randomUUID().toString().replace("-", ""));
        v.addProperty("vehiclePlate", plate);
        v.addProperty("vehiclePlateColor", color);
        v.addProperty("engineNo", engineNo.toUpperCase());
        v.addProperty("vin", vin.toUpperCase());
        v.addProperty("defaultVehicle", list.size() == 0);
        String source = req.param("bindSource");
        v.addProperty("bindSource", source == null ? "APP" : source);
        String status = req.param("status");
        v.addProperty("status", status == null ? "1" : status);
        v.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        v.addProperty("etcNumber", "");
        v.addProperty("isHasETC", "0");
        v.addProperty("powerType", "4".equals(color) ? "2" : "1");
        // the plate type, stored as the number it stands for like the colour ("02" -> "2")
        String hpzl = req.param("hpzl");
        v.addProperty("vehicleType", hpzl == null || !hpzl.matches("\\d{1,2}") ? "1" : String.valueOf(Integer.parseInt(hpzl)));
        list.add(v);
        return reply(OK, "绑定成功", vehicle(u, v));
    }

    /** Unbinds the signed-in user's vehicle by plate; a removed default passes to the next vehicle. */
    private synchronized Object unbindVehicle(StubServer.Req req) {
        JsonObject u = currentUser(req);
        String plate = req.param("vehiclePlate");
        if (plate == null) {
            return reply(BAD_REQUEST, "车牌号不能为空", null);
        }
        if (req.intParam("status", 0) != 5) {
            return reply(BAD_REQUEST, "状态不正确", null);
        }
        JsonArray list = u.getAsJsonArray("vehicleInfos");
        for (int i = 0; i < list.size(); i++) {
            JsonObject v = list.get(i).getAsJsonObject();
            if (plate.equals(str(v, "vehiclePlate"))) {
                list.remove(i);
                if (v.get("defaultVehicle").getAsBoolean() && list.size() > 0) {
                    list.get(0).getAsJsonObject().addProperty("defaultVehicle", true);
                }
                return reply(OK, "解绑成功", null);
            }
        }
        return reply(NOT_FOUND, "未找到该车辆", null);
    }

    /** Makes a vehicle (id) of the user (userInfoId, else the signed-in user) the default one. */
    private synchronized Object defaultVehicle(StubServer.Req req) {
        String owner = req.param("userInfoId");
        String signedIn = s.auth.userId(req);
        if (signedIn == null) {
            throw new StubServer.Status(401, "登录已失效，请重新登录");
        }
        if (owner != null && !owner.equals(signedIn)) {
            return reply(BAD_REQUEST, "无权操作该车辆", null);
        }
        JsonObject u = users.get(signedIn);
        String id = req.param("id");
        JsonObject chosen = null;
        for (JsonElement e : u.getAsJsonArray("vehicleInfos")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) {
                chosen = e.getAsJsonObject();
            }
        }
        if (chosen == null) {
            return reply(NOT_FOUND, "未找到该车辆", null);
        }
        for (JsonElement e : u.getAsJsonArray("vehicleInfos")) {
            e.getAsJsonObject().addProperty("defaultVehicle", e == chosen);
        }
        return reply(OK, "设置成功", vehicle(u, chosen));
    }

    /** A user's vehicles (param userId): {status "OK", msg, data: [...]}. */
    private synchronized Object vehicleList(StubServer.Req req) {
        String userId = req.param("userId");
        Map<String, Object> m = new LinkedHashMap<>();
        if (userId == null) {
            m.put("status", "ERROR");
            m.put("msg", "userId不能为空");
            return m;
        }
        JsonObject u = users.get(userId);
        m.put("status", "OK");
        m.put("msg", "查询成功");
        m.put("data", u == null ? new ArrayList<Object>() : vehicles(u));
        return m;
    }

    // ------------------------------------------------------------------------------------------------ helpers

    private JsonObject currentUser(StubServer.Req req) {
        JsonObject u = users.get(s.auth.requireUser(req));
        if (u == null) {
            throw new StubServer.Status(401, "用户不存在");
        }
        return u;
    }

    private String avatarUrl(JsonObject u) {
        if (u.has("avatarUrl")) {
            return str(u, "avatarUrl");
        }
        String name = str(u, "avatar");
        return name.isEmpty() ? "" : s.image(name);
    }

    private List<Map<String, Object>> vehicles(JsonObject u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : u.getAsJsonArray("vehicleInfos")) {
            out.add(vehicle(u, e.getAsJsonObject()));
        }
        return out;
    }

    private Map<String, Object> vehicle(JsonObject u, JsonObject v) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : VEHICLE_FIELDS) {
            if ("userInfoId".equals(k)) {
                m.put(k, str(u, "userId"));
            } else if ("unionId".equals(k)) {
                m.put(k, str(u, "unionId"));
            } else if ("defaultVehicle".equals(k)) {
                m.put(k, v.get(k).getAsBoolean());
            } else if ("del".equals(k)) {
                m.put(k, false);
            } else {
                m.put(k, str(v, k));
            }
        }
        return m;
    }

    private Map<String, Object> tokenReply(String access, String refresh, String msg) {
        Map<String, Object> m = reply(OK, msg, null);
        m.put("access_token", access);
        m.put("token_type", "bearer");
        m.put("refresh_token", refresh);
        m.put("expires_in", s.auth.expiresIn);
        m.put("scope", "app");
        return m;
    }

    /** An OAuth-style error (HTTP status with {code, msg, error, error_description}); OkGo hands 4xx bodies to onSuccess. */
    private static Object oauthError(int status, String error, String description) {
        Map<String, Object> m = reply(status == 401 ? UNAUTHORIZED : BAD_REQUEST, description, null);
        m.put("error", error);
        m.put("error_description", description);
        return new StubServer.Reply(status, m);
    }

    static Map<String, Object> reply(String code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    static String imageExtension(byte[] b) {
        if (b.length > 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
            return "png";
        }
        if (b.length > 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) {
            return "jpg";
        }
        if (b.length > 12 && b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F' && b[8] == 'W' && b[9] == 'E') {
            return "webp";
        }
        return null;
    }
}
