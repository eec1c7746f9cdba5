/*
 * Callback that MapListenerStub kind 7 calls with a new GroundOverlay each event.
 */
package maps;

import com.google.android.gms.maps.model.GroundOverlay;

public interface OnGroundOverlayClickListener {
    public abstract void onGroundOverlayClick(GroundOverlay groundOverlay);
}
