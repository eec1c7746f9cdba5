/*
 * Holds a view and a mode for an action-mode callback, and gates the finish step on a dismissed
 * flag. Calling markDismissed before dispatchFinish makes the finish do nothing, and
 * resetDismissed turns it back on after calling ActionBarContextView.a on the view. The view is
 * stored as a plain Object and cast back to ActionBarContextView where it is used, so it must be
 * one for the callback methods to succeed.
 */
package app.actionmode;

import app.view.ActionModeCallback;

import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import kotlin.reflect.jvm.internal.impl.types.SimpleType;

public final class ActionModeFinisher implements ActionModeCallback {
    public boolean dismissed = false;
    public int mode = 0;
    public final Object view;

    /**
     * The mode keeps its default of 0 with this constructor.
     */
    public ActionModeFinisher(ActionBarView view) {
        this.view = (View) view;
    }

    @Override
    public void dispatchFinish() {
        // A dismissed callback skips the finish, so the finish runs until markDismissed is called.
        if (!dismissed) {
            ActionBarContextView view = (ActionBarContextView) this.view;
            // The view's visibility animation reference is cleared before ActionBarContextView.b
            // receives the view and the stored mode.
            view.mVisibilityAnim = null;
            ActionBarContextView.b(view, mode);
        }
    }

    @Override
    public void markDismissed() {
        dismissed = true;
    }

    @Override
    public void resetDismissed() {
        // The flag is cleared after the call on the view, so a later dispatchFinish runs its
        // finish again.
        ActionBarContextView.a((ActionBarContextView) view);
        dismissed = false;
    }

    /**
     * Sets view, mode and flag directly, with no cast to View.
     */
    public ActionModeFinisher(SimpleType view, int mode, boolean dismissed) {
        this.view = view;
        this.mode = mode;
        this.dismissed = dismissed;
    }

    public ActionModeFinisher(ActionBarContextView view) {
        this.view = view;
        dismissed = false;
    }
}
