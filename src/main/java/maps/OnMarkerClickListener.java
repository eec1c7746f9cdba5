package maps;

import f4.m_2;

/**
 * The result goes back to the caller as 1 for true, 0 for false.
 */
public interface OnMarkerClickListener {
    public abstract boolean onMarkerClick(m_2 marker);
}
