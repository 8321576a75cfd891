/*
 * Stand-in for the Foursquare venue search (GET https://api.foursquare.com/v2/venues/search), a
 * server that can't be had here. A small loopback HTTP server that answers the search from its
 * parameters and the venues in stubs/resources/venues.json: the venues of categoryId (one id or a
 * comma-separated list; all categories when absent) within radius metres of ll, each with its
 * haversine distance in metres, nearest first, in the API's JSON shape
 * {"meta":{"code":200},"response":{"venues":[{"name":..,"location":{"lat":..,"lng":..,"distance":..}}]}}.
 * client_id, client_secret, v and ll are required: a missing one is answered with 400 and a meta
 * error. Point the app at it with the system property venues.base.url = start().
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class VenueStubServer {
    private static final double EARTH_RADIUS_M = 6371000.0;
    private static String baseUrl;

    private VenueStubServer() {
    }

    /** Starts the server once per JVM; returns the base URL under which "search" resolves. */
    public static synchronized String start() {
        if (baseUrl != null) {
            return baseUrl;
        }
        try {
            JsonArray venues = loadVenues();
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/v2/venues/search", exchange -> search(exchange, venues));
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "venue-stub-server");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/v2/venues/";
            return baseUrl;
        } catch (IOException e) {
            throw new IllegalStateException("venue stub server did not start", e);
        }
    }

    private static JsonArray loadVenues() throws IOException {
        try (InputStream in = VenueStubServer.class.getResourceAsStream("/venues.json")) {
            if (in == null) {
                throw new IOException("venues.json not on the class path");
            }
            JsonObject root = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonObject();
            return root.getAsJsonArray("venues");
        }
    }

    private static void search(HttpExchange exchange, JsonArray venues) throws IOException {
        try {
            Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
            // Only client_id and client_secret count as credentials here; the real API also
            // accepts a user oauth_token in their place.
            if (isBlank(q.get("client_id")) || isBlank(q.get("client_secret"))) {
                send(exchange, 400, error(400, "invalid_auth", "Missing access credentials."));
                return;
            }
            if (isBlank(q.get("v"))) {
                send(exchange, 400, error(400, "param_error", "Must provide parameter v."));
                return;
            }
            // ll is always required here, while the real search can take near, a place name,
            // instead.
            if (isBlank(q.get("ll"))) {
                send(exchange, 400, error(400, "param_error", "Must provide parameter ll."));
                return;
            }
            double lat;
            double lng;
            double radius;
            try {
                String[] ll = q.get("ll").split(",");
                lat = Double.parseDouble(ll[0].trim());
                lng = Double.parseDouble(ll[1].trim());
                radius = isBlank(q.get("radius")) ? 100000 : Double.parseDouble(q.get("radius"));
            } catch (RuntimeException e) {
                send(exchange, 400, error(400, "param_error", "Couldn't parse ll or radius."));
                return;
            }
            List<String> categories = isBlank(q.get("categoryId"))
                    ? null : Arrays.asList(q.get("categoryId").split(","));

            // The limit parameter is ignored, so every venue in range is returned; the real search
            // returns at most 50.
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : venues) {
                JsonObject v = e.getAsJsonObject();
                if (categories != null && !categories.contains(v.get("categoryId").getAsString())) {
                    continue;
                }
                double vLat = v.get("lat").getAsDouble();
                double vLng = v.get("lng").getAsDouble();
                long distance = Math.round(haversine(lat, lng, vLat, vLng));
                if (distance > radius) {
                    continue;
                }
                JsonObject location = new JsonObject();
                location.addProperty("lat", vLat);
                location.addProperty("lng", vLng);
                location.addProperty("distance", distance);
                JsonObject venue = new JsonObject();
                // Each venue carries only name and location; the real response also has id,
                // categories and address fields.
                venue.addProperty("name", v.get("name").getAsString());
                venue.add("location", location);
                found.add(venue);
            }
            found.sort((a, b) -> Long.compare(distanceOf(a), distanceOf(b)));

            JsonArray list = new JsonArray();
            found.forEach(list::add);
            JsonObject response = new JsonObject();
            response.add("venues", list);
            JsonObject body = new JsonObject();
            body.add("meta", meta(200));
            body.add("response", response);
            send(exchange, 200, body);
        } finally {
            exchange.close();
        }
    }

    private static long distanceOf(JsonObject venue) {
        return venue.getAsJsonObject("location").get("distance").getAsLong();
    }

    /** Great-circle distance in metres between two points given in degrees. */
    private static double haversine(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.sqrt(h));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw == null) {
            return params;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static JsonObject meta(int code) {
        JsonObject meta = new JsonObject();
        meta.addProperty("code", code);
        return meta;
    }

    private static JsonObject error(int code, String type, String detail) {
        JsonObject meta = meta(code);
        meta.addProperty("errorType", type);
        meta.addProperty("errorDetail", detail);
        JsonObject body = new JsonObject();
        body.add("meta", meta);
        body.add("response", new JsonObject());
        return body;
    }

    private static void send(HttpExchange exchange, int code, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
