/*
 * Stand-in for the app's back end (see StubServer): the routes of the Road part -- road events, toll
 * stations, interchanges, hourly station flow, road-condition subscriptions and the toll-fee estimate.
 * Data: road_stations.json, road_events.json, road_hubs.json, road_estimate_stations.json; subscriptions
 * live in memory, one list per token.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class RoadRoutes {

    private static final String V2 = "/intelligencewxxcxV2";

    /** Subscriptions per token. */
    private static final Map<String, List<Map<String, Object>>> SUBSCRIPTIONS = new LinkedHashMap<>();
    private static int nextSubscriptionId = 1;

    private RoadRoutes() {
    }

    static void register(StubServer s) {
        JsonArray stations = StubServer.seed("road_stations.json").getAsJsonArray();
        JsonArray events = StubServer.seed("road_events.json").getAsJsonArray();
        JsonArray hubs = StubServer.seed("road_hubs.json").getAsJsonArray();
        JsonArray estimateStations = StubServer.seed("road_estimate_stations.json").getAsJsonArray();

        // Road events: a bare array, at both hosts' paths.
        s.route(V2 + "/manorJtMap/getProvinceEvtInfo", req -> events);
        s.route("/wxxcx/manorJtMap/getProvinceEvtInfo", req -> events);
        // All toll stations: a bare array for the event join, wrapped under data for subscriptions.
        s.route("/wxxcx/manorJtMap/findAllStations", req -> stations);
        s.route(V2 + "/manorJtMap/findAllStations", req -> ok(stations));
        s.route(V2 + "/manorJtMap/findAllOverPasses", req -> ok(hubs));

        // Toll stations by type, cause, name, nearest first, paged, with the counts of each kind.
        s.route(V2 + "/station/getStationInfo", req -> {
            String type = orEmpty(req.param("type"));
            String childrenType = orEmpty(req.param("childrenType"));
            String search = orEmpty(req.param("searchContent"));
            double lat = req.dblParam("lat", 0);
            double lng = req.dblParam("lng", 0);
            List<JsonObject> named = new ArrayList<>();
            for (JsonElement e : stations) {
                JsonObject st = e.getAsJsonObject().deepCopy();
                if (!search.isEmpty() && !st.get("name").getAsString().contains(search)) {
                    continue;
                }
                double km = StubServer.distance(lat, lng, st.get("lat").getAsDouble(), st.get("lng").getAsDouble()) / 1000;
                st.addProperty("distance", Math.round(km * 100) / 100.0);
                named.add(st);
            }
            named.sort(Comparator.comparingDouble(o -> o.get("distance").getAsDouble()));
            List<JsonObject> shown = new ArrayList<>();
            int normal = 0, control = 0, close = 0, restriction = 0;
            Map<String, Integer> causes = new LinkedHashMap<>();
            for (JsonObject st : named) {
                String status = st.get("status").getAsString();
                String kind = kind(status);
                if ("normal".equals(kind)) {
                    normal++;
                } else {
                    control++;
                    if ("close".equals(kind)) {
                        close++;
                    } else {
                        restriction++;
                    }
                    // The cause counts belong to the chosen closed/restriction level, else to all.
                    if (!("close".equals(type) || "restriction".equals(type)) || type.equals(kind)) {
                        causes.merge(st.get("causeType").getAsString(), 1, Integer::sum);
                    }
                }
                boolean typeOk = type.isEmpty() || "all".equals(type) || type.equals(kind)
                        || ("control".equals(type) && !"normal".equals(kind));
                boolean causeOk = childrenType.isEmpty() || childrenType.equals(st.get("causeType").getAsString());
                if (typeOk && causeOk) {
                    shown.add(st);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>(StubServer.page(shown, req.intParam("page", 1), req.intParam("limit", 10)));
            data.put("normalCount", normal);
            data.put("controlCount", control);
            data.put("closeCount", close);
            data.put("restrictionCount", restriction);
            data.put("constructionsCount", causes.getOrDefault("construction", 0));
            data.put("trafficControlCount", causes.getOrDefault("trafficControl", 0));
            data.put("accidentCount", causes.getOrDefault("accident", 0));
            data.put("weatherCount", causes.getOrDefault("weather", 0));
            return ok(data);
        });

        // Hourly traffic flow of one station: 24 hours from a curve scaled by the station id;
        // a closed or unknown station has no flow.
        s.route(V2 + "/toll/exenFlowHour", req -> {
            JsonObject st = ServiceAreaRoutes.byKey(stations, "id", req.param("stationId"));
            List<Map<String, Object>> hours = new ArrayList<>();
            for (int h = 0; h < 24; h++) {
                int base = st == null || "close".equals(st.get("status").getAsString()) ? 0 : (int) (40 + 60 * Math.sin(Math.PI * (h - 4) / 16.0)) * (1 + Integer.parseInt(st.get("id").getAsString()) % 3);
                int en = Math.max(0, base);
                int ex = Math.max(0, base - 10);
                Map<String, Object> hour = new LinkedHashMap<>();
                hour.put("data_hour", h);
                hour.put("en_flow", en);
                hour.put("ex_flow", ex);
                hour.put("total_flow", en + ex);
                hours.add(hour);
            }
            return ok(hours);
        });

        // Subscriptions: add (form or JSON body), list, cancel (replies with what remains).
        s.route(V2 + "/subscribe/addSubscribe", req -> {
            String station = orEmpty(req.param("station"));
            String time = orEmpty(req.param("time"));
            if (station.isEmpty() || time.isEmpty()) {
                return ok("");
            }
            Map<String, Object> sub = new LinkedHashMap<>();
            String id = "S" + (nextSubscriptionId++);
            sub.put("id", id);
            sub.put("stationName", station);
            sub.put("time", time);
            subscriptions(StubServer.Auth.token(req)).add(sub);
            return ok(id);
        });
        s.route(V2 + "/subscribe/querySubscribeList", req -> ok(subscriptions(StubServer.Auth.token(req))));
        s.route(V2 + "/subscribe/cancelSubscribe", req -> {
            List<Map<String, Object>> list = subscriptions(StubServer.Auth.token(req));
            if (!list.removeIf(sub -> sub.get("id").equals(req.param("id")))) {
                throw new StubServer.Status(404);
            }
            return ok(list);
        });

        // Toll-fee estimate: provinces, stations by province and name, and the fee.
        s.route(V2 + "/traffic/getBrandByStationName", req -> {
            List<Map<String, Object>> brands = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (JsonElement e : estimateStations) {
                String brand = e.getAsJsonObject().get("brandName").getAsString();
                if (!seen.contains(brand)) {
                    seen.add(brand);
                    Map<String, Object> b = new LinkedHashMap<>();
                    b.put("brandName", brand);
                    brands.add(b);
                }
            }
            return ok(brands);
        });
        s.route(V2 + "/traffic/stationfind", req -> {
            String brand = orEmpty(req.param("brandName"));
            String name = orEmpty(req.param("stationName"));
            List<Map<String, Object>> found = new ArrayList<>();
            for (JsonElement e : estimateStations) {
                JsonObject st = e.getAsJsonObject();
                if ((brand.isEmpty() || brand.equals(st.get("brandName").getAsString()))
                        && st.get("stationName").getAsString().contains(name)) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("stationName", st.get("stationName").getAsString());
                    m.put("stationId", st.get("stationId").getAsString());
                    found.add(m);
                }
            }
            return ok(found);
        });
        s.route(V2 + "/traffic/predictionMoney", req -> {
            JsonObject en = ServiceAreaRoutes.byKey(estimateStations, "stationId", req.param("en_station_id"));
            JsonObject ex = ServiceAreaRoutes.byKey(estimateStations, "stationId", req.param("ex_station_id"));
            Double rate = RATES.get(orEmpty(req.param("vehicle_type")));
            Map<String, Object> data = new LinkedHashMap<>();
            if (en == null || ex == null || en == ex || rate == null) {
                data.put("hasData", false);
                return ok(data);
            }
            // Road distance taken as 1.2 times the straight line; ETC users pay 95 %.
            double km = 1.2 * StubServer.distance(en.get("lat").getAsDouble(), en.get("lng").getAsDouble(),
                    ex.get("lat").getAsDouble(), ex.get("lng").getAsDouble()) / 1000;
            double fee = Math.round(km * rate * 100) / 100.0;
            data.put("hasData", true);
            data.put("unUseEtcToll", String.format(Locale.ROOT, "%.2f", fee));
            data.put("tollMoney", String.format(Locale.ROOT, "%.2f", fee * 0.95));
            data.put("percent", "95%");
            return ok(data);
        });
    }

    /** Yuan per km for each vehicle_type (size code) the estimate screen sends. */
    private static final Map<String, Double> RATES = new LinkedHashMap<>();

    static {
        String[][] rates = {
                {"1", "0.45"}, {"2", "0.90"}, {"3", "1.35"}, {"4", "1.60"}, {"1001", "0.45"},
                {"11", "0.45"}, {"12", "0.95"}, {"13", "1.35"}, {"14", "1.60"}, {"15", "1.75"}, {"16", "1.85"},
                {"21", "0.45"}, {"22", "0.95"}, {"23", "1.35"}, {"24", "1.60"}, {"25", "1.75"}, {"26", "1.85"}};
        for (String[] r : rates) {
            RATES.put(r[0], Double.parseDouble(r[1]));
        }
    }

    /** "normal", "close" or "restriction" for a station status. */
    private static String kind(String status) {
        if ("close".equals(status)) {
            return "close";
        }
        return "limitcar".equals(status) ? "restriction" : "normal";
    }

    private static List<Map<String, Object>> subscriptions(String token) {
        return SUBSCRIPTIONS.computeIfAbsent(orEmpty(token), k -> new ArrayList<>());
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", "P00000");
        reply.put("status", "OK");
        reply.put("data", data);
        return reply;
    }
}
