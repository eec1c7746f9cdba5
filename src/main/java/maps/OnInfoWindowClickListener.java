/*
 * Callback that MapListenerStub kind 3 calls with a freshly built Marker.
 */
package maps;

import com.google.android.gms.maps.model.Marker;

public interface OnInfoWindowClickListener {
    public abstract void onInfoWindowClick(Marker marker);
}
