/*
 * MapListenerStub kind 2 calls these for transaction codes 1, 2 and 3: start, drag and end.
 */
package maps;

import com.google.android.gms.maps.model.Marker;

public interface OnMarkerDragListener {
    public abstract void onMarkerDrag(Marker marker);

    public abstract void onMarkerDragEnd(Marker marker);

    public abstract void onMarkerDragStart(Marker marker);
}
