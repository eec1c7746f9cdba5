package app.fragment.state;

import androidx.fragment.app.J_2;

/**
 * Declares nothing beyond a constructor that passes both arguments to FragmentState.
 */
public final class FragmentStateL extends FragmentState {

    public FragmentStateL(J_2 manager, String name) {
        super(manager, name);
    }
}
