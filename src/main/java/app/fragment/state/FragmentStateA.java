package app.fragment.state;

import androidx.fragment.app.J_2;

/**
 * Declares nothing beyond a constructor that passes both arguments to FragmentState.
 */
public final class FragmentStateA extends FragmentState {

    public FragmentStateA(J_2 manager, String name) {
        super(manager, name);
    }
}
