/*
 * Abstract FragmentState layer adding no members; its constructor forwards fragment and message.
 */
package app.fragment.state;

import androidx.fragment.app.Fragment;

public abstract class FragmentStateBase extends FragmentState {

    public FragmentStateBase(Fragment fragment, String message) {
        super(fragment, message);
    }
}
