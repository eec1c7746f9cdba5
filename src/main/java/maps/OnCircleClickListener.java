package maps;

import f4.f_2;

/**
 * Invoked through MapListenerStub kind 8, only on transaction code 1.
 */
public interface OnCircleClickListener {
    public abstract void onCircleClick(f_2 circle);
}
