package app.fragment.state;

import androidx.fragment.app.J_2;

/**
 * Declares nothing beyond a constructor that passes both arguments to FragmentStateBase.
 */
public final class FragmentStateJ extends FragmentStateBase {

    public FragmentStateJ(J_2 manager, String name) {
        super(manager, name);
    }
}
