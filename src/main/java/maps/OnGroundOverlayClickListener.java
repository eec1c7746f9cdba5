package maps;

import f4.i;

/**
 * Invoked through MapListenerStub kind 7, only on transaction code 1.
 */
public interface OnGroundOverlayClickListener {
    public abstract void onGroundOverlayClick(i groundOverlay);
}
