package app.fragment.state;

import androidx.fragment.app.J_2;

/**
 * Declares nothing beyond a constructor that passes both arguments to FragmentStateBase.
 */
public final class FragmentStateH extends FragmentStateBase {

    public FragmentStateH(J_2 manager, String name) {
        super(manager, name);
    }
}
