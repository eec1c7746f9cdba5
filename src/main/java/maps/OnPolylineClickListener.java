/*
 * Callback that MapListenerStub kind 10 calls with a new Polyline each event.
 */
package maps;

import com.google.android.gms.maps.model.Polyline;

public interface OnPolylineClickListener {
    public abstract void onPolylineClick(Polyline polyline);
}
