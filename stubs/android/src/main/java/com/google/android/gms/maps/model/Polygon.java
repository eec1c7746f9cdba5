/* Stand-in for com.google.android.gms.maps.model.Polygon (play-services-maps): a filled area on a GoogleMap stand-in. */
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

import java.util.ArrayList;
import java.util.List;

public final class Polygon {
    private final GoogleMap map;
    private final String id;
    private final List<LatLng> points;
    /**
     * Points, stroke and fill are fixed when the polygon is made, while the real Polygon can
     * change them with setPoints, setStrokeWidth, setStrokeColor and setFillColor.
     */
    private final float strokeWidth;
    private final int strokeColor;
    private final int fillColor;
    private boolean visible = true;
    private Object tag;

    /** Made by GoogleMap.addPolygon. */
    public Polygon(GoogleMap map, String id, PolygonOptions options) {
        this.map = map;
        this.id = id;
        points = new ArrayList<>(options.getPoints());
        strokeWidth = options.getStrokeWidth();
        strokeColor = options.getStrokeColor();
        fillColor = options.getFillColor();
    }

    public String getId() { return id; }
    public List<LatLng> getPoints() { return new ArrayList<>(points); }
    public float getStrokeWidth() { return strokeWidth; }
    public int getStrokeColor() { return strokeColor; }
    public int getFillColor() { return fillColor; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; map.objectChanged(); }
    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }
    public void remove() { map.removeObject(this); }
}
