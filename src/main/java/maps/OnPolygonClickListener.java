package maps;

import f4.p_2;

/**
 * Invoked through MapListenerStub kind 9, only on transaction code 1.
 */
public interface OnPolygonClickListener {
    public abstract void onPolygonClick(p_2 polygon);
}
