// Part of the backend stand-in (stubs/server): geometry and the traffic model.
package stubs.server;

import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the backend stand-in (see BackendServer): geometry on lat/lng points (double[]{lat, lng}),
 * Google's encoded-polyline format, and the traffic model that turns a road load into travel times.
 */
final class Geo {
    static final ZoneId ZONE = ZoneId.of("Europe/Madrid");
    /** Free-flow speed on the beacon network, in metres per second (80 km/h). */
    static final double FREE_SPEED = 80 / 3.6;

    private Geo() {
    }

    static double metres(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    static double length(List<double[]> points) {
        double sum = 0;
        for (int i = 1; i < points.size(); i++) sum += metres(points.get(i - 1), points.get(i));
        return sum;
    }

    /** Distance in metres from p to the segment a-b, on a local flat projection. */
    static double toSegment(double[] p, double[] a, double[] b) {
        double k = Math.cos(Math.toRadians(p[0])) * 111320, m = 110540;
        double ax = (a[1] - p[1]) * k, ay = (a[0] - p[0]) * m, bx = (b[1] - p[1]) * k, by = (b[0] - p[0]) * m;
        double dx = bx - ax, dy = by - ay, len2 = dx * dx + dy * dy;
        double t = len2 == 0 ? 0 : Math.max(0, Math.min(1, -(ax * dx + ay * dy) / len2));
        return Math.hypot(ax + t * dx, ay + t * dy);
    }

    static double toLine(double[] p, List<double[]> line) {
        double best = line.isEmpty() ? Double.MAX_VALUE : metres(p, line.get(0));
        for (int i = 1; i < line.size(); i++) best = Math.min(best, toSegment(p, line.get(i - 1), line.get(i)));
        return best;
    }

    /** Douglas-Peucker: keeps the points that stray more than tolerance metres from the simplified line. */
    static List<double[]> simplify(List<double[]> points, double tolerance) {
        if (points.size() < 3) return points;
        int far = 0;
        double max = 0;
        for (int i = 1; i < points.size() - 1; i++) {
            double d = toSegment(points.get(i), points.get(0), points.get(points.size() - 1));
            if (d > max) { max = d; far = i; }
        }
        if (max <= tolerance) return List.of(points.get(0), points.get(points.size() - 1));
        List<double[]> out = new ArrayList<>(simplify(points.subList(0, far + 1), tolerance));
        out.remove(out.size() - 1);
        out.addAll(simplify(points.subList(far, points.size()), tolerance));
        return out;
    }

    /**
     * A drivable-looking line from o to d: n steps along the chord, bent sideways by bend times the
     * chord length at the middle (positive to the left).
     */
    static List<double[]> arc(double[] o, double[] d, double bend, int n) {
        double k = Math.cos(Math.toRadians((o[0] + d[0]) / 2));
        double dx = (d[1] - o[1]) * k, dy = d[0] - o[0];
        List<double[]> out = new ArrayList<>();
        for (int i = 0; i <= n; i++) {
            double t = (double) i / n, s = bend * Math.sin(Math.PI * t);
            out.add(new double[]{o[0] + t * dy + s * dx, o[1] + (t * dx - s * dy) / k});
        }
        return out;
    }

    static String encode(List<double[]> points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            encodeValue(lat - lastLat, out);
            encodeValue(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void encodeValue(long v, StringBuilder out) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }

    /** Decodes Google's encoded polyline; throws IllegalArgumentException on a truncated string. */
    static List<double[]> decode(String encoded) {
        List<double[]> out = new ArrayList<>();
        int[] index = {0};
        long lat = 0, lng = 0;
        while (index[0] < encoded.length()) {
            lat += decodeValue(encoded, index);
            lng += decodeValue(encoded, index);
            out.add(new double[]{lat / 1e5, lng / 1e5});
        }
        return out;
    }

    private static long decodeValue(String s, int[] index) {
        long result = 0;
        int shift = 0, b;
        do {
            if (index[0] >= s.length()) throw new IllegalArgumentException("truncated polyline");
            b = s.charAt(index[0]++) - 63;
            result |= (long) (b & 0x1f) << shift;
            shift += 5;
        } while (b >= 0x20);
        return (result & 1) != 0 ? ~(result >> 1) : result >> 1;
    }

    /** Share of the day's traffic now: 0.7 at night, about 1.15 at the 8:00 and 18:00 peaks. */
    static double profile() {
        double h = LocalTime.now(ZONE).toSecondOfDay() / 3600.0;
        return 0.7 + 0.45 * Math.exp(-Math.pow((h - 8) / 1.3, 2)) + 0.45 * Math.exp(-Math.pow((h - 18) / 1.6, 2));
    }

    /** Current load (0..1) of a road whose base load is given. */
    static double load(double base) {
        return Math.min(1, base * profile());
    }

    /** How many times longer than free flow a trip takes on a road with this base load. */
    static double slowdown(double base) {
        double l = load(base);
        return 1 + 1.5 * l * l;
    }

    /** Service level of a trip: 1 fluid, 2 dense, 3 congested. */
    static int level(double ratio) {
        return ratio < 1.25 ? 1 : ratio < 1.6 ? 2 : 3;
    }
}
