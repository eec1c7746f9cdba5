/* Stand-in for com.google.android.gms.maps.model.MarkerOptions (play-services-maps): what a new marker is made
   from; Parcelable as the real one. */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Only position, title, icon, anchor and draggable are kept, while the real class also takes
 * snippet, alpha, rotation, flat, visible and z-index.
 */
public class MarkerOptions implements Parcelable {
    private LatLng position;
    private String title;
    private BitmapDescriptor icon;
    private float anchorU = 0.5f;
    private float anchorV = 1.0f;
    private boolean draggable;

    public MarkerOptions() {}

    public MarkerOptions position(LatLng latLng) {
        if (latLng == null) throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        position = latLng;
        return this;
    }
    public MarkerOptions title(String title) { this.title = title; return this; }
    public MarkerOptions icon(BitmapDescriptor icon) { this.icon = icon; return this; }
    public MarkerOptions anchor(float u, float v) { anchorU = u; anchorV = v; return this; }
    public MarkerOptions draggable(boolean draggable) { this.draggable = draggable; return this; }

    public LatLng getPosition() { return position; }
    public String getTitle() { return title; }
    public BitmapDescriptor getIcon() { return icon; }
    public float getAnchorU() { return anchorU; }
    public float getAnchorV() { return anchorV; }
    public boolean isDraggable() { return draggable; }

    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(position, flags);
        dest.writeString(title);
        dest.writeInt(icon == null ? 0 : 1);
        if (icon != null) {
            dest.writeParcelable(icon.getBitmap(), flags);
            dest.writeInt(icon.getResourceId());
            dest.writeFloat(icon.getHue());
        }
        dest.writeFloat(anchorU);
        dest.writeFloat(anchorV);
        dest.writeInt(draggable ? 1 : 0);
    }
    public static final Creator<MarkerOptions> CREATOR = new Creator<MarkerOptions>() {
        @Override public MarkerOptions createFromParcel(Parcel in) {
            MarkerOptions o = new MarkerOptions();
            o.position = in.readParcelable(LatLng.class.getClassLoader());
            o.title = in.readString();
            if (in.readInt() == 1) o.icon = new BitmapDescriptor(in.readParcelable(Bitmap.class.getClassLoader()), in.readInt(), in.readFloat());
            o.anchorU = in.readFloat();
            o.anchorV = in.readFloat();
            o.draggable = in.readInt() == 1;
            return o;
        }
        @Override public MarkerOptions[] newArray(int size) { return new MarkerOptions[size]; }
    };
}
