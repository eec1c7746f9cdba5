package maps;

import f4.m_2;

/**
 * MapListenerStub kind 2 maps codes 1, 2, 3 to start, drag, end.
 */
public interface OnMarkerDragListener {
    public abstract void onMarkerDrag(m_2 marker);

    public abstract void onMarkerDragEnd(m_2 marker);

    public abstract void onMarkerDragStart(m_2 marker);
}
