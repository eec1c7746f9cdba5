/*
 * Builds and shows a menu popup over an anchor view, creating the popup lazily and reusing it
 * until dismiss clears it. getPopup picks a cascading or standard popup by screen size and copies
 * the helper's settings into it once; show then applies a title flag and optional offsets. The
 * helper's own listener serves as the popup's dismiss listener.
 */
package app.popup;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

public class PopupHelper {

    public final Context context;
    public final MenuModel menu;
    public final int popupStyleAttr;
    public final boolean overflowOnly;
    public final int popupMaxWidth;

    /**
     * callback, forceShowIcon and gravity reach the popup only when getPopup creates it, so later
     * changes apply only to a popup built after a dismiss.
     */
    public MenuCallback callback;
    public BasePopup popup;
    public PopupWindow.OnDismissListener dismissListener;
    public View anchorView;
    public boolean forceShowIcon;
    public int gravity = Gravity.START;

    public final PopupListener itemClickListener = new PopupListener(this);

    public PopupHelper(int popupMaxWidth, int popupStyleAttr, @NonNull Context context, @NonNull View anchorView, @NonNull MenuModel menu, boolean overflowOnly) {
        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;
        this.overflowOnly = overflowOnly;
        this.popupMaxWidth = popupMaxWidth;
        this.popupStyleAttr = popupStyleAttr;
    }

    @NonNull
    public final BasePopup getPopup() {
        if (this.popup == null) {
            Display defaultDisplay = ((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point point = new Point();
            defaultDisplay.getRealSize(point);

            BasePopup popup;
            // 屏幕较短边达到阈值时使用级联菜单
            if (Math.min(point.x, point.y) >= context.getResources().getDimensionPixelSize(2131165206)) {
                popup = new CascadingPopup(this.context, this.anchorView, this.popupMaxWidth, this.popupStyleAttr, this.overflowOnly);
            } else {
                popup = new StandardPopup(this.popupMaxWidth, this.popupStyleAttr, this.context, this.anchorView, this.menu, this.overflowOnly);
            }
            // The cascading popup gets no menu in its constructor, so addMenu is what attaches the
            // menu in both branches.
            popup.addMenu(this.menu);
            popup.setOnDismissListener(this.itemClickListener);
            popup.setAnchorView(this.anchorView);
            popup.setCallback(this.callback);
            popup.setForceShowIcon(this.forceShowIcon);
            popup.setGravity(this.gravity);
            this.popup = popup;
        }
        return this.popup;
    }

    public final boolean isShowing() {
        Showable popup = this.popup;
        return popup != null && popup.isShowing();
    }

    public void dismiss() {
        // Clearing the cached popup makes the next getPopup build a fresh one from current
        // settings.
        this.popup = null;
        PopupWindow.OnDismissListener onDismissListener = this.dismissListener;
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    public final void show(int xOffset, int yOffset, boolean useOffsets, boolean showTitle) {
        BasePopup popup = getPopup();
        popup.setShowTitle(showTitle);
        if (useOffsets) {
            // When gravity resolves to the right edge for the anchor's layout direction, x shifts
            // left by the anchor width; e.g. END in a left-to-right layout with a 200px anchor
            // turns xOffset 50 into -150.
            if ((Gravity.getAbsoluteGravity(this.gravity, this.anchorView.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
                xOffset -= this.anchorView.getWidth();
            }
            popup.setHorizontalOffset(xOffset);
            popup.setVerticalOffset(yOffset);
            // halfSize is half of 48dp in pixels; at density 2.0 it is 48, so offset (10, 20)
            // gives the epicenter rect (-38, -28, 58, 68).
            int halfSize = (int) ((48.0f * this.context.getResources().getDisplayMetrics().density) / 2.0f);
            popup.epicenterBounds = new Rect(xOffset - halfSize, yOffset - halfSize, xOffset + halfSize, yOffset + halfSize);
        }
        popup.show();
    }
}
