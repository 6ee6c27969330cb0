/*
 * Stand-in for the app's back end (see StubServer): the routes of the Home part, registered by StubServer.
 * The home tab's banners, notices, broadcast videos and audios, short and knowledge videos, nearest toll
 * stations and scenic spots, the news list and detail, the weather reports and warnings (travel-information
 * services) and the scenic spots and oil prices of the "qltedp" services.
 * Data: data/home_*.json and the road part's toll stations (road_stations.json); image and media paths in
 * them ("/img/..", "/media/..") are answered as this server's URLs. Dates of the broadcasts, the oil week and
 * the forecasts are computed from today.
 */
package stubserver;

import static stubserver.StubServer.objects;
import static stubserver.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class HomeRoutes {

    private static final String V2 = "/intelligencewxxcxV2";

    static void register(StubServer s) {
        JsonArray notices = StubServer.seed("home_notices.json");
        JsonArray banners = StubServer.seed("home_banners.json");
        JsonObject media = StubServer.seed("home_media.json");
        JsonArray stations = StubServer.seed("road_stations.json");
        JsonArray scenic = StubServer.seed("home_scenic.json");
        JsonObject oil = StubServer.seed("home_oil.json");
        JsonObject weather = StubServer.seed("home_weather.json");

        // Banners of one scene (1 home, 3 knowledge; ServiceAreaRoutes answers 4-6), in their order.
        s.route(V2 + "/uploadVideo/queryBannerInfo", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : objects(banners)) {
                if (matches(req, "sceneType", b) && matches(req, "mediaType", b) && matches(req, "status", b)) {
                    out.add(abs(s, b));
                }
            }
            out.sort(Comparator.comparingInt(b -> b.get("orderIndex").getAsInt()));
            return data(out);
        });

        // Notices of the given types (comma separated), newest first, one page.
        s.route(V2 + "/notice/query", req -> {
            List<String> types = list(req.param("noticeTypes"));
            String range = req.param("effectRange");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject n : objects(notices)) {
                if ((types.isEmpty() || types.contains(str(n, "noticeType")))
                        && (range == null || range.isEmpty() || range.equals(str(n, "effectRange")))) {
                    JsonObject item = abs(s, n);
                    item.remove("content");
                    item.remove("images");
                    out.add(item);
                }
            }
            out.sort((a, b) -> str(b, "createTimeStr").compareTo(str(a, "createTimeStr")));
            return data(StubServer.page(out, req.intParam("page", 1), req.intParam("limit", 10)));
        });

        // One notice with its text and images.
        s.route(V2 + "/notice/getById", req -> {
            int id = req.intParam("id", 0);
            for (JsonObject n : objects(notices)) {
                if (n.get("id").getAsInt() == id) {
                    return data(abs(s, n));
                }
            }
            throw new StubServer.Status(404, "资讯不存在");
        });

        // Broadcasts: type 1 videos, type 2 audios, newest first, within staTime..endTime when given.
        s.route(V2 + "/uploadVideo/query", req -> {
            String type = req.param("type");
            String from = req.param("staTime");
            String to = req.param("endTime");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject v : objects(media.getAsJsonArray("broadcast"))) {
                JsonObject item = dated(s, v);
                String time = str(item, "createTime");
                if ((type == null || type.equals(str(v, "type")))
                        && (from == null || time.compareTo(from) >= 0) && (to == null || time.compareTo(to) <= 0)) {
                    out.add(item);
                }
            }
            out.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
            return data(out);
        });

        // 精彩导览: one page of the short videos as a plain list (empty past the end).
        s.route(V2 + "/scenicSpot/queryShortVideoPage", req -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject v : objects(media.getAsJsonArray("shortVideos"))) {
                all.add(dated(s, v));
            }
            return data(StubServer.page(all, req.intParam("page", 1), req.intParam("limit", 10)).get("items"));
        });

        // Knowledge videos whose title contains the given title (all without one).
        s.route(V2 + "/uploadVideo/queryShortVideo", req -> {
            String title = req.param("title");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject v : objects(media.getAsJsonArray("knowledge"))) {
                if (title == null || str(v, "title").contains(title)) {
                    out.add(dated(s, v));
                }
            }
            return data(out);
        });

        // Toll stations nearest first from lat/lng, distance in km.
        s.route(V2 + "/roadServiceareaDetail/nearestStation", req ->
                data(StubServer.page(nearest(s, stations, req.dblParam("lat", 0), req.dblParam("lng", 0), "lat", "lng"),
                        req.intParam("page", 1), req.intParam("limit", 10))));

        // Scenic spots nearest first from lat/lon (optionally by name), distance in km.
        s.route(V2 + "/scenicSpot/query", req -> {
            String name = req.param("scenicName");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : nearest(s, scenic, req.dblParam("lat", 0), req.dblParam("lon", 0), "lat", "lon")) {
                if (name == null || str(o, "scenicName").contains(name)) {
                    out.add(o);
                }
            }
            return data(StubServer.page(out, req.intParam("page", 1), req.intParam("limit", 10)));
        });

        // qltedp: scenic spots near longitude/latitude, nearest first, 10 a page ("index" is the page).
        s.route("/qltedp/a/app/Tour/getNearTour", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : nearest(s, scenic, req.dblParam("latitude", 0), req.dblParam("longitude", 0), "lat", "lon")) {
                JsonObject t = new JsonObject();
                t.addProperty("title", str(o, "scenicName"));
                t.addProperty("url", str(o, "url"));
                t.addProperty("jpgurl", str(o, "img1"));
                t.add("latitude", o.get("lat"));
                t.add("longitude", o.get("lon"));
                out.add(t);
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("status", "OK");
            reply.put("data", StubServer.page(out, Math.max(1, req.intParam("index", 1)), 10).get("items"));
            return reply;
        });

        // qltedp: a province's prices of the last 7 days, newest first.
        s.route("/qltedp/a/app/oilPriceWeek/getOilPriceWeek", req -> {
            String prov = req.param("prov");
            Map<String, Object> reply = new LinkedHashMap<>();
            if (prov == null || !oil.has(prov)) {
                reply.put("status", "FAIL");
                reply.put("msg", "无该省份油价");
                return reply;
            }
            JsonObject base = oil.getAsJsonObject(prov);
            JsonArray step = base.getAsJsonArray("step");
            String[] grades = {"p0", "p89", "p90", "p92", "p93", "p95", "p97"};
            List<Map<String, String>> days = new ArrayList<>();
            double change = 0;
            for (int d = 0; d < step.size(); d++) {
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DAY_OF_MONTH, -d);
                Map<String, String> day = new LinkedHashMap<>();
                day.put("ct", new SimpleDateFormat("MM-dd", Locale.CHINA).format(c.getTime()));
                day.put("prov", prov);
                for (String g : grades) {
                    day.put(g, String.format(Locale.US, "%.2f", Double.parseDouble(base.get(g).getAsString()) - change));
                }
                days.add(day);
                change += step.get(d).getAsDouble();
            }
            reply.put("status", "OK");
            reply.put("data", days);
            return reply;
        });

        // Report points inside the visible region (lat/lon its centre, northeast its corner), each with a
        // forecast every 2 hours over forecastHour hours from the current hour.
        s.route(V2 + "/weather/getWeatherReportInfo", req -> {
            double lat = req.dblParam("lat", 0);
            double lon = req.dblParam("lon", 0);
            double neLat = req.dblParam("northeastLat", lat);
            double neLon = req.dblParam("northeastLon", lon);
            double dLat = Math.abs(neLat - lat);
            double dLon = Math.abs(neLon - lon);
            int hours = Math.max(2, req.intParam("forecastHour", 24));
            Calendar now = Calendar.getInstance();
            now.set(Calendar.MINUTE, 0);
            now.set(Calendar.SECOND, 0);
            SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.CHINA);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : objects(weather.getAsJsonArray("points"))) {
                double pLat = p.get("lat").getAsDouble();
                double pLon = p.get("lon").getAsDouble();
                if (Math.abs(pLat - lat) > dLat || Math.abs(pLon - lon) > dLon) {
                    continue;
                }
                JsonObject item = p.deepCopy();
                String issued = iso.format(now.getTime());
                item.addProperty("weatherTime", issued);
                JsonArray forecast = new JsonArray();
                for (int h = 0; h < hours; h += 2) {
                    Calendar c = (Calendar) now.clone();
                    c.add(Calendar.HOUR_OF_DAY, h);
                    JsonObject f = new JsonObject();
                    f.addProperty("forecastTime", issued);
                    f.addProperty("weatherTime", iso.format(c.getTime()));
                    f.addProperty("tem", p.get("tem").getAsInt() + (h <= 12 ? h / 4 : (24 - h) / 4));
                    f.addProperty("vis", p.get("vis").getAsInt());
                    f.addProperty("pre", p.get("pre").getAsDouble());
                    f.add("windDirection", p.get("windDirection"));
                    f.add("windLevel", p.get("windLevel"));
                    forecast.add(f);
                }
                item.add("forecastList", forecast);
                out.add(item);
            }
            return data(out);
        });

        // Weather warnings, newest first.
        s.route(V2 + "/weather/getWeatherWarninfo", req -> {
            List<JsonObject> out = objects(weather.getAsJsonArray("warnings"));
            out.sort((a, b) -> str(b, "earlyWorningIssueDate").compareTo(str(a, "earlyWorningIssueDate")));
            return data(out);
        });
    }

    // ------------------------------------------------------------------------------------------------ helpers

    static Map<String, Object> data(Object data) {
        return AccountRoutes.reply("P00000", "success", data);
    }

    static List<String> list(String commaSeparated) {
        List<String> out = new ArrayList<>();
        if (commaSeparated != null) {
            for (String t : commaSeparated.split(",")) {
                if (!t.trim().isEmpty()) {
                    out.add(t.trim());
                }
            }
        }
        return out;
    }

    /** True when the request does not name the field or names the record's value. */
    static boolean matches(StubServer.Req req, String key, JsonObject o) {
        String v = req.param(key);
        return v == null || v.isEmpty() || v.equals(str(o, key));
    }

    /** A copy whose "/img/.." and "/media/.." paths are this server's URLs. */
    static JsonObject abs(StubServer s, JsonObject o) {
        JsonObject c = o.deepCopy();
        for (Map.Entry<String, JsonElement> e : c.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
                String t = v.getAsString();
                if (t.startsWith("/img/") || t.startsWith("/media/")) {
                    e.setValue(new JsonPrimitive(s.url() + t));
                }
            } else if (v.isJsonArray()) {
                JsonArray a = new JsonArray();
                for (JsonElement x : v.getAsJsonArray()) {
                    a.add(x.isJsonObject() ? abs(s, x.getAsJsonObject()) : x);
                }
                e.setValue(a);
            }
        }
        return c;
    }

    /** abs() plus createTime = daysAgo days before now at 08:00. */
    static JsonObject dated(StubServer s, JsonObject v) {
        JsonObject item = abs(s, v);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -v.get("daysAgo").getAsInt());
        c.set(Calendar.HOUR_OF_DAY, 8);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        item.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(c.getTime()));
        item.remove("daysAgo");
        return item;
    }

    /** StubServer.nearest over the records (distance in km, 2 decimals), as copies with this server's URLs. */
    static List<JsonObject> nearest(StubServer s, JsonArray records, double lat, double lng, String latKey, String lngKey) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : StubServer.nearest(objects(records), lat, lng, latKey, lngKey, 2)) {
            out.add(abs(s, o));
        }
        return out;
    }
}
