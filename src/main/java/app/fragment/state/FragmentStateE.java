/*
 * Final FragmentState subtype with only a constructor forwarding fragment and message.
 */
package app.fragment.state;

import androidx.fragment.app.Fragment;

public final class FragmentStateE extends FragmentState {

    public FragmentStateE(Fragment fragment, String message) {
        super(fragment, message);
    }
}
