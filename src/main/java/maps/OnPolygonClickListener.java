/*
 * Callback that MapListenerStub kind 9 calls with a new Polygon each event.
 */
package maps;

import com.google.android.gms.maps.model.Polygon;

public interface OnPolygonClickListener {
    public abstract void onPolygonClick(Polygon polygon);
}
