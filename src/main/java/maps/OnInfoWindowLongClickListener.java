package maps;

import f4.m_2;

/**
 * Invoked through MapListenerStub kind 4, only on transaction code 1.
 */
public interface OnInfoWindowLongClickListener {
    public abstract void onInfoWindowLongClick(m_2 marker);
}
