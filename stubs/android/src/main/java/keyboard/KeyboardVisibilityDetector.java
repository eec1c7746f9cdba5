/* Stand-in for the keyboard-visibility detector CamerasFragment writes out inline (android-keyboardlistener's
   KeyboardUtils; that library is on JitPack only, not served), with the fields the fragment sets: on every global
   layout of rootView it takes the keyboard as shown when the window's visible frame is more than 200 dp shorter than
   the root view, and tells the listener when that changes. */
package keyboard;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.HashMap;

public class KeyboardVisibilityDetector implements ViewTreeObserver.OnGlobalLayoutListener {
    private static final float KEYBOARD_MIN_HEIGHT_DP = 200f;

    public static final HashMap<KeyboardVisibilityListener, KeyboardVisibilityDetector> detectors = new HashMap<>();

    public KeyboardVisibilityListener listener;
    public View rootView;
    public Boolean lastVisibility;
    public float density = 1.0f;

    @Override public void onGlobalLayout() {
        Rect visibleFrame = new Rect();
        rootView.getWindowVisibleDisplayFrame(visibleFrame);
        boolean visible = (rootView.getRootView().getHeight() - visibleFrame.height()) / density > KEYBOARD_MIN_HEIGHT_DP;
        if (listener != null && (lastVisibility == null || visible != lastVisibility)) {
            lastVisibility = visible;
            listener.onVisibilityChanged(visible);
        }
    }
}
