/*
 * Binds the activity_main layout to typed fields for its twelve named views: an app bar, bottom
 * navigation, an emergency button typed as TextView, a drawer layout, a left-drawer layout, a menu
 * LinearLayout, two custom MenuItem views, a logo, a label, a toolbar and the main fragment
 * container. inflate inflates detached, attaches by hand if asked, and calls bind, which finds
 * each view by id in declaration order and casts it. The first absent id aborts binding with a
 * NullPointerException that names it; a view of the wrong type fails its cast with
 * ClassCastException.
 */
package com.renvalix.bizkaimove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renvalix.bizkaimove.R;
import com.renvalix.bizkaimove.ui.customView.MenuItem;

public final class ActivityMainBinding {
    /**
     * The root handed to bind, cast to ConstraintLayout; getRoot returns it, not the DrawerLayout
     * held in drawerLayout.
     */
    private final ConstraintLayout rootView;
    public final AppBarLayout appBarLayout;
    public final BottomNavigationView bottomNavigation;
    public final TextView buttonEmergencyButton;
    public final DrawerLayout drawerLayout;
    /**
     * A FragmentContainerView; the name fragment comes from the id, and the field holds no
     * Fragment object.
     */
    public final FragmentContainerView fragment;
    public final ImageView imageViewLogoMenu;
    public final ConstraintLayout leftDrawer;
    public final LinearLayout linearLayoutMenu;
    /**
     * The app's own MenuItem view from the customView package, not the android.view.MenuItem menu
     * entry.
     */
    public final MenuItem menuItemInfoMenu;
    public final MenuItem menuItemTermsMenu;
    public final TextView textViewMenuLabel;
    public final Toolbar toolbar;

    /**
     * Private, so instances come only from bind, which passes every view already found and cast.
     */
    private ActivityMainBinding(ConstraintLayout rootView,
                                AppBarLayout appBarLayout,
                                BottomNavigationView bottomNavigation,
                                TextView buttonEmergencyButton,
                                DrawerLayout drawerLayout,
                                FragmentContainerView fragment,
                                ImageView imageViewLogoMenu,
                                ConstraintLayout leftDrawer,
                                LinearLayout linearLayoutMenu,
                                MenuItem menuItemInfoMenu,
                                MenuItem menuItemTermsMenu,
                                TextView textViewMenuLabel,
                                Toolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.bottomNavigation = bottomNavigation;
        this.buttonEmergencyButton = buttonEmergencyButton;
        this.drawerLayout = drawerLayout;
        this.fragment = fragment;
        this.imageViewLogoMenu = imageViewLogoMenu;
        this.leftDrawer = leftDrawer;
        this.linearLayoutMenu = linearLayoutMenu;
        this.menuItemInfoMenu = menuItemInfoMenu;
        this.menuItemTermsMenu = menuItemTermsMenu;
        this.textViewMenuLabel = textViewMenuLabel;
        this.toolbar = toolbar;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // A null parent with false attaches nowhere and gives the root no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the inflated root itself; with true it would
        // return parent, and bind would search the wrong view.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when true, or addView throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            View appBarLayout;
            id = R.id.app_bar_layout;
            appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }
            // Each lookup keeps the raw View for the null check and then casts it; the cast fails
            // with ClassCastException if the id names a different view type.
            AppBarLayout binding_appBarLayout = (AppBarLayout) appBarLayout;

            View bottomNavigation;
            id = R.id.bottom_navigation;
            bottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation == null) {
                break missingId;
            }
            BottomNavigationView binding_bottomNavigation = (BottomNavigationView) bottomNavigation;

            View buttonEmergencyButton;
            id = R.id.button_emergency_button;
            buttonEmergencyButton = ViewBindings.findChildViewById(rootView, id);
            if (buttonEmergencyButton == null) {
                break missingId;
            }
            // The emergency button is cast to TextView, so any TextView subclass, Button included,
            // satisfies it.
            TextView binding_buttonEmergencyButton = (TextView) buttonEmergencyButton;

            View drawerLayout;
            id = R.id.drawer_layout;
            drawerLayout = ViewBindings.findChildViewById(rootView, id);
            if (drawerLayout == null) {
                break missingId;
            }
            DrawerLayout binding_drawerLayout = (DrawerLayout) drawerLayout;

            View fragment;
            // Order matters for the error message: if fragment and toolbar are both absent, the
            // message names fragment, because it is checked earlier.
            id = R.id.fragment;
            fragment = ViewBindings.findChildViewById(rootView, id);
            if (fragment == null) {
                break missingId;
            }
            FragmentContainerView binding_fragment = (FragmentContainerView) fragment;

            View imageViewLogoMenu;
            id = R.id.imageView_logo_menu;
            imageViewLogoMenu = ViewBindings.findChildViewById(rootView, id);
            if (imageViewLogoMenu == null) {
                break missingId;
            }
            ImageView binding_imageViewLogoMenu = (ImageView) imageViewLogoMenu;

            View leftDrawer;
            id = R.id.left_drawer;
            leftDrawer = ViewBindings.findChildViewById(rootView, id);
            if (leftDrawer == null) {
                break missingId;
            }
            ConstraintLayout binding_leftDrawer = (ConstraintLayout) leftDrawer;

            View linearLayoutMenu;
            id = R.id.linearLayout_menu;
            linearLayoutMenu = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutMenu == null) {
                break missingId;
            }
            LinearLayout binding_linearLayoutMenu = (LinearLayout) linearLayoutMenu;

            View menuItemInfoMenu;
            id = R.id.menuItem_infoMenu;
            menuItemInfoMenu = ViewBindings.findChildViewById(rootView, id);
            if (menuItemInfoMenu == null) {
                break missingId;
            }
            // Cast to the custom MenuItem class, so a plain view under this id throws here.
            MenuItem binding_menuItemInfoMenu = (MenuItem) menuItemInfoMenu;

            View menuItemTermsMenu;
            id = R.id.menuItem_termsMenu;
            menuItemTermsMenu = ViewBindings.findChildViewById(rootView, id);
            if (menuItemTermsMenu == null) {
                break missingId;
            }
            MenuItem binding_menuItemTermsMenu = (MenuItem) menuItemTermsMenu;

            View textViewMenuLabel;
            id = R.id.textView_menu_label;
            textViewMenuLabel = ViewBindings.findChildViewById(rootView, id);
            if (textViewMenuLabel == null) {
                break missingId;
            }
            TextView binding_textViewMenuLabel = (TextView) textViewMenuLabel;

            View toolbar;
            id = R.id.toolbar;
            toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // This is the AppCompat Toolbar, so the view under this id must be of that class.
            Toolbar binding_toolbar = (Toolbar) toolbar;

            // Reached only when all twelve lookups succeeded and every cast passed.
            return new ActivityMainBinding((ConstraintLayout) rootView, binding_appBarLayout,
                    binding_bottomNavigation, binding_buttonEmergencyButton, binding_drawerLayout,
                    binding_fragment, binding_imageViewLogoMenu, binding_leftDrawer,
                    binding_linearLayoutMenu, binding_menuItemInfoMenu, binding_menuItemTermsMenu,
                    binding_textViewMenuLabel, binding_toolbar);
        }
        // id holds the first missing id, for example R.id.toolbar when only the toolbar is absent;
        // getResourceName turns it into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
