/*
 * Stand-in for the Mapbox Directions API v5 (GET https://api.mapbox.com/directions/v5/{user}/
 * {profile}/{lng,lat;lng,lat...}), a server that can't be had here. A small loopback HTTP server
 * that answers each request from its coordinates and profile: a straight route through the
 * waypoints, one leg per pair, each leg's haversine length in metres and a duration from the
 * profile's speed in stubs/resources/directions-profiles.properties, the geometry encoded as the
 * request's geometries parameter asks (polyline6, the client's default, or polyline), in the
 * service's JSON so that MapboxDirections parses it. An unknown profile, fewer than two
 * coordinates or an unsupported geometry is answered with 422 {"code":"InvalidInput"}.
 * Point the app at it with the system property directions.base.url = start().
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.utils.PolylineUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.Executors;

public final class DirectionsStubServer {
    private static final double EARTH_RADIUS_M = 6371008.8;
    private static final String PREFIX = "/directions/v5/";
    private static String baseUrl;

    private DirectionsStubServer() {
    }

    /** Starts the server once per JVM; returns the base URL to use in place of the API's host. */
    public static synchronized String start() {
        if (baseUrl != null) {
            return baseUrl;
        }
        try {
            Properties speeds = loadSpeeds();
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext(PREFIX, exchange -> directions(exchange, speeds));
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "directions-stub-server");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
            return baseUrl;
        } catch (IOException e) {
            throw new IllegalStateException("directions stub server did not start", e);
        }
    }

    private static Properties loadSpeeds() throws IOException {
        try (InputStream in =
                DirectionsStubServer.class.getResourceAsStream("/directions-profiles.properties")) {
            if (in == null) {
                throw new IOException("directions-profiles.properties not on the class path");
            }
            Properties speeds = new Properties();
            speeds.load(in);
            return speeds;
        }
    }

    private static void directions(HttpExchange exchange, Properties speeds) throws IOException {
        try {
            // Only GET is answered here, while the Directions API also takes POST with the
            // coordinates in a form body.
            if (!"GET".equals(exchange.getRequestMethod())) {
                send(exchange, 405, error("InvalidInput", "Only GET is answered here."));
                return;
            }
            // user/profile/coordinates, the coordinates "lng,lat;lng,lat..."
            String[] parts = exchange.getRequestURI().getPath().substring(PREFIX.length()).split("/");
            // No access_token is asked for here, while the real API answers a request without one
            // with 401.
            if (parts.length != 3) {
                send(exchange, 404, error("NotFound", "Not Found"));
                return;
            }
            String speed = speeds.getProperty(parts[1]);
            if (speed == null) {
                send(exchange, 422, error("InvalidInput", "Profile must be one of "
                        + speeds.stringPropertyNames() + "."));
                return;
            }
            List<Point> points = new ArrayList<>();
            try {
                // Any parsed doubles are taken, with no range check on longitude and latitude and
                // no cap on the count of coordinates, both of which the real API enforces.
                for (String pair : parts[2].split(";")) {
                    String[] lngLat = pair.split(",");
                    points.add(Point.fromLngLat(Double.parseDouble(lngLat[0]),
                            Double.parseDouble(lngLat[1])));
                }
            } catch (RuntimeException e) {
                send(exchange, 422, error("InvalidInput", "Coordinates are invalid."));
                return;
            }
            if (points.size() < 2) {
                send(exchange, 422, error("InvalidInput", "At least two coordinates are needed."));
                return;
            }
            // Of the query only geometries is read; steps, overview, alternatives and the other
            // options the real API honours are ignored.
            String geometries = query(exchange.getRequestURI().getRawQuery()).get("geometries");
            int precision;
            if (geometries == null || "polyline6".equals(geometries)) {
                precision = 6;
            } else if ("polyline".equals(geometries)) {
                precision = 5;
            } else {
                send(exchange, 422, error("InvalidInput", "Geometries must be polyline or polyline6."));
                return;
            }
            send(exchange, 200, route(points, Double.parseDouble(speed) / 3.6, precision));
        } catch (RuntimeException e) {
            send(exchange, 500, error("Error", String.valueOf(e.getMessage())));
        }
    }

    /** The straight route through the points at the given speed in metres per second. */
    private static JsonObject route(List<Point> points, double metresPerSecond, int precision) {
        JsonArray legs = new JsonArray();
        double distance = 0;
        for (int i = 1; i < points.size(); i++) {
            double legDistance = haversine(points.get(i - 1), points.get(i));
            double legDuration = legDistance / metresPerSecond;
            JsonObject leg = new JsonObject();
            leg.addProperty("distance", legDistance);
            leg.addProperty("duration", legDuration);
            leg.addProperty("summary", "");
            // Steps are always empty, even when the request asks for them, unlike the real API,
            // which gives turn-by-turn maneuvers.
            leg.add("steps", new JsonArray());
            legs.add(leg);
            distance += legDistance;
        }
        double duration = distance / metresPerSecond;
        JsonObject route = new JsonObject();
        route.addProperty("distance", distance);
        route.addProperty("duration", duration);
        route.addProperty("geometry", PolylineUtils.encode(points, precision));
        route.addProperty("weight", duration);
        route.addProperty("weight_name", "duration");
        route.add("legs", legs);
        JsonArray routes = new JsonArray();
        routes.add(route);

        JsonArray waypoints = new JsonArray();
        for (Point point : points) {
            JsonArray location = new JsonArray();
            location.add(point.longitude());
            location.add(point.latitude());
            JsonObject waypoint = new JsonObject();
            // Waypoints keep the requested coordinates and an empty name; the real API snaps them
            // to the nearest road and names it.
            waypoint.addProperty("name", "");
            waypoint.add("location", location);
            waypoints.add(waypoint);
        }
        JsonObject body = new JsonObject();
        body.addProperty("code", "Ok");
        body.add("routes", routes);
        body.add("waypoints", waypoints);
        // Each answer has its own request id, as the service gives (the client copies it into
        // the route options).
        body.addProperty("uuid", UUID.randomUUID().toString());
        return body;
    }

    private static double haversine(Point a, Point b) {
        double dLat = Math.toRadians(b.latitude() - a.latitude());
        double dLng = Math.toRadians(b.longitude() - a.longitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a.latitude())) * Math.cos(Math.toRadians(b.latitude()))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.sqrt(h));
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> q = new HashMap<>();
        if (rawQuery == null) {
            return q;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    private static JsonObject error(String code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("message", message);
        return body;
    }

    private static void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
