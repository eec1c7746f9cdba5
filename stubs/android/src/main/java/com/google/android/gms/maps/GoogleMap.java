/* Stand-in for com.google.android.gms.maps.GoogleMap (play-services-maps, whose renderer needs Google Play
   services): keeps the markers, polylines and polygons with their listeners and tags, the camera, style, map type and
   UiSettings; its MapView draws them (Web Mercator, 256 dp tiles). Clicks are handled as the SDK does: a marker tap
   goes to the OnMarkerClickListener, and unless that consumes it the camera centres on the marker and its info window
   opens; a map tap closes the info window and goes to the OnMapClickListener. Tests fire taps with performMarkerClick,
   performInfoWindowClick and performMapClick. Drag, polyline and polygon listeners are kept (android-maps-utils sets
   them) but nothing here drags or taps lines. */
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);
        View getInfoContents(Marker marker);
    }
    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }
    public interface OnInfoWindowClickListener { void onInfoWindowClick(Marker marker); }
    public interface OnInfoWindowLongClickListener { void onInfoWindowLongClick(Marker marker); }
    public interface OnInfoWindowCloseListener { void onInfoWindowClose(Marker marker); }
    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);
        void onMarkerDrag(Marker marker);
        void onMarkerDragEnd(Marker marker);
    }
    public interface OnPolylineClickListener { void onPolylineClick(Polyline polyline); }
    public interface OnPolygonClickListener { void onPolygonClick(Polygon polygon); }
    public interface OnCameraMoveListener { void onCameraMove(); }
    public interface OnMapClickListener { void onMapClick(LatLng point); }

    private static final float MIN_ZOOM = 2.0f;
    private static final float MAX_ZOOM = 21.0f;

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings(this::updateControls);
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private int nextId;
    private CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(0, 0), MIN_ZOOM);
    private LatLngBounds cameraTargetBounds;
    private MapStyleOptions mapStyle;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private boolean trafficEnabled;
    private boolean buildingsEnabled = true;
    private boolean indoorEnabled = true;
    private Marker infoWindowMarker;
    private InfoWindowAdapter infoWindowAdapter;
    private OnMarkerClickListener onMarkerClickListener;
    private OnInfoWindowClickListener onInfoWindowClickListener;
    private OnInfoWindowLongClickListener onInfoWindowLongClickListener;
    private OnInfoWindowCloseListener onInfoWindowCloseListener;
    private OnMarkerDragListener onMarkerDragListener;
    private OnPolylineClickListener onPolylineClickListener;
    private OnPolygonClickListener onPolygonClickListener;
    private OnCameraMoveListener onCameraMoveListener;
    private OnMapClickListener onMapClickListener;

    GoogleMap(MapView view) { this.view = view; }

    // Camera

    public CameraPosition getCameraPosition() { return camera; }

    public void moveCamera(CameraUpdate update) {
        LatLng target = update.bounds != null ? update.bounds.getCenter() : update.target != null ? update.target : camera.target;
        float zoom = update.bounds != null ? zoomToFit(update.bounds, update.padding) : Float.isNaN(update.zoom) ? camera.zoom : update.zoom;
        if (cameraTargetBounds != null && !cameraTargetBounds.contains(target)) {
            LatLng sw = cameraTargetBounds.southwest, ne = cameraTargetBounds.northeast;
            target = new LatLng(Math.max(sw.latitude, Math.min(ne.latitude, target.latitude)),
                    sw.longitude <= ne.longitude ? Math.max(sw.longitude, Math.min(ne.longitude, target.longitude)) : target.longitude);
        }
        camera = new CameraPosition(target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom)), camera.tilt, camera.bearing);
        objectChanged();
        view.handler.post(() -> { if (onCameraMoveListener != null) onCameraMoveListener.onCameraMove(); });
    }

    /** No animation frames here: the camera arrives at once. */
    public void animateCamera(CameraUpdate update) { moveCamera(update); }

    public void setLatLngBoundsForCameraTarget(LatLngBounds bounds) {
        cameraTargetBounds = bounds;
        if (bounds != null) moveCamera(CameraUpdateFactory.newLatLng(camera.target));
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) { onCameraMoveListener = listener; }

    // Map settings

    /** True if the style parses (a JSON array of style rules); false leaves the style as it was. */
    public boolean setMapStyle(MapStyleOptions style) {
        if (style != null) {
            try {
                new JSONArray(style.getJson());
            } catch (JSONException e) {
                Log.e("GoogleMap", "Failed to parse map style", e);
                return false;
            }
        }
        // The style is only stored and checked to be a JSON array, and nothing drawn here uses it;
        // the real map restyles its base map with it.
        mapStyle = style;
        objectChanged();
        return true;
    }
    /** The style last set (test hook). */
    public MapStyleOptions getMapStyle() { return mapStyle; }

    /**
     * Only the number is kept and no base map is drawn for any type, while the real map draws
     * tiles for every type but MAP_TYPE_NONE.
     */
    public void setMapType(int type) { mapType = type; objectChanged(); }
    public int getMapType() { return mapType; }
    /**
     * Traffic, buildings and indoor are bare flags here; the real map draws those layers when they
     * are on.
     */
    public void setTrafficEnabled(boolean enabled) { trafficEnabled = enabled; }
    public boolean isTrafficEnabled() { return trafficEnabled; }
    public void setBuildingsEnabled(boolean enabled) { buildingsEnabled = enabled; }
    public boolean isBuildingsEnabled() { return buildingsEnabled; }
    public void setIndoorEnabled(boolean enabled) { indoorEnabled = enabled; }
    public boolean isIndoorEnabled() { return indoorEnabled; }
    public UiSettings getUiSettings() { return uiSettings; }

    public void setMyLocationEnabled(boolean enabled) {
        Context context = view.getContext();
        if (enabled && context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        myLocationEnabled = enabled;
        updateControls();
    }
    public boolean isMyLocationEnabled() { return myLocationEnabled; }

    // Objects

    public Marker addMarker(MarkerOptions options) {
        if (options.getPosition() == null) throw new IllegalArgumentException("Position must be specified");
        Marker marker = new Marker(this, "m" + nextId++, options);
        markers.add(marker);
        objectChanged();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(this, "pl" + nextId++, options);
        polylines.add(polyline);
        objectChanged();
        return polyline;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(this, "pg" + nextId++, options);
        polygons.add(polygon);
        objectChanged();
        return polygon;
    }

    /** Removes every marker, polyline and polygon. */
    public void clear() {
        if (infoWindowMarker != null) closeInfoWindow(infoWindowMarker);
        markers.clear();
        polylines.clear();
        polygons.clear();
        objectChanged();
    }

    public List<Marker> getMarkers() { return new ArrayList<>(markers); }
    public List<Polyline> getPolylines() { return new ArrayList<>(polylines); }
    public List<Polygon> getPolygons() { return new ArrayList<>(polygons); }

    // Listeners

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) { infoWindowAdapter = adapter; }
    public void setOnMarkerClickListener(OnMarkerClickListener listener) { onMarkerClickListener = listener; }
    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) { onInfoWindowClickListener = listener; }
    public void setOnInfoWindowLongClickListener(OnInfoWindowLongClickListener listener) { onInfoWindowLongClickListener = listener; }
    public void setOnInfoWindowCloseListener(OnInfoWindowCloseListener listener) { onInfoWindowCloseListener = listener; }
    public void setOnMarkerDragListener(OnMarkerDragListener listener) { onMarkerDragListener = listener; }
    public void setOnPolylineClickListener(OnPolylineClickListener listener) { onPolylineClickListener = listener; }
    public void setOnPolygonClickListener(OnPolygonClickListener listener) { onPolygonClickListener = listener; }
    public void setOnMapClickListener(OnMapClickListener listener) { onMapClickListener = listener; }

    // Taps, as the SDK dispatches them (test hooks)

    /** A tap on a visible marker; returns whether the click listener consumed it. */
    public boolean performMarkerClick(Marker marker) {
        if (!marker.isVisible() || !markers.contains(marker)) return false;
        if (onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker)) return true;
        animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
        marker.showInfoWindow();
        return false;
    }

    /** A tap on the open info window. */
    public void performInfoWindowClick() {
        if (infoWindowMarker != null && onInfoWindowClickListener != null) onInfoWindowClickListener.onInfoWindowClick(infoWindowMarker);
    }

    /** A tap on the map away from any marker. */
    public void performMapClick(LatLng point) {
        if (infoWindowMarker != null) closeInfoWindow(infoWindowMarker);
        if (onMapClickListener != null) onMapClickListener.onMapClick(point);
    }

    // Plumbing for Marker, Polyline and Polygon

    /** The marker whose info window is open, or null. */
    public Marker getInfoWindowMarker() { return infoWindowMarker; }

    /** Marker.showInfoWindow: asks the adapter (window, else contents, else the title) and shows the result. */
    public void openInfoWindow(Marker marker) {
        View window = infoWindowAdapter == null ? null : infoWindowAdapter.getInfoWindow(marker);
        if (window == null) {
            View contents = infoWindowAdapter == null ? null : infoWindowAdapter.getInfoContents(marker);
            // The default window here shows only the title, while the real SDK's default window
            // also shows the marker's snippet under it.
            if (contents == null && marker.getTitle() != null) {
                TextView title = new TextView(view.getContext());
                title.setText(marker.getTitle());
                contents = title;
            }
            if (contents == null) return;
            FrameLayout frame = new FrameLayout(view.getContext());
            frame.setBackgroundColor(Color.WHITE);
            frame.addView(detach(contents));
            window = frame;
        }
        if (infoWindowMarker != null && infoWindowMarker != marker) closeInfoWindow(infoWindowMarker);
        infoWindowMarker = marker;
        view.showInfoWindow(detach(window));
    }

    /** Marker.hideInfoWindow. */
    public void closeInfoWindow(Marker marker) {
        if (infoWindowMarker != marker) return;
        infoWindowMarker = null;
        view.showInfoWindow(null);
        if (onInfoWindowCloseListener != null) onInfoWindowCloseListener.onInfoWindowClose(marker);
    }

    /** Marker/Polyline/Polygon.remove. */
    public void removeObject(Object object) {
        if (object == infoWindowMarker) closeInfoWindow(infoWindowMarker);
        if (markers.remove(object) || polylines.remove(object) || polygons.remove(object)) objectChanged();
    }

    /** Something drawn changed: redraw. */
    public void objectChanged() { view.postInvalidate(); }

    private void updateControls() { view.showMyLocationButton(myLocationEnabled && uiSettings.isMyLocationButtonEnabled()); }

    private static View detach(View child) {
        if (child.getParent() instanceof ViewGroup) ((ViewGroup) child.getParent()).removeView(child);
        return child;
    }

    // Drawing, in Web Mercator: the world is 256 dp wide at zoom 0

    private static double worldX(LatLng point) { return (point.longitude + 180.0) / 360.0; }

    private static double worldY(LatLng point) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(point.latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private float zoomToFit(LatLngBounds bounds, int padding) {
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        // Before layout this falls back to the screen size, whereas the real moveCamera with
        // newLatLngBounds(bounds, padding) throws IllegalStateException because the map size is
        // still 0.
        int width = view.getWidth() > 0 ? view.getWidth() : metrics.widthPixels;
        int height = view.getHeight() > 0 ? view.getHeight() : metrics.heightPixels;
        double dx = worldX(bounds.northeast) - worldX(bounds.southwest);
        if (dx < 0) dx += 1;
        double dy = worldY(bounds.southwest) - worldY(bounds.northeast);
        double scale = Math.min(Math.max(1, width - 2 * padding) / dx, Math.max(1, height - 2 * padding) / dy) / (256 * metrics.density);
        return (float) (Math.log(scale) / Math.log(2));
    }

    private PointF toScreen(LatLng point) {
        double scale = 256 * view.getResources().getDisplayMetrics().density * Math.pow(2, camera.zoom);
        double dx = worldX(point) - worldX(camera.target);
        dx = dx > 0.5 ? dx - 1 : dx < -0.5 ? dx + 1 : dx;
        return new PointF((float) (view.getWidth() / 2.0 + dx * scale),
                (float) (view.getHeight() / 2.0 + (worldY(point) - worldY(camera.target)) * scale));
    }

    private Path path(List<LatLng> points, boolean close) {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            PointF p = toScreen(points.get(i));
            if (i == 0) path.moveTo(p.x, p.y); else path.lineTo(p.x, p.y);
        }
        if (close) path.close();
        return path;
    }

    void draw(Canvas canvas) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (Polygon polygon : polygons) {
            if (!polygon.isVisible()) continue;
            Path path = path(polygon.getPoints(), true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(polygon.getFillColor());
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(polygon.getStrokeWidth());
            paint.setColor(polygon.getStrokeColor());
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        for (Polyline polyline : polylines) {
            if (!polyline.isVisible()) continue;
            paint.setStrokeWidth(polyline.getWidth());
            paint.setColor(polyline.getColor());
            canvas.drawPath(path(polyline.getPoints(), false), paint);
        }
        paint.setStyle(Paint.Style.FILL);
        float density = view.getResources().getDisplayMetrics().density;
        for (Marker marker : markers) {
            if (!marker.isVisible()) continue;
            BitmapDescriptor icon = marker.getIcon();
            Bitmap bitmap = icon == null ? null : icon.getBitmap() != null ? icon.getBitmap()
                    : icon.getResourceId() != 0 ? BitmapFactory.decodeResource(view.getResources(), icon.getResourceId()) : null;
            PointF p = toScreen(marker.getPosition());
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, p.x - marker.getAnchorU() * bitmap.getWidth(), p.y - marker.getAnchorV() * bitmap.getHeight(), null);
            } else {
                // With no bitmap, a marker is drawn as a circle in its hue (red at hue 0) rather
                // than as the real SDK's default pin.
                paint.setColor(Color.HSVToColor(new float[] {icon == null || Float.isNaN(icon.getHue()) ? 0f : icon.getHue(), 1f, 1f}));
                canvas.drawCircle(p.x, p.y - 12 * density, 8 * density, paint);
            }
        }
    }
}
