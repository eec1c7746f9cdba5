/*
 * Contract for presenting a menu model: bound with initForMenu, it reports through a MenuCallback,
 * expands or collapses item action views, and saves and restores state as a Parcelable.
 */
package app.popup;

import android.content.Context;
import android.os.Parcelable;

public interface MenuPresenter {

    boolean collapseItemActionView(MenuItemModel item);

    boolean expandItemActionView(MenuItemModel item);

    boolean flagActionItems();

    int getId();

    void initForMenu(Context context, MenuModel menu);

    boolean handleConfigFlag(ConfigFlag flag);

    void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);

    Parcelable onSaveInstanceState();

    void restoreState(Parcelable state);

    void setCallback(MenuCallback callback);

    void updateMenuView(boolean cleared);
}
