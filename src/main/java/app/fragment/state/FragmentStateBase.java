package app.fragment.state;

import androidx.fragment.app.J_2;

/**
 * Abstract, so it is only ever built through F, G, H, J or K.
 */
public abstract class FragmentStateBase extends FragmentState {

    public FragmentStateBase(J_2 manager, String name) {
        super(manager, name);
    }
}
