/* Stand-in for com.google.android.gms.maps.model.PolygonOptions (play-services-maps): what a new polygon is made from. */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolygonOptions {
    private final List<LatLng> points = new ArrayList<>();
    private float strokeWidth = 10.0f;
    private int strokeColor = 0xff000000;
    private int fillColor = 0;
    private boolean geodesic;
    private int strokeJointType;

    public PolygonOptions() {}

    public PolygonOptions add(LatLng point) { points.add(point); return this; }
    public PolygonOptions strokeWidth(float width) { strokeWidth = width; return this; }
    public PolygonOptions strokeColor(int color) { strokeColor = color; return this; }
    public PolygonOptions fillColor(int color) { fillColor = color; return this; }
    /**
     * Polygon never copies this value or the joint type, unlike the real Polygon, which reports
     * both.
     */
    public PolygonOptions geodesic(boolean geodesic) { this.geodesic = geodesic; return this; }
    public PolygonOptions strokeJointType(int jointType) { strokeJointType = jointType; return this; }

    public List<LatLng> getPoints() { return points; }
    public float getStrokeWidth() { return strokeWidth; }
    public int getStrokeColor() { return strokeColor; }
    public int getFillColor() { return fillColor; }
    public boolean isGeodesic() { return geodesic; }
    public int getStrokeJointType() { return strokeJointType; }
}
