/* Stand-in for the toggle listener of the keyboard-visibility helper CamerasFragment uses (android-keyboardlistener's
   KeyboardUtils.SoftKeyboardToggleListener; that library is on JitPack only, not served). */
package keyboard;

public interface KeyboardVisibilityListener {
    void onVisibilityChanged(boolean keyboardVisible);
}
