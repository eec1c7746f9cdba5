/* Stand-in for com.google.android.gms.maps.model.LatLngBounds (play-services-maps): a latitude/longitude
   rectangle that may cross the 180th meridian; Builder, including(), contains() and getCenter() as the real one. */
package com.google.android.gms.maps.model;

/**
 * This class is not Parcelable, unlike the real LatLngBounds, so it cannot be put in a Bundle or a
 * Parcel.
 */
public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        if (northeast.latitude < southwest.latitude)
            throw new IllegalArgumentException("southern latitude exceeds northern latitude (" + southwest.latitude + " > " + northeast.latitude + ")");
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public static Builder builder() { return new Builder(); }

    public boolean contains(LatLng point) {
        return southwest.latitude <= point.latitude && point.latitude <= northeast.latitude
                && containsLongitude(southwest.longitude, northeast.longitude, point.longitude);
    }

    public LatLngBounds including(LatLng point) {
        double west = southwest.longitude, east = northeast.longitude;
        if (!containsLongitude(west, east, point.longitude)) {
            if (distanceWest(west, point.longitude) < distanceEast(east, point.longitude)) west = point.longitude;
            else east = point.longitude;
        }
        return new LatLngBounds(new LatLng(Math.min(southwest.latitude, point.latitude), west),
                new LatLng(Math.max(northeast.latitude, point.latitude), east));
    }

    public LatLng getCenter() {
        double west = southwest.longitude, east = northeast.longitude;
        return new LatLng((southwest.latitude + northeast.latitude) / 2.0, west <= east ? (west + east) / 2.0 : (west + 360.0 + east) / 2.0);
    }

    static boolean containsLongitude(double west, double east, double x) { return west <= east ? west <= x && x <= east : west <= x || x <= east; }
    private static double distanceWest(double west, double x) { return ((west - x) % 360.0 + 360.0) % 360.0; }
    private static double distanceEast(double east, double x) { return ((x - east) % 360.0 + 360.0) % 360.0; }

    @Override public boolean equals(Object o) {
        return o instanceof LatLngBounds && southwest.equals(((LatLngBounds) o).southwest) && northeast.equals(((LatLngBounds) o).northeast);
    }
    @Override public int hashCode() { return 31 * southwest.hashCode() + northeast.hashCode(); }
    @Override public String toString() { return "LatLngBounds{southwest=" + southwest + ", northeast=" + northeast + "}"; }

    public static final class Builder {
        private LatLngBounds bounds;

        public Builder() {}

        public Builder include(LatLng point) {
            bounds = bounds == null ? new LatLngBounds(point, point) : bounds.including(point);
            return this;
        }

        public LatLngBounds build() {
            if (bounds == null) throw new IllegalStateException("no included points");
            return bounds;
        }
    }
}
