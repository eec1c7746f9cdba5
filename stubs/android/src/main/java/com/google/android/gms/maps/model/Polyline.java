/* Stand-in for com.google.android.gms.maps.model.Polyline (play-services-maps): a line on a GoogleMap stand-in. */
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final GoogleMap map;
    private final String id;
    private List<LatLng> points;
    private int color;
    private float width;
    /**
     * Clickable and geodesic are fixed when the line is made, while the real Polyline can change
     * them with setClickable and setGeodesic.
     */
    private final boolean clickable;
    private final boolean geodesic;
    private boolean visible = true;
    private Object tag;

    /** Made by GoogleMap.addPolyline. */
    public Polyline(GoogleMap map, String id, PolylineOptions options) {
        this.map = map;
        this.id = id;
        points = new ArrayList<>(options.getPoints());
        color = options.getColor();
        width = options.getWidth();
        clickable = options.isClickable();
        geodesic = options.isGeodesic();
    }

    public String getId() { return id; }
    public List<LatLng> getPoints() { return new ArrayList<>(points); }
    public void setPoints(List<LatLng> points) { this.points = new ArrayList<>(points); map.objectChanged(); }
    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; map.objectChanged(); }
    public float getWidth() { return width; }
    public void setWidth(float width) { this.width = width; map.objectChanged(); }
    public boolean isClickable() { return clickable; }
    public boolean isGeodesic() { return geodesic; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; map.objectChanged(); }
    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }
    public void remove() { map.removeObject(this); }
}
