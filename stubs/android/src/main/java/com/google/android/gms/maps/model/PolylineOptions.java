/* Stand-in for com.google.android.gms.maps.model.PolylineOptions (play-services-maps): what a new polyline is
   made from; Parcelable as the real one. */
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Only points, color, width, clickable and geodesic are kept, while the real class also takes
 * z-index, visibility, pattern, caps and joint type.
 */
public final class PolylineOptions implements Parcelable {
    private final List<LatLng> points = new ArrayList<>();
    private int color = 0xff000000;
    private float width = 10.0f;
    private boolean clickable;
    private boolean geodesic;

    public PolylineOptions() {}

    public PolylineOptions add(LatLng point) { points.add(point); return this; }
    public PolylineOptions addAll(Iterable<LatLng> points) { for (LatLng p : points) this.points.add(p); return this; }
    public PolylineOptions color(int color) { this.color = color; return this; }
    public PolylineOptions width(float width) { this.width = width; return this; }
    public PolylineOptions clickable(boolean clickable) { this.clickable = clickable; return this; }
    public PolylineOptions geodesic(boolean geodesic) { this.geodesic = geodesic; return this; }

    public List<LatLng> getPoints() { return points; }
    public int getColor() { return color; }
    public float getWidth() { return width; }
    public boolean isClickable() { return clickable; }
    public boolean isGeodesic() { return geodesic; }

    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(points);
        dest.writeInt(color);
        dest.writeFloat(width);
        dest.writeInt(clickable ? 1 : 0);
        dest.writeInt(geodesic ? 1 : 0);
    }
    public static final Creator<PolylineOptions> CREATOR = new Creator<PolylineOptions>() {
        @Override public PolylineOptions createFromParcel(Parcel in) {
            PolylineOptions o = new PolylineOptions();
            in.readTypedList(o.points, LatLng.CREATOR);
            o.color = in.readInt();
            o.width = in.readFloat();
            o.clickable = in.readInt() == 1;
            o.geodesic = in.readInt() == 1;
            return o;
        }
        @Override public PolylineOptions[] newArray(int size) { return new PolylineOptions[size]; }
    };
}
