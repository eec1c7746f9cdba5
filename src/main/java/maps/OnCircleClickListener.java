/*
 * Callback that MapListenerStub kind 8 calls with a Circle built per event.
 */
package maps;

import com.google.android.gms.maps.model.Circle;

public interface OnCircleClickListener {
    public abstract void onCircleClick(Circle circle);
}
