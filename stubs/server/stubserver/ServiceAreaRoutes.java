/*
 * Stand-in for the app's back end (see StubServer): the routes of the ServiceArea part (service tab, service-area
 * list and detail, charging, fuel, shops, restaurants, driver homes, mother-and-baby rooms, check-in, handmade,
 * one-key rescue and my location), registered by StubServer. Data: stubs/server/data/servicearea_*.json.
 * Image names "img:x" in the data become this server's placeholder URLs.
 */
package stubserver;

import static stubserver.StubServer.objects;
import static stubserver.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

public class ServiceAreaRoutes {

    static final String P = "/intelligencewxxcxV2/";
    /** A point farther than this from every road is "not on a highway". */
    static final double ON_ROAD_METRES = 800;

    /** Rescue reports received (in memory), newest last. */
    public static final List<JsonObject> RESCUES = new CopyOnWriteArrayList<>();

    static void register(StubServer s) {
        JsonArray areas = StubServer.seed("servicearea_areas.json");
        JsonObject support = StubServer.seed("servicearea_support.json");
        JsonArray roads = StubServer.seed("servicearea_roads.json");
        JsonArray banners = StubServer.seed("servicearea_banners.json");
        JsonObject handmade = StubServer.seed("servicearea_handmade.json");
        JsonObject oilPrice = StubServer.seed("servicearea_oilprice.json");
        JsonArray tollStations = StubServer.seed("road_stations.json");
        List<JsonObject> clockIns = new CopyOnWriteArrayList<>(objects(StubServer.seed("servicearea_clockin.json")));
        Map<String, byte[]> photos = new ConcurrentHashMap<>();

        // ---- service areas: nearest first, with the list's open/control tabs, close reason and name search
        s.route(P + "roadServiceareaDetail/nearestServicearea", req -> {
            String closed = req.param("closed");
            String reason = req.param("closeReason");
            String search = req.param("searchContent");
            List<JsonObject> list = nearest(objects(areas), req, "lat", "lng", a ->
                    (empty(closed) || "-1".equals(closed) || closed.equals(str(a, "closed")))
                            && (empty(reason) || reason.equals(str(a, "closeReason")))
                            && (empty(search) || str(a, "serviceareaName").contains(search)), 2);
            return reply(s, StubServer.page(list, req.intParam("page", 1), req.intParam("limit", 10)));
        });
        // nearby on the service tab's ticker: the 4 nearest toll stations first, then the 4 nearest service areas
        // (the tab opens the station list for the first four names and the service-area list for the rest)
        if (previous(s, P + "station/getNearStationArea") == null) {
            s.route(P + "station/getNearStationArea", req -> {
                List<JsonObject> names = new ArrayList<>();
                for (JsonObject o : nearest(objects(tollStations), req, "lat", "lng", o -> true, 2).subList(0, Math.min(4, tollStations.size()))) {
                    names.add(name(str(o, "name")));
                }
                for (JsonObject o : nearest(objects(areas), req, "lat", "lng", o -> true, 2).subList(0, 4)) {
                    names.add(name(str(o, "serviceareaName") + "（" + str(o, "directionName") + "）"));
                }
                return reply(s, names);
            });
        }
        s.route(P + "roadServiceareaDetail/queryControlCount", req -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("openCount", count(areas, a -> "1".equals(str(a, "closed"))));
            m.put("controlCount", count(areas, a -> "0".equals(str(a, "closed"))));
            m.put("construction", count(areas, a -> "道路施工".equals(str(a, "closeReason"))));
            m.put("control", count(areas, a -> "交通管制".equals(str(a, "closeReason"))));
            m.put("accident", count(areas, a -> "交通事故".equals(str(a, "closeReason"))));
            m.put("meteorology", count(areas, a -> "恶劣天气".equals(str(a, "closeReason"))));
            return reply(s, m);
        });
        // usable charging equipment of one service area (serviceId = the area's detail id)
        s.route(P + "ThirdFacility/getXcxThirdFacilityCount", req -> {
            String id = required(req, "serviceId");
            int equipment = 0, connectors = 0;
            for (JsonObject c : objects(support.getAsJsonArray("charge"))) {
                if (id.equals(str(c, "serviceareaDetailId"))) {
                    for (JsonObject pile : objects(c.getAsJsonArray("piles"))) {
                        int free = pile.get("freeNum").getAsInt();
                        connectors += free;
                        equipment += free > 0 ? 1 : 0;
                    }
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("equipmentUsable", equipment);
            m.put("connectorUsable", connectors);
            return reply(s, m);
        });

        // ---- facilities of the service areas: list (filter by area, sort, page) and the areas that have a record of one
        supportRoutes(s, areas, support, "trade", "queryTrade", "queryTradeServiceareaList", 2);
        supportRoutes(s, areas, support, "oil", "queryOil", "queryOilServiceareaList", 2);
        supportRoutes(s, areas, support, "restaurant", "queryRestaurant", "queryRestaurantServiceareaList", 0);
        supportRoutes(s, areas, support, "driverHome", "queryDriverHome", "queryDriverHomeServiceareaList", 0);
        supportRoutes(s, areas, support, "babyRoom", "queryBabyRoom", "queryBabyRoomServiceareaList", 0);
        supportRoutes(s, areas, support, "charge", "queryCharge", "queryChargeServiceareaList", 0);
        s.route(P + "serviceareaSupport/queryChargeDetail", req -> {
            JsonObject station = byKey(support.getAsJsonArray("charge"), "stationId", required(req, "stationId"));
            if (station == null) {
                throw new StubServer.Status(404, "no such station");
            }
            return reply(s, station.getAsJsonArray("piles"));
        });
        s.route(P + "serviceareaSupport/getOilPrice", req -> reply(s, oilPrice));

        // ---- banners of the service tab (4), driver homes (5) and mother-and-baby rooms (6); other scenes go on
        Object before = previous(s, P + "uploadVideo/queryBannerInfo");
        s.route(P + "uploadVideo/queryBannerInfo", req -> {
            int scene = req.intParam("sceneType", 0);
            if (scene < 4 || scene > 6) {
                if (before != null) {
                    return ((StubServer.Handler) before).handle(req);
                }
                return reply(s, new JsonArray());
            }
            JsonArray out = new JsonArray();
            for (JsonObject b : objects(banners)) {
                if (b.get("sceneType").getAsInt() == scene) {
                    out.add(b);
                }
            }
            return reply(s, out);
        });

        // ---- check-in: the list (newest first), a post with an optional photo, and the photos posted
        s.route(P + "serviceareaSupport/queryClockInList", req -> {
            List<JsonObject> list = new ArrayList<>(clockIns);
            list.sort(Comparator.comparingLong((JsonObject o) -> o.get("createTime").getAsLong()).reversed());
            return reply(s, list);
        });
        s.route(P + "serviceareaSupport/clockIn", req -> {
            String json = required(req, "highSpeedClockIn");
            JsonObject in = JsonParser.parseString(json).getAsJsonObject();
            String content = str(in, "content");
            if (content.length() < 2 || content.length() > 500) {
                throw new StubServer.Status(400, "content must have 2-500 characters");
            }
            JsonObject rec = new JsonObject();
            rec.addProperty("createTime", System.currentTimeMillis());
            rec.addProperty("userName", str(in, "userName"));
            rec.addProperty("userId", str(in, "userId"));
            rec.addProperty("phone", str(in, "phone"));
            rec.addProperty("content", content);
            rec.addProperty("location", str(in, "location"));
            rec.addProperty("lat", str(in, "lat"));
            rec.addProperty("lng", str(in, "lng"));
            byte[] photo = req.files.get("file");
            String file = "";
            if (photo != null && photo.length > 0) {
                String ext = AccountRoutes.imageExtension(photo);
                file = "clockin" + (clockIns.size() + 1) + "_" + System.currentTimeMillis() + "." + (ext == null ? "jpg" : ext);
                photos.put(file, photo);
                file = s.url() + P + "serviceareaSupport/clockInPhoto/" + file;
            }
            rec.addProperty("imgUrl", file);
            clockIns.add(rec);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("msg", "打卡成功");
            return reply(s, m);
        });
        s.serveFiles(P + "serviceareaSupport/clockInPhoto/", photos);

        // ---- Shandong handmade: the shops nearest first, and one shop by its service-area id
        s.route(P + "handMade/find", req -> {
            if (empty(req.header("Authorization"))) {
                throw new StubServer.Status(401, "no token");
            }
            List<JsonObject> shops = new ArrayList<>();
            for (JsonObject shop : objects(handmade.getAsJsonArray("shops"))) {
                JsonObject area = byKey(areas, "serviceareaId", str(shop, "serviceId"));
                JsonObject o = shop.deepCopy();
                o.addProperty("roadName", str(area, "roadName"));
                o.addProperty("lat", area.get("lat").getAsDouble());
                o.addProperty("lng", area.get("lng").getAsDouble());
                shops.add(o);
            }
            JsonObject data = new JsonObject();
            data.add("banners", handmade.get("banners"));
            data.add("introduce", handmade.get("introduce"));
            data.add("video", handmade.get("video"));
            data.add("services", toArray(nearest(shops, req, "lat", "lng", o -> true, 2)));
            return reply(s, data);
        });
        s.route(P + "makeservicecontroller/query", req -> {
            JsonObject shop = byKey(handmade.getAsJsonArray("shops"), "serviceId", required(req, "serviceId"));
            JsonArray out = new JsonArray();
            if (shop != null) {
                out.add(shop);
            }
            return reply(s, out);
        });

        // ---- the road and stake at a point (one-key rescue and my location) and the rescue report
        s.route(P + "reference/getPointInfo", req -> reply(s,
                pointInfo(roads, req.dblParam("latY", 0), req.dblParam("lngX", 0))));
        s.route(P + "rescue/rescueInfo", req -> {
            String phone = required(req, "phone");
            if (!phone.matches("1\\d{10}")) {
                throw new StubServer.Status(400, "bad phone");
            }
            JsonObject rec = new JsonObject();
            for (String k : new String[]{"phone", "caseType", "caseLocationRoute", "caseLocationMileage", "contactPhone",
                    "informerPhone", "lat", "lng", "id", "orgId", "orgName"}) {
                rec.addProperty(k, req.param(k));
            }
            RESCUES.add(rec);
            JsonObject out = new JsonObject();
            out.addProperty("code", "P00000");
            out.addProperty("msg", "救援信息已提交，" + req.param("orgName") + "将尽快与您联系");
            return out;
        });
    }

    /**
     * One facility kind: its paged list (serviceareaDetailId filters, orderCase 3 = nearest first, otherwise the
     * recommended order of the data) and the list of service areas that have a record of one.
     */
    static void supportRoutes(StubServer s, JsonArray areas, JsonObject support, String kind, String listPath,
                              String areasPath, int decimals) {
        JsonArray all = support.getAsJsonArray(kind);
        s.route(P + "serviceareaSupport/" + listPath, req -> {
            String areaId = req.param("serviceareaDetailId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject f : objects(all)) {
                if (empty(areaId) || "-1".equals(areaId) || areaId.equals(str(f, "serviceareaDetailId"))) {
                    JsonObject o = withArea(f, byKey(areas, "id", str(f, "serviceareaDetailId")), kind);
                    o.addProperty("_order", list.size());
                    list.add(o);
                }
            }
            String latKey = "charge".equals(kind) ? "stationLat" : "lat";
            String lngKey = "charge".equals(kind) ? "stationLng" : "lng";
            boolean nearestFirst = "3".equals(req.param("orderCase"));
            List<JsonObject> out = nearest(list, req, latKey, lngKey, o -> true, decimals);
            if (!nearestFirst) {
                out.sort(Comparator.comparingInt(o -> o.get("_order").getAsInt()));
            }
            out.forEach(o -> o.remove("_order"));
            return reply(s, StubServer.page(out, req.intParam("page", 1), req.intParam("limit", 10)));
        });
        s.route(P + "serviceareaSupport/" + areasPath, req -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : objects(areas)) {
                if (byKey(all, "serviceareaDetailId", str(a, "id")) != null) {
                    JsonObject o = new JsonObject();
                    o.addProperty("serviceareaName", str(a, "serviceareaName"));
                    o.addProperty("serviceareaDetailId", str(a, "id"));
                    o.addProperty("serviceareaId", str(a, "serviceareaId"));
                    o.addProperty("directionName", str(a, "directionName"));
                    out.add(o);
                }
            }
            return reply(s, out);
        });
    }

    /** A facility record completed from its service area (name, direction, road, position). */
    static JsonObject withArea(JsonObject f, JsonObject area, String kind) {
        JsonObject o = f.deepCopy();
        o.addProperty("serviceareaName", str(area, "serviceareaName"));
        o.addProperty("directionName", str(area, "directionName"));
        o.addProperty("roadName", str(area, "roadName"));
        double lat = area.get("lat").getAsDouble(), lng = area.get("lng").getAsDouble();
        if ("charge".equals(kind)) {
            o.addProperty("stationLat", lat);
            o.addProperty("stationLng", lng);
            o.addProperty("address", str(area, "serviceareaName") + "（" + str(area, "directionName") + "）");
            int total = 0, free = 0;
            for (JsonObject pile : objects(o.getAsJsonArray("piles"))) {
                total += pile.get("total").getAsInt();
                free += pile.get("freeNum").getAsInt();
            }
            o.addProperty("total", total);
            o.addProperty("freeNum", free);
            o.remove("piles");
        } else {
            o.addProperty("lat", lat);
            o.addProperty("lng", lng);
        }
        return o;
    }

    /** The matching records nearest first from the request's lat/lng, each with "distance" in km. */
    static List<JsonObject> nearest(List<JsonObject> list, StubServer.Req req, String latKey, String lngKey,
                                    Predicate<JsonObject> keep, int decimals) {
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject o : list) {
            if (keep.test(o)) {
                kept.add(o);
            }
        }
        return StubServer.nearest(kept, req.dblParam("lat", 0), req.dblParam("lng", req.dblParam("lon", 0)), latKey, lngKey, decimals);
    }

    /**
     * The road and stake at a point: the nearest road segment within ON_ROAD_METRES, with the stake counted along
     * the road from its first point. Off every road the reply keeps the off-road shape (empty strings).
     */
    static JsonObject pointInfo(JsonArray roads, double lat, double lng) {
        JsonObject best = null;
        double bestDist = Double.MAX_VALUE, bestKm = 0;
        for (JsonObject road : objects(roads)) {
            JsonArray pts = road.getAsJsonArray("points");
            double km = road.get("startKm").getAsDouble();
            for (int i = 0; i + 1 < pts.size(); i++) {
                double aLat = pts.get(i).getAsJsonArray().get(0).getAsDouble(), aLng = pts.get(i).getAsJsonArray().get(1).getAsDouble();
                double bLat = pts.get(i + 1).getAsJsonArray().get(0).getAsDouble(), bLng = pts.get(i + 1).getAsJsonArray().get(1).getAsDouble();
                // project onto the segment in a local flat frame
                double kx = Math.cos(Math.toRadians(lat));
                double dx = (bLng - aLng) * kx, dy = bLat - aLat;
                double t = ((lng - aLng) * kx * dx + (lat - aLat) * dy) / Math.max(dx * dx + dy * dy, 1e-12);
                t = Math.max(0, Math.min(1, t));
                double pLat = aLat + t * (bLat - aLat), pLng = aLng + t * (bLng - aLng);
                double d = StubServer.distance(lat, lng, pLat, pLng);
                double seg = StubServer.distance(aLat, aLng, bLat, bLng) / 1000;
                if (d < bestDist) {
                    bestDist = d;
                    best = road;
                    bestKm = km + t * seg;
                }
                km += seg;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("doublePointInfo", "");
        if (best == null || bestDist > ON_ROAD_METRES) {
            data.addProperty("roadCode", "");
            data.addProperty("roadName", "");
            data.addProperty("roadInfo", "");
            data.addProperty("mileage", "");
            data.addProperty("directionInfo", "");
            return data;
        }
        long metres = Math.round(bestKm * 1000);
        String mileage = String.format(Locale.ROOT, "%d.%03d", metres / 1000, metres % 1000);
        data.addProperty("roadCode", str(best, "roadCode"));
        data.addProperty("roadName", str(best, "roadName"));
        data.addProperty("roadInfo", String.format(Locale.ROOT, "%s%s K%d+%03d", str(best, "roadCode"), str(best, "roadName"), metres / 1000, metres % 1000));
        data.addProperty("mileage", mileage);
        JsonArray comp = new JsonArray();
        JsonObject c = new JsonObject();
        c.addProperty("belongCompany", str(best, "company"));
        c.addProperty("belongOrgId", str(best, "orgId"));
        c.addProperty("phone", str(best, "phone"));
        c.addProperty("remark", "");
        comp.add(c);
        data.add("belCompInfo", comp);
        JsonArray dirs = new JsonArray();
        for (String[] d : new String[][]{{"上行", "1"}, {"下行", "2"}}) {
            JsonObject o = new JsonObject();
            o.addProperty("dirName", d[0]);
            o.addProperty("dirCode", d[1]);
            dirs.add(o);
        }
        data.add("directionInfo", dirs);
        return data;
    }

    // ------------------------------------------------------------------------------------------------ helpers

    static JsonObject name(String name) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        return o;
    }

    /** {"code":"P00000","data": data} with the data's image names turned into this server's URLs. */
    static String reply(StubServer s, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", "P00000");
        m.put("data", data);
        return StubServer.gson().toJson(m)
                .replaceAll("img:([A-Za-z0-9_]+)", s.image("$1"))
                .replaceAll("video:([A-Za-z0-9_]+)", s.url() + "/video/$1.mp4");
    }

    /** The handler registered before for a path (another part's), or null. */
    static Object previous(StubServer s, String path) {
        return s.routed(path);
    }

    static JsonArray toArray(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    static JsonObject byKey(JsonArray a, String key, String value) {
        for (JsonElement e : a) {
            if (value != null && value.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static int count(JsonArray a, Predicate<JsonObject> p) {
        int n = 0;
        for (JsonObject o : objects(a)) {
            n += p.test(o) ? 1 : 0;
        }
        return n;
    }

    static boolean empty(String v) {
        return v == null || v.isEmpty();
    }

    static String required(StubServer.Req req, String name) {
        String v = req.param(name);
        if (empty(v)) {
            throw new StubServer.Status(400, "missing " + name);
        }
        return v;
    }
}
