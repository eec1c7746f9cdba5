/*
 * MapListenerStub kind 0 calls this and writes the boolean result as 1 or 0.
 */
package maps;

import com.google.android.gms.maps.model.Marker;

public interface OnMarkerClickListener {
    public abstract boolean onMarkerClick(Marker marker);
}
