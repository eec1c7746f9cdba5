/*
 * Callbacks that MapListenerStub kind 6 calls: code 1 window, code 2 contents.
 */
package maps;

import android.view.View;

import com.google.android.gms.maps.model.Marker;

public interface InfoWindowAdapter {
    public abstract View getInfoContents(Marker marker);

    public abstract View getInfoWindow(Marker marker);
}
