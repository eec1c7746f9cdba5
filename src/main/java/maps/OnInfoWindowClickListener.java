package maps;

import f4.m_2;

/**
 * Invoked through MapListenerStub kind 3, only on transaction code 1.
 */
public interface OnInfoWindowClickListener {
    public abstract void onInfoWindowClick(m_2 marker);
}
