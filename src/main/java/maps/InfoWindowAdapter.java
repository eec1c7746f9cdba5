package maps;

import android.view.View;

import f4.m_2;

/**
 * Called through MapListenerStub: code 1 calls getInfoWindow, code 2 calls getInfoContents.
 */
public interface InfoWindowAdapter {
    public abstract View getInfoContents(m_2 marker);

    public abstract View getInfoWindow(m_2 marker);
}
