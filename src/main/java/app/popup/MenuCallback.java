/*
 * Callback told when a menu closes or a submenu is chosen.
 */
package app.popup;

import androidx.annotation.NonNull;

public interface MenuCallback {
    void onCloseMenu(@NonNull MenuModel menu, boolean allMenusAreClosing);

    boolean onOpenSubMenuSelected(MenuModel menu);
}
