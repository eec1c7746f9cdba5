// Stand-in for the app's own backends and Google Directions on this machine (see the class comment).
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's own backends, served on this machine, and for Google Directions:
 * <ul>
 * <li>/django/ - the Django API: users, routes, beacons and trip times, alerts, notifications,
 * cameras and roads, nodes, info (JSON);</li>
 * <li>/bizkaimove/ - the Bizkaimove API: incidences and winter roads (es/eu), road service
 * levels (bm/consulta.json), road polylines per zoom (tr/routes/z{zoom}.js), camera images
 * (camaras/{file}) and incidence documents (pdf/{id}.pdf);</li>
 * <li>/euskalmet/ - the Euskalmet 3-day forecast XML (ISO-8859-1) and its icons;</li>
 * <li>/google - the Directions API as google-maps-services requests it through baseUrlOverride.</li>
 * </ul>
 * Users, routes and notifications live in memory; the roads, cameras, incidences, beacons and
 * forecast come from the JSON files beside this class. Answers are computed from the request and
 * the clock (the traffic model is in Geo). JSON goes out as ASCII (non-ASCII escaped) so every
 * encoding interceptor of the app reads it the same.
 * <p>
 * Start, from the project root (blocks; port from the first argument, default 8089):
 * {@code mvn -q -pl stubs/server compile exec:java} or
 * {@code mvn -q -pl stubs/server compile exec:java -Dexec.args=9000}.
 */
public final class BackendServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** Beacons within this many metres of a point count as near it. */
    private static final double NEAR_METRES = 3000;
    /** An incidence this close to a route's line affects the route. */
    private static final double ROUTE_INCIDENCE_METRES = 400;
    /** A beacon section whose trip time passes this share of its free-flow time raises an alert. */
    private static final double ALERT_RATIO = 1.5;

    private record Req(String method, List<String> seg, Map<String, String> query, Map<String, String> form) {
        String p(String key) {
            return query.containsKey(key) ? query.get(key) : form.get(key);
        }
    }

    private record Res(int status, String type, byte[] body) {
    }

    private static final class User {
        final String token = UUID.randomUUID().toString().replace("-", "");
        String android, language = "es";
        boolean notifications = true;
        final List<Route> routes = new ArrayList<>();
        final List<Map<String, Object>> notes = new ArrayList<>();
    }

    private static final class Route {
        int id;
        String name, period, hourInit, hourEnd, originBeacon, destinationBeacon, created, updated;
        List<double[]> line;
        JsonObject sensorPath;
    }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final JsonObject cameras = load("cameras.json"), incidences = load("incidences.json");
    private final JsonObject network = load("network.json"), weather = load("weather.json");
    private final JsonArray noteTemplates = JsonParser.parseReader(reader("notifications.json")).getAsJsonArray();
    private final Map<String, JsonObject> beacons = new LinkedHashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final String started = now();
    private int nextRoute = 1, nextNote = 1;

    private BackendServer(int port) throws IOException {
        for (JsonElement b : network.getAsJsonArray("beacons")) beacons.put(str(b, "id"), b.getAsJsonObject());
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port);
        System.out.println("Backend stand-in on http://localhost:" + port + "/ (django/, bizkaimove/, euskalmet/, google)");
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        Res res;
        try {
            try {
                List<String> seg = new ArrayList<>();
                for (String s : ex.getRequestURI().getRawPath().split("/"))
                    if (!s.isEmpty()) seg.add(URLDecoder.decode(s, StandardCharsets.UTF_8));
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                Req req = new Req(ex.getRequestMethod(), seg.isEmpty() ? seg : seg.subList(1, seg.size()),
                        params(ex.getRequestURI().getRawQuery()),
                        type != null && type.startsWith("application/x-www-form-urlencoded") ? params(body) : Map.of());
                synchronized (this) {
                    res = switch (seg.isEmpty() ? "" : seg.get(0)) {
                        case "django" -> django(req);
                        case "bizkaimove" -> bizkaimove(req);
                        case "euskalmet" -> euskalmet(req);
                        case "google" -> google(req);
                        default -> null;
                    };
                }
                if (res == null) res = json(404, obj("detail", "No encontrado."));
            } catch (RuntimeException e) {
                res = json(500, obj("detail", String.valueOf(e)));
            }
            if (res.type != null) ex.getResponseHeaders().set("Content-Type", res.type);
            ex.sendResponseHeaders(res.status, res.body.length == 0 ? -1 : res.body.length);
            if (res.body.length > 0) try (OutputStream out = ex.getResponseBody()) {
                out.write(res.body);
            }
        } finally {
            ex.close();
        }
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw != null) for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            out.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    private static Res json(int status, Object body) {
        StringBuilder out = new StringBuilder();
        for (char c : GSON.toJson(body).toCharArray())
            if (c < 128) out.append(c);
            else out.append(String.format("\\u%04x", (int) c));
        return new Res(status, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.US_ASCII));
    }

    /** A JSON object from key, value pairs; null values are left out. */
    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) out.put((String) kv[i], kv[i + 1]);
        return out;
    }

    private static InputStreamReader reader(String name) {
        return new InputStreamReader(BackendServer.class.getResourceAsStream(name), StandardCharsets.UTF_8);
    }

    private static JsonObject load(String name) {
        return JsonParser.parseReader(reader(name)).getAsJsonObject();
    }

    private static String str(JsonElement o, String key) {
        return o.getAsJsonObject().get(key).getAsString();
    }

    private static double num(JsonElement o, String key) {
        return o.getAsJsonObject().get(key).getAsDouble();
    }

    /** The Spanish or Basque text of an {"es": .., "eu": ..} field. */
    private static String text(JsonElement o, String key, String language) {
        return str(o.getAsJsonObject().get(key), language);
    }

    private static double[] latLng(JsonElement o) {
        return new double[]{num(o, "lat"), num(o, "lng")};
    }

    private static String now() {
        return OffsetDateTime.now(Geo.ZONE).truncatedTo(ChronoUnit.SECONDS).toString();
    }

    /** GeoJSON point, [lng, lat]. */
    private static Map<String, Object> point(double[] p) {
        return obj("type", "Point", "coordinates", List.of(p[1], p[0]));
    }

    /** GeoJSON line string, [[lng, lat], ...]. */
    private static Map<String, Object> lineString(List<double[]> line) {
        return obj("type", "LineString", "coordinates", line.stream().map(p -> List.of(p[1], p[0])).toList());
    }

    // ---------------------------------------------------------------- Django API

    private Res django(Req r) {
        String path = String.join("/", r.seg), key = r.method + " " + path.replaceAll("(^|/)\\d+(?=/|$)", "$1#");
        if (key.equals("GET info"))
            return json(200, obj("name", "bizkaimove-backend", "date", started, "version", "1.0", "environment", "local"));
        if (key.equals("POST usuario")) return register(r.p("android"));
        User u = users.get(r.p("token"));
        if (u == null) return json(401, obj("detail", "Token no válido."));
        List<String> s = r.seg;
        return switch (key) {
            case "GET usuario" -> json(200, obj("user_id", u.token, "notifications_enabled", u.notifications));
            case "PATCH usuario" -> updateUser(u, r);
            case "GET notificaciones" -> json(200, u.notes);
            case "DELETE notificaciones" -> r.p("ids") == null ? json(400, obj("ids", List.of("Este campo es requerido.")))
                    : json(deleteNotes(u, Arrays.asList(r.p("ids").split(","))) ? 200 : 404, obj());
            case "DELETE notificaciones/#" -> json(deleteNotes(u, List.of(s.get(1))) ? 200 : 404, obj());
            case "GET balizas" -> json(200, beacons.keySet().stream().map(this::beacon).toList());
            case "POST balizas/cercanas" -> nearBeacons(r.p("point"));
            case "GET balizas/rutas" -> beaconRoutes(r.p("baliza_ini"), r.p("baliza_fin"));
            case "GET tramosbt/origen/#/destino/#" -> alertSection(s.get(2), s.get(4));
            case "GET tiempos_recorridos/#/#/#" -> tripTime(s.get(1), s.get(2), s.get(3));
            case "GET alertasbt" -> json(200, alerts());
            case "GET nudos" -> json(200, nodes());
            case "GET camaras" -> json(200, cameraList());
            case "GET carreteras" -> json(200, roadsWithCameras());
            case "GET rutas" -> json(200, u.routes.stream().map(this::routeJson).toList());
            case "GET rutas/incidencias" -> json(200, routeIncidences(u));
            case "POST rutas" -> createRoute(u, r);
            case "PATCH rutas/#" -> editRoute(u, Integer.parseInt(s.get(1)), r);
            case "DELETE rutas/#" -> u.routes.removeIf(x -> x.id == Integer.parseInt(s.get(1))) ? json(200, obj())
                    : json(404, obj("detail", "No encontrado."));
            default -> null;
        };
    }

    /** Registers a device by its push token (the same device gets its user back). */
    private Res register(String android) {
        if (android == null || android.isBlank()) return json(400, obj("android", List.of("Este campo es requerido.")));
        for (User u : users.values())
            if (android.equals(u.android)) return json(200, obj("user_id", u.token, "notifications_enabled", u.notifications));
        User u = new User();
        u.android = android;
        for (JsonElement t : noteTemplates) u.notes.add(note(t.getAsJsonObject()));
        users.put(u.token, u);
        return json(201, obj("user_id", u.token, "notifications_enabled", u.notifications));
    }

    private Map<String, Object> note(JsonObject template) {
        Map<String, Object> n = obj("pk", nextNote++, "enviada", true, "borrada", false, "creacion", now(), "actualizacion", now());
        for (Map.Entry<String, JsonElement> e : template.entrySet()) n.put(e.getKey(), e.getValue().getAsString());
        if (template.has("incidencia")) for (JsonElement i : incidences.getAsJsonArray("incidences"))
            if (str(i, "id").equals(str(template, "incidencia"))) n.put("pdf", i.getAsJsonObject().get("pdf").getAsBoolean());
        return n;
    }

    private Res updateUser(User u, Req r) {
        String language = r.p("language"), enabled = r.p("notifications_enabled");
        if (language != null && !language.equals("es") && !language.equals("eu"))
            return json(400, obj("language", List.of("Idioma no válido.")));
        if (enabled != null && !enabled.equals("true") && !enabled.equals("false"))
            return json(400, obj("notifications_enabled", List.of("Valor no válido.")));
        if (language != null) u.language = language;
        if (enabled != null) u.notifications = Boolean.parseBoolean(enabled);
        if (r.p("android") != null) u.android = r.p("android");
        return json(200, obj());
    }

    private static boolean deleteNotes(User u, List<String> ids) {
        return u.notes.removeIf(n -> ids.contains(String.valueOf(n.get("pk"))));
    }

    private Map<String, Object> beacon(String id) {
        JsonObject b = beacons.get(id);
        return obj("id", id, "toponimo", str(b, "toponimo"), "coord", point(latLng(b)));
    }

    /** The client sends {"type":"Point","coordinates":[..]} in either order; both readings are tried. */
    private Res nearBeacons(String pointJson) {
        JsonArray c;
        try {
            c = JsonParser.parseString(pointJson).getAsJsonObject().getAsJsonArray("coordinates");
        } catch (RuntimeException e) {
            return json(400, obj("point", List.of("Punto no válido.")));
        }
        double a = c.get(0).getAsDouble(), b = c.get(1).getAsDouble();
        Map<String, Double> near = new HashMap<>();
        for (double[] p : List.of(new double[]{a, b}, new double[]{b, a}))
            for (String id : beacons.keySet()) {
                double d = Geo.metres(p, latLng(beacons.get(id)));
                if (Math.abs(p[0]) <= 90 && d <= NEAR_METRES) near.merge(id, d, Math::min);
            }
        if (near.isEmpty()) return new Res(204, null, new byte[0]);
        return json(200, near.keySet().stream().sorted(Comparator.comparing(near::get)).map(this::beacon).toList());
    }

    /** Indexes [from, to] of beacons o then d along a beacon path, or null. */
    private static int[] span(JsonObject path, String o, String d) {
        List<String> ids = path.getAsJsonArray("beacons").asList().stream().map(JsonElement::getAsString).toList();
        int i = ids.indexOf(o), j = ids.indexOf(d);
        return i >= 0 && j > i ? new int[]{i, j} : null;
    }

    private JsonObject beaconPath(String id) {
        for (JsonElement p : network.getAsJsonArray("paths")) if (str(p, "id").equals(id)) return p.getAsJsonObject();
        return null;
    }

    private List<double[]> spanLine(JsonObject path, int[] span) {
        List<double[]> line = new ArrayList<>();
        for (int k = span[0]; k <= span[1]; k++) line.add(latLng(beacons.get(path.getAsJsonArray("beacons").get(k).getAsString())));
        return line;
    }

    /** Free-flow and current trip time in seconds over the span. */
    private double[] times(JsonObject path, int[] span) {
        List<double[]> line = spanLine(path, span);
        double free = 0, now = 0;
        for (int k = 1; k < line.size(); k++) {
            double t = Geo.metres(line.get(k - 1), line.get(k)) / Geo.FREE_SPEED;
            free += t;
            now += t * Geo.slowdown(path.getAsJsonArray("loads").get(span[0] + k - 1).getAsDouble());
        }
        return new double[]{free, now};
    }

    private Map<String, Object> sensorPathJson(JsonObject path, int[] span) {
        List<String> ids = path.getAsJsonArray("beacons").asList().stream().map(JsonElement::getAsString).toList();
        return obj("id", path.get("id").getAsInt(), "tdv_flujo_libre", (float) times(path, span)[0],
                "path", lineString(spanLine(path, span)), "creacion", started, "actualizacion", now(), "habilitado", true,
                "secuencia_balizas", String.join(",", ids.subList(span[0], span[1] + 1)));
    }

    private Res beaconRoutes(String o, String d) {
        if (!beacons.containsKey(o) || !beacons.containsKey(d)) return json(404, obj("detail", "Baliza no encontrada."));
        List<Object> paths = new ArrayList<>();
        for (JsonElement p : network.getAsJsonArray("paths")) {
            int[] span = span(p.getAsJsonObject(), o, d);
            if (span != null) paths.add(sensorPathJson(p.getAsJsonObject(), span));
        }
        return json(200, obj("recorridos", paths, "baliza_origen", beacon(o), "baliza_destino", beacon(d),
                "creacion", started, "actualizacion", now()));
    }

    private Res alertSection(String o, String d) {
        for (JsonElement p : network.getAsJsonArray("paths")) {
            int[] span = span(p.getAsJsonObject(), o, d);
            if (span != null) return json(200, obj("nombre", str(beacons.get(o), "toponimo") + " - " + str(beacons.get(d), "toponimo"),
                    "linStr", lineString(spanLine(p.getAsJsonObject(), span)), "creacion", started, "actualizacion", now()));
        }
        return json(404, obj("detail", "Tramo no encontrado."));
    }

    private Map<String, Object> tripTimeJson(JsonObject path, String o, String d) {
        int[] span = span(path, o, d);
        if (span == null) return null;
        double[] t = times(path, span);
        return obj("id_origen", Integer.valueOf(o), "id_destino", Integer.valueOf(d), "timestamp", now(),
                "tdv", (int) Math.round(t[1]), "nivel", Geo.level(t[1] / t[0]), "hay_retencion", t[1] / t[0] >= 1.6);
    }

    private Res tripTime(String o, String d, String pathId) {
        JsonObject path = beaconPath(pathId);
        Map<String, Object> t = path == null ? null : tripTimeJson(path, o, d);
        return t == null ? json(404, obj("detail", "Recorrido no encontrado.")) : json(200, t);
    }

    /** One alert per beacon section whose trip time now passes ALERT_RATIO times its free flow. */
    private List<Object> alerts() {
        Map<String, Object> out = new LinkedHashMap<>();
        for (JsonElement p : network.getAsJsonArray("paths")) {
            JsonArray ids = p.getAsJsonObject().getAsJsonArray("beacons");
            for (int k = 0; k + 1 < ids.size(); k++) {
                String o = ids.get(k).getAsString(), d = ids.get(k + 1).getAsString();
                double[] t = times(p.getAsJsonObject(), new int[]{k, k + 1});
                if (t[1] >= ALERT_RATIO * t[0]) out.putIfAbsent(o + ">" + d, obj("origen", beacon(o), "destino", beacon(d),
                        "t", Geo.level(t[1] / t[0]), "lim", (float) (ALERT_RATIO * t[0]), "tdv", (float) t[1],
                        "dif", (float) (t[1] - t[0]), "creacion", now(), "actualizacion", now()));
            }
        }
        return new ArrayList<>(out.values());
    }

    private List<Object> nodes() {
        List<Object> out = new ArrayList<>();
        for (JsonElement n : network.getAsJsonArray("nodes"))
            out.add(obj("pk", n.getAsJsonObject().get("pk").getAsInt(), "nombre", str(n, "nombre"), "coord", point(latLng(n)),
                    "creacion", started, "actualizacion", started));
        return out;
    }

    private Map<String, Object> cameraJson(JsonObject c) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : c.entrySet()) if (!e.getKey().matches("lat|lng")) out.put(e.getKey(), e.getValue());
        out.putAll(obj("desde_csv", false, "creacion", started, "actualizacion", started, "coordenada", point(latLng(c)), "es_grupo", false));
        return out;
    }

    /** Every camera (inactive ones too, as the app filters them) and the camera groups. */
    private List<Object> cameraList() {
        List<Object> out = new ArrayList<>();
        Map<Integer, JsonObject> byPk = new HashMap<>();
        for (JsonElement c : cameras.getAsJsonArray("cameras")) {
            byPk.put(c.getAsJsonObject().get("pk").getAsInt(), c.getAsJsonObject());
            out.add(cameraJson(c.getAsJsonObject()));
        }
        for (JsonElement g : cameras.getAsJsonArray("groups")) {
            List<JsonObject> members = g.getAsJsonObject().getAsJsonArray("miembros").asList().stream()
                    .map(m -> byPk.get(m.getAsInt())).toList();
            double[] centre = {members.stream().mapToDouble(m -> num(m, "lat")).average().orElse(0),
                    members.stream().mapToDouble(m -> num(m, "lng")).average().orElse(0)};
            out.add(obj("pk", g.getAsJsonObject().get("pk").getAsInt(), "titulo", str(g, "titulo"), "titulo_eu", str(g, "titulo_eu"),
                    "zoom", g.getAsJsonObject().get("zoom").getAsInt(), "desde_csv", false, "creacion", started,
                    "actualizacion", started, "coordenada", point(centre), "es_grupo", true,
                    "camaras_agrupadas", members.stream().map(m -> str(m, "archivo")).toList(), "activa", true));
        }
        return out;
    }

    /** Active cameras grouped by their road, roads by name. */
    private List<Object> roadsWithCameras() {
        Map<String, List<Object>> roads = new TreeMap<>();
        for (JsonElement c : cameras.getAsJsonArray("cameras"))
            if (c.getAsJsonObject().get("activa").getAsBoolean())
                roads.computeIfAbsent(str(c, "su_carretera"), k -> new ArrayList<>()).add(cameraJson(c.getAsJsonObject()));
        return roads.entrySet().stream().map(e -> (Object) obj("nombre", e.getKey(), "camaras", e.getValue())).toList();
    }

    private Map<String, Object> routeJson(Route rt) {
        Map<String, Object> out = obj("id", rt.id, "nombre", rt.name, "polilinea", lineString(rt.line), "periodo", rt.period,
                "hora_ini", rt.hourInit, "hora_fin", rt.hourEnd, "tiene_sensorizado", rt.sensorPath != null,
                "creacion", rt.created, "actualizacion", rt.updated);
        if (rt.sensorPath != null) {
            Map<String, Object> t = tripTimeJson(rt.sensorPath, rt.originBeacon, rt.destinationBeacon);
            out.putAll(obj("baliza_origen", beacon(rt.originBeacon), "baliza_destino", beacon(rt.destinationBeacon),
                    "recorrido_sensorizado", sensorPathJson(rt.sensorPath, span(rt.sensorPath, rt.originBeacon, rt.destinationBeacon)),
                    "tb_id_origen", t.get("id_origen"), "tb_id_destino", t.get("id_destino"), "tb_timestamp", t.get("timestamp"),
                    "tb_tdv", ((Integer) t.get("tdv")).floatValue(), "tb_nivel", t.get("nivel"), "tb_hay_retencion", t.get("hay_retencion")));
        }
        return out;
    }

    private Res createRoute(User u, Req r) {
        Route rt = new Route();
        try {
            rt.line = r.p("path") == null ? List.of() : Geo.decode(r.p("path"));
        } catch (IllegalArgumentException e) {
            rt.line = List.of();
        }
        if (r.p("nombre") == null || r.p("nombre").isBlank() || rt.line.size() < 2)
            return json(400, obj("detail", "Se requieren nombre y path (polilínea codificada)."));
        if ("true".equals(r.p("tiene_sensorizado"))) {
            rt.sensorPath = beaconPath(String.valueOf(r.p("id_recorrido_sensorizado")));
            rt.originBeacon = r.p("id_baliza_origen");
            rt.destinationBeacon = r.p("id_baliza_destino");
            if (rt.sensorPath == null || span(rt.sensorPath, rt.originBeacon, rt.destinationBeacon) == null)
                return json(400, obj("detail", "Recorrido sensorizado no válido para esas balizas."));
        }
        rt.id = nextRoute++;
        rt.name = r.p("nombre");
        rt.period = r.p("periodo") == null ? "" : r.p("periodo");
        rt.hourInit = r.p("hora_ini");
        rt.hourEnd = r.p("hora_fin");
        rt.created = rt.updated = now();
        u.routes.add(rt);
        return json(201, routeJson(rt));
    }

    private Res editRoute(User u, int id, Req r) {
        for (Route rt : u.routes) {
            if (rt.id != id) continue;
            if (r.p("nombre") != null) rt.name = r.p("nombre");
            if (r.p("periodo") != null) rt.period = r.p("periodo");
            if (r.p("hora_ini") != null) rt.hourInit = r.p("hora_ini");
            if (r.p("hora_fin") != null) rt.hourEnd = r.p("hora_fin");
            rt.updated = now();
            return json(200, obj("resultado", "Ruta " + id + " actualizada"));
        }
        return json(404, obj("detail", "No encontrado."));
    }

    /** The incidences lying on the user's routes, each with the ids of the routes it affects. */
    private List<Object> routeIncidences(User u) {
        List<Object> out = new ArrayList<>();
        for (JsonElement i : incidences.getAsJsonArray("incidences")) {
            double[] at = latLng(i);
            List<Integer> ids = u.routes.stream().filter(rt -> Geo.toLine(at, rt.line) <= ROUTE_INCIDENCE_METRES).map(rt -> rt.id).toList();
            if (!ids.isEmpty()) out.add(obj("id", str(i, "id"), "carretera", str(i, "carretera"), "pkm", str(i, "pk"),
                    "referencia", text(i, "referencia", "es"), "referencia_eu", text(i, "referencia", "eu"),
                    "sentido", text(i, "sentido", "es"), "sentido_eu", text(i, "sentido", "eu"),
                    "tipo", text(i, "tipo_ruta", "es"), "tipo_eu", text(i, "tipo_ruta", "eu"),
                    "coor", at[0] + "," + at[1], "activo", true, "rutas", ids, "creacion", started, "actualizacion", started));
        }
        return out;
    }

    // ---------------------------------------------------------------- Bizkaimove API

    private Res bizkaimove(Req r) {
        List<String> s = r.seg;
        String path = String.join("/", s);
        if (!r.method.equals("GET")) return null;
        if (path.equals("bm/consulta.json")) return switch (String.valueOf(r.p("solicitud"))) {
            case "1" -> json(200, obj("tramos", network.getAsJsonArray("sections").asList().stream()
                    .map(t -> obj("i", str(t, "i"), "c", levelCode(Geo.load(num(t, "load"))))).toList()));
            case "2" -> json(200, incidenceFeed("es"));
            case "102" -> json(200, incidenceFeed("eu"));
            case "3" -> json(200, viality("es"));
            case "103" -> json(200, viality("eu"));
            default -> json(400, obj("detail", "Solicitud desconocida."));
        };
        if (path.matches("tr/routes/z\\d+\\.js")) return polylines(Integer.parseInt(path.replaceAll("\\D", "")));
        if (s.size() == 2 && s.get(0).equals("camaras")) {
            for (JsonElement c : cameras.getAsJsonArray("cameras"))
                if (str(c, "archivo").equals(s.get(1)))
                    return new Res(200, "image/png", Media.cameraImage(s.get(1), Geo.load(nearestSectionLoad(latLng(c)))));
            return null;
        }
        if (s.size() == 2 && s.get(0).equals("pdf") && s.get(1).endsWith(".pdf")) {
            for (JsonElement i : incidences.getAsJsonArray("incidences"))
                if ((str(i, "id") + ".pdf").equals(s.get(1)) && i.getAsJsonObject().get("pdf").getAsBoolean())
                    return new Res(200, "application/pdf", Media.pdf(List.of(
                            "Incidencia / Gorabehera " + str(i, "id"), "",
                            str(i, "tipo") + " - " + str(i, "carretera") + " PK " + str(i, "pk"),
                            text(i, "referencia", "es"), text(i, "referencia", "eu"),
                            "Sentido / Noranzkoa: " + text(i, "sentido", "es"),
                            "Coordenadas: " + num(i, "lat") + ", " + num(i, "lng"), "", "Emitido: " + now())));
        }
        return null;
    }

    /** Service-level code of a load: "1" fast, "5" index, "6" high index, "4" slow, "3" jam. */
    private static String levelCode(double load) {
        return load < 0.45 ? "1" : load < 0.6 ? "5" : load < 0.75 ? "6" : load < 0.9 ? "4" : "3";
    }

    private double nearestSectionLoad(double[] p) {
        return network.getAsJsonArray("sections").asList().stream()
                .min(Comparator.comparingDouble(t -> Geo.toLine(p, points(t)))).map(t -> num(t, "load")).orElse(0.0);
    }

    private static List<double[]> points(JsonElement section) {
        return section.getAsJsonObject().getAsJsonArray("points").asList().stream()
                .map(a -> new double[]{a.getAsJsonArray().get(0).getAsDouble(), a.getAsJsonArray().get(1).getAsDouble()}).toList();
    }

    /**
     * Sections drawn at this zoom, each simplified to the zoom's scale, as {name: [[baseLat, baseLng],
     * [dLat, dLng], ...]} with offsets in millionths of a degree below the base.
     */
    private Res polylines(int zoom) {
        if (zoom < 10 || zoom > 16) return null;
        Map<String, Object> out = new LinkedHashMap<>();
        for (JsonElement t : network.getAsJsonArray("sections")) {
            if (num(t, "minZoom") > zoom) continue;
            List<double[]> line = Geo.simplify(points(t), 4 * Math.pow(2, 16 - zoom));
            double[] base = {Math.ceil(line.get(0)[0] * 100) / 100, Math.ceil(line.get(0)[1] * 100) / 100};
            List<Object> values = new ArrayList<>(List.of(List.of(base[0], base[1])));
            for (double[] p : line) values.add(List.of(Math.round((base[0] - p[0]) * 1e6), Math.round((base[1] - p[1]) * 1e6)));
            out.put(str(t, "i"), values);
        }
        Res res = json(200, out);
        return new Res(200, "application/javascript; charset=utf-8", res.body);
    }

    private Map<String, Object> incidenceFeed(String language) {
        List<Object> list = new ArrayList<>();
        for (JsonElement i : incidences.getAsJsonArray("incidences"))
            list.add(obj("id", str(i, "id"), "tipo", str(i, "tipo"), "referencia", text(i, "referencia", language),
                    "sentido", text(i, "sentido", language), "pk", str(i, "pk"), "carretera", str(i, "carretera"),
                    "y", String.valueOf(num(i, "lat")), "x", String.valueOf(num(i, "lng")),
                    "pdf", i.getAsJsonObject().get("pdf").getAsBoolean() ? "OK" : null));
        return obj("incidencias", obj("incidencia", list));
    }

    /**
     * Winter roads: "ca" is 1 (frost, take care) when today's minimum of the nearest forecast city,
     * lowered 6.5 degrees per 1000 m of the pass's height, is below zero; 0 otherwise.
     */
    private List<Object> viality(String language) {
        List<Object> out = new ArrayList<>();
        for (JsonElement v : incidences.getAsJsonArray("viality")) {
            double[] at = latLng(v);
            JsonElement city = weather.getAsJsonArray("cities").asList().stream()
                    .min(Comparator.comparingDouble(c -> Geo.metres(at, latLng(c)))).orElseThrow();
            double min = city.getAsJsonObject().getAsJsonArray("days").get(0).getAsJsonArray().get(1).getAsDouble();
            out.add(obj("t", text(v, "t", language), "ca", min - 6.5 * num(v, "altitud") / 1000 < 0 ? 1 : 0,
                    "la", String.valueOf(at[0]), "ln", String.valueOf(at[1])));
        }
        return out;
    }

    // ---------------------------------------------------------------- Euskalmet

    private static final String ICONS = "contenidos/prevision_tiempo/met_forecast/images/es_rtc/";

    private Res euskalmet(Req r) {
        String path = String.join("/", r.seg), last = r.seg.isEmpty() ? "" : r.seg.get(r.seg.size() - 1);
        if (path.equals("contenidos/prevision_tiempo/met_forecast/opendata/met_forecast.xml"))
            return new Res(200, "application/xml; charset=ISO-8859-1", forecastXml().getBytes(StandardCharsets.ISO_8859_1));
        if (r.seg.size() > 1 && r.seg.get(r.seg.size() - 2).matches("es_web|es_rtc") && last.matches("\\d+\\.(png|gif)")
                && weather.getAsJsonObject("symbols").has(last.substring(0, last.indexOf('.'))))
            return new Res(200, "image/png", Media.weatherIcon(Integer.parseInt(last.substring(0, last.indexOf('.')))));
        return null;
    }

    private static String esc(String s) {
        StringBuilder out = new StringBuilder();
        for (char c : s.toCharArray())
            out.append(c == '&' ? "&amp;" : c == '<' ? "&lt;" : c == '>' ? "&gt;" : c == '"' ? "&quot;" : c > 127 ? "&#" + (int) c + ";" : String.valueOf(c));
        return out.toString();
    }

    private static String cdata(String tag, String s) {
        return "<" + tag + "><![CDATA[" + s + "]]></" + tag + ">";
    }

    /** Three days from today; each day's map symbols are placed by projecting the cities onto a 450x300 map. */
    private String forecastXml() {
        JsonObject symbols = weather.getAsJsonObject("symbols");
        DateTimeFormatter date = DateTimeFormatter.ofPattern("dd/MM/yyyy");
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n<weatherForecast doneDate=\"")
                .append(OffsetDateTime.now(Geo.ZONE).format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm"))).append("\"><forecasts>");
        for (int day = 0; day < 3; day++) {
            LocalDate when = LocalDate.now(Geo.ZONE).plusDays(day);
            StringBuilder symbolsXml = new StringBuilder(), cities = new StringBuilder(), areas = new StringBuilder();
            Map<String, Integer> count = new TreeMap<>();
            int max = Integer.MIN_VALUE, min = Integer.MAX_VALUE;
            for (JsonElement c : weather.getAsJsonArray("cities")) {
                JsonArray d = c.getAsJsonObject().getAsJsonArray("days").get(day).getAsJsonArray();
                String symbol = d.get(2).getAsString(), image = ICONS + symbol + ".gif";
                int px = (int) ((num(c, "lng") + 3.2) / 0.8 * 450), py = (int) ((43.45 - num(c, "lat")) / 0.4 * 300);
                count.merge(symbol, 1, Integer::sum);
                max = Math.max(max, d.get(0).getAsInt());
                min = Math.min(min, d.get(1).getAsInt());
                symbolsXml.append("<mapSymbol><positionX>").append(px).append("</positionX><positionY>").append(py)
                        .append("</positionY><symbolImage>").append(image).append("</symbolImage><width>32</width><height>32</height></mapSymbol>");
                areas.append("<area shape=\"rect\" coords=\"").append(px).append(',').append(py).append(',').append(px + 32).append(',')
                        .append(py + 32).append("\" title=\"").append(str(c, "name")).append("\"/>");
                cities.append("<cityForecastData cityName=\"").append(esc(str(c, "name"))).append("\" cityCode=\"").append(str(c, "code"))
                        .append("\"><tempMax>").append(d.get(0).getAsInt()).append("</tempMax><tempMin>").append(d.get(1).getAsInt())
                        .append("</tempMin><symbol><symbolImage>").append(image).append("</symbolImage><descriptions>")
                        .append(cdata("eu", text(symbols, symbol, "eu"))).append(cdata("es", text(symbols, symbol, "es")))
                        .append("</descriptions></symbol></cityForecastData>");
            }
            String main = count.entrySet().stream().max(Map.Entry.comparingByValue()).orElseThrow().getKey();
            x.append("<forecast forecastDay=\"").append(day + 1).append("\" forecastDate=\"").append(when.format(date)).append("\">")
                    .append("<mapSymbolList>").append(symbolsXml).append("</mapSymbolList>")
                    .append(cdata("forecastDateText", when.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL).withLocale(new Locale("es")))
                            + " / " + when.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL).withLocale(new Locale("eu")))))
                    .append(cdata("imageMap", "<map name=\"bizkaia\">" + areas + "</map>"))
                    .append("<cityForecastDataList>").append(cities).append("</cityForecastDataList><description>")
                    .append(cdata("eu", "Bizkaia: " + text(symbols, main, "eu") + ". Tenperaturak " + min + " eta " + max + " gradu artean."))
                    .append(cdata("es", "Bizkaia: " + text(symbols, main, "es") + ". Temperaturas entre " + min + " y " + max + " grados."))
                    .append("</description></forecast>");
        }
        return x.append("</forecasts></weatherForecast>\n").toString();
    }

    // ---------------------------------------------------------------- Google Directions

    private static double[] coordinates(String s) {
        String[] parts = s == null ? new String[0] : s.split(",");
        try {
            return parts.length == 2 ? new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Map<String, Object> latLngJson(double lat, double lng) {
        return obj("lat", lat, "lng", lng);
    }

    /**
     * Driving routes between two "lat,lng" points: a near-direct motorway route and, with
     * alternatives=true, a wider detour on ordinary roads; avoid=tolls slows the motorway one.
     * Durations include the current traffic; the fastest route comes first.
     */
    private Res google(Req r) {
        if (!String.join("/", r.seg).equals("maps/api/directions/json")) return null;
        // Any non-blank key is accepted here; the Directions API answers REQUEST_DENIED unless the
        // key is valid and enabled for it.
        if (r.p("key") == null || r.p("key").isBlank())
            return json(200, obj("status", "REQUEST_DENIED", "error_message", "The provided API key is invalid.", "routes", List.of()));
        if (r.p("origin") == null || r.p("destination") == null)
            return json(200, obj("status", "INVALID_REQUEST", "error_message", "Invalid request. Missing the 'origin' or 'destination' parameter.", "routes", List.of()));
        double[] o = coordinates(r.p("origin")), d = coordinates(r.p("destination"));
        // Only "lat,lng" text is read for origin and destination, so an address or a place_id:
        // value gets NOT_FOUND here, while the Directions API geocodes it.
        if (o == null || d == null) return json(200, obj("status", "NOT_FOUND", "routes", List.of()));
        // avoid=tolls only lowers the first route's speed from 90 to 65 km/h and adds "(sin
        // peajes)" to the summary; the line stays the same. The Directions API instead picks a
        // route that leaves out toll roads.
        boolean tolls = String.valueOf(r.p("avoid")).contains("tolls");
        double[][] kinds = {{0.05, tolls ? 65 : 90}, {-0.2, 55}};
        List<Map<String, Object>> routes = new ArrayList<>();
        // The mode, waypoints, departure_time and language parameters are never read, so every
        // route is DRIVING from origin straight to destination whatever was asked.
        for (int k = 0; k < ("true".equals(r.p("alternatives")) ? 2 : 1); k++) {
            List<double[]> line = Geo.arc(o, d, kinds[k][0], 24);
            // The duration here is already scaled by Geo.slowdown(0.4), while the Directions API's
            // duration leaves traffic out and reports it in duration_in_traffic when
            // departure_time is given.
            long metres = Math.round(Geo.length(line)), seconds = Math.round(metres / (kinds[k][1] / 3.6) * Geo.slowdown(0.4));
            Map<String, Object> distance = obj("text", String.format(Locale.ROOT, "%.1f km", metres / 1000.0), "value", metres);
            Map<String, Object> duration = obj("text", Math.max(1, Math.round(seconds / 60.0)) + " min", "value", seconds);
            String points = Geo.encode(line);
            double[] lat = line.stream().mapToDouble(p -> p[0]).sorted().toArray(), lng = line.stream().mapToDouble(p -> p[1]).sorted().toArray();
            // Each route has one leg with a single step, and start_address and end_address repeat
            // the request text; the Directions API gives turn-by-turn steps and formatted
            // addresses.
            routes.add(obj("summary", (k == 0 ? "Autopista" : "Carretera convencional") + (tolls ? " (sin peajes)" : ""),
                    "bounds", obj("northeast", latLngJson(lat[lat.length - 1], lng[lng.length - 1]), "southwest", latLngJson(lat[0], lng[0])),
                    "copyrights", "Local route stand-in", "overview_polyline", obj("points", points), "warnings", List.of(), "waypoint_order", List.of(),
                    "legs", List.of(obj("distance", distance, "duration", duration, "start_address", r.p("origin"), "end_address", r.p("destination"),
                            "start_location", latLngJson(o[0], o[1]), "end_location", latLngJson(d[0], d[1]),
                            "steps", List.of(obj("distance", distance, "duration", duration, "html_instructions", "Continúa hasta el destino",
                                    "start_location", latLngJson(o[0], o[1]), "end_location", latLngJson(d[0], d[1]),
                                    "polyline", obj("points", points), "travel_mode", "DRIVING"))))));
        }
        routes.sort(Comparator.comparingLong(rt -> (Long) ((Map<?, ?>) ((Map<?, ?>) ((List<?>) rt.get("legs")).get(0)).get("duration")).get("value")));
        // The answer has no geocoded_waypoints list, which the Directions API includes beside
        // status and routes.
        return json(200, obj("status", "OK", "routes", routes));
    }
}
