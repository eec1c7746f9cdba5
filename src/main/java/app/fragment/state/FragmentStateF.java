/*
 * Final FragmentStateBase subtype whose only member forwards fragment and message upward.
 */
package app.fragment.state;

import androidx.fragment.app.Fragment;

public final class FragmentStateF extends FragmentStateBase {

    public FragmentStateF(Fragment fragment, String message) {
        super(fragment, message);
    }
}
