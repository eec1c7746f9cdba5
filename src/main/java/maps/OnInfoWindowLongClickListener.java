/*
 * Callback that MapListenerStub kind 4 calls with a freshly built Marker.
 */
package maps;

import com.google.android.gms.maps.model.Marker;

public interface OnInfoWindowLongClickListener {
    public abstract void onInfoWindowLongClick(Marker marker);
}
