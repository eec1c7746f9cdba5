/*
 * Declares one no-argument callback; MapListenerStub has no constructor taking it.
 */
package maps;

public interface OnCameraIdleListener {
    public abstract void onCameraIdle();
}
