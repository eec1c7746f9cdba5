/* Stand-in for com.google.android.gms.maps.model.Marker (play-services-maps): a marker on a GoogleMap stand-in,
   with its state, tag and info window. */
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

public class Marker {
    private final GoogleMap map;
    private final String id;
    private LatLng position;
    private String title;
    private BitmapDescriptor icon;
    /**
     * Anchor and draggable are fixed when the marker is made, while the real Marker can change
     * them with setAnchor and setDraggable.
     */
    private final float anchorU;
    private final float anchorV;
    private final boolean draggable;
    private boolean visible = true;
    private Object tag;

    /** Made by GoogleMap.addMarker. */
    public Marker(GoogleMap map, String id, MarkerOptions options) {
        this.map = map;
        this.id = id;
        position = options.getPosition();
        title = options.getTitle();
        icon = options.getIcon();
        anchorU = options.getAnchorU();
        anchorV = options.getAnchorV();
        draggable = options.isDraggable();
    }

    public String getId() { return id; }
    public LatLng getPosition() { return position; }
    public void setPosition(LatLng latLng) {
        if (latLng == null) throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        position = latLng;
        map.objectChanged();
    }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    /** The current icon (null: the default pin). */
    public BitmapDescriptor getIcon() { return icon; }
    public void setIcon(BitmapDescriptor icon) { this.icon = icon; map.objectChanged(); }
    public float getAnchorU() { return anchorU; }
    public float getAnchorV() { return anchorV; }
    public boolean isDraggable() { return draggable; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; map.objectChanged(); }
    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }

    public void showInfoWindow() { map.openInfoWindow(this); }
    public void hideInfoWindow() { map.closeInfoWindow(this); }
    public boolean isInfoWindowShown() { return map.getInfoWindowMarker() == this; }
    public void remove() { map.removeObject(this); }
}
