/*
 * Routes clicks on a route row to one of two RouteAdapter handlers, chosen by the type given at
 * construction, with the row's holder.
 */
package app.listeners;

import android.view.View;

import com.renvalix.bizkaimove.ui.routes.adapters.RouteAdapter;

public final class RouteClickListener implements View.OnClickListener {
    public final int type;
    public final RouteAdapter adapter;
    public final RouteAdapter.RouteViewHolder holder;

    public RouteClickListener(RouteAdapter adapter, RouteAdapter.RouteViewHolder holder, int type) {
        this.type = type;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                RouteAdapter.onEditSelectedClick(adapter, holder, view);
                return;
            // Any type other than 0, not only 1, opens the map handler.
            default:
                RouteAdapter.onMapSelectedClick(adapter, holder, view);
                return;
        }
    }
}
