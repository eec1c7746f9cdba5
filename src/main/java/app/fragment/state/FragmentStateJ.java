/*
 * Final FragmentStateBase subtype whose only member forwards fragment and message upward.
 */
package app.fragment.state;

import androidx.fragment.app.Fragment;

public final class FragmentStateJ extends FragmentStateBase {

    public FragmentStateJ(Fragment fragment, String message) {
        super(fragment, message);
    }
}
