package maps;

import f4.r_2;

/**
 * Invoked through MapListenerStub kind 10, only on transaction code 1.
 */
public interface OnPolylineClickListener {
    public abstract void onPolylineClick(r_2 polyline);
}
