/*
 * Provides one click listener class shared by several RecyclerView adapters. The type given at
 * construction picks which adapter's static click handler receives the adapter, the item position
 * and the clicked view. The adapter must be of the class that matches the type, or the cast in
 * onClick throws ClassCastException.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renvalix.bizkaimove.ui.cameras.adapters.CameraAdapter;
import com.renvalix.bizkaimove.ui.cameras.adapters.CameraFavoriteAdapter;
import com.renvalix.bizkaimove.ui.cameras.adapters.RoadsAdapter;
import com.renvalix.bizkaimove.ui.routes.adapters.RouteAdapter;
import com.renvalix.bizkaimove.ui.side.roadInfo.incidence.adapters.IncidenceAdapter;
import com.renvalix.bizkaimove.ui.side.roadInfo.viality.adapters.VialityAdapter;
import com.renvalix.bizkaimove.ui.weather.adapters.WeatherAdapter;

public final class AdapterClickListener implements View.OnClickListener {
    /**
     * Values 0 to 5 pick the route, incidence, viality, weather, camera and favorite-camera
     * handlers. Any other value falls to the roads handler.
     */
    public final int type;
    public final RecyclerView.Adapter adapter;
    /**
     * The position is fixed at construction, so the listener reports the item it was built for.
     */
    public final int position;

    public AdapterClickListener(RecyclerView.Adapter adapter, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                RouteAdapter.onItemSelectedClick((RouteAdapter) adapter, position, view);
                return;
            case 1:
                IncidenceAdapter.onItemClicked((IncidenceAdapter) adapter, position, view);
                return;
            case 2:
                VialityAdapter.handleItemClick((VialityAdapter) adapter, position, view);
                return;
            case 3:
                WeatherAdapter.handleItemClick((WeatherAdapter) adapter, position, view);
                return;
            case 4:
                CameraAdapter.handleItemClick((CameraAdapter) adapter, position, view);
                return;
            case 5:
                CameraFavoriteAdapter.handleItemClick((CameraFavoriteAdapter) adapter, position, view);
                return;
            // Catches every type other than 0 to 5, such as 6 or -1, so the adapter must then be a
            // RoadsAdapter.
            default:
                RoadsAdapter.handleItemClick((RoadsAdapter) adapter, position, view);
                return;
        }
    }
}
