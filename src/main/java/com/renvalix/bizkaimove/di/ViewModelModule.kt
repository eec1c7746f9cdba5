package com.renvalix.bizkaimove.di

import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import com.google.android.gms.maps.model.LatLng
import com.google.maps.GeoApiContext
import com.renvalix.bizkaimove.R
import com.renvalix.bizkaimove.domain.database.FavoriteCameraDatabase
import com.renvalix.bizkaimove.ui.cameras.viewModels.CamerasViewModel
import com.renvalix.bizkaimove.ui.cameras.viewModels.RoadViewModel
import com.renvalix.bizkaimove.ui.map.viewModels.MapViewModel
import com.renvalix.bizkaimove.ui.notifications.viewModels.NotificationsViewModel
import com.renvalix.bizkaimove.ui.routes.addRoute.NewRouteViewModel
import com.renvalix.bizkaimove.ui.routes.route.viewModels.RouteViewModel
import com.renvalix.bizkaimove.ui.routes.routePaths.viewModels.RoutePathsViewModel
import com.renvalix.bizkaimove.ui.routes.tripTime.addRoute.viewModels.NewRouteTripTimeViewModel
import com.renvalix.bizkaimove.ui.routes.viewModels.RoutesViewModel
import com.renvalix.bizkaimove.ui.settings.viewModels.SettingsViewModel
import com.renvalix.bizkaimove.ui.side.camera.CameraDetailsViewModel
import com.renvalix.bizkaimove.ui.side.roadInfo.incidence.viewModels.IncidenceViewModel
import com.renvalix.bizkaimove.ui.side.roadInfo.mapDetails.MapDetailsViewModel
import com.renvalix.bizkaimove.ui.side.roadInfo.viality.viewModels.VialityViewModel
import com.renvalix.bizkaimove.ui.splash.SplashViewModel
import com.renvalix.bizkaimove.ui.weather.viewModels.WeatherViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Every definition here is resolved by parameter type through get(), so each type may be
 * registered only once unless it is given a qualifier.
 */
val viewModelModule = module {

    // The point is registered only under this qualifier. Consumers must ask for
    // named("CENTER_POINT"), because an unqualified get<LatLng>() finds no match.
    single(named("CENTER_POINT")) {
        LatLng(43.23539, -2.92455)
    }

    single<SharedPreferences> {
        // Every consumer shares this one preferences file. Renaming it leaves values saved under
        // the old name unread.
        androidContext().getSharedPreferences("_PREFS", Context.MODE_PRIVATE)
    }

    single {
        // allowMainThreadQueries stops Room from throwing when a query runs on the main thread.
        // Renaming "camerasDB" opens a new, empty database.
        Room.databaseBuilder(androidContext(), FavoriteCameraDatabase::class.java, "camerasDB").allowMainThreadQueries().build()
    }

    single {
        // One GeoApiContext is built and shared by every injector. Its key is read from a string
        // resource when the context is first requested.
        GeoApiContext.Builder().apiKey(androidContext().getString(R.string.google_maps_key)).build()
    }

    // --------------------------------
    // CAMERAS
    // --------------------------------
    viewModel {
        CamerasViewModel(get())
    }

    // --------------------------------
    // NOTIFICATIONS
    // --------------------------------
    viewModel {
        NotificationsViewModel(get())
    }

    // --------------------------------
    // VIALITY
    // --------------------------------
    viewModel {
        VialityViewModel(get())
    }

    // --------------------------------
    // SETTINGS
    // --------------------------------
    viewModel {
        SettingsViewModel(androidApplication())
    }

    // --------------------------------
    // MAP
    // --------------------------------
    viewModel {
        // The third dependency must use the same qualifier string as the single above. Without it,
        // Koin has no unqualified LatLng to supply.
        MapViewModel(androidApplication(), get(), get(), get(named("CENTER_POINT")))
    }

    // --------------------------------
    // NEW ROUTE - TIME TRIPS
    // --------------------------------
    viewModel {
        NewRouteTripTimeViewModel(androidApplication(), get(), get())
    }

    // --------------------------------
    // NEW ROUTE
    // --------------------------------
    viewModel {
        NewRouteViewModel(androidApplication(), get(), get())
    }

    // --------------------------------
    // ROUTES
    // --------------------------------
    viewModel {
        RoutesViewModel(androidApplication())
    }

    // --------------------------------
    // SPLASH
    // --------------------------------
    viewModel {
        SplashViewModel(androidApplication(), get())
    }

    // --------------------------------
    // WEATHER
    // --------------------------------
    viewModel {
        WeatherViewModel(get())
    }

    // --------------------------------
    // INCIDENCE
    // --------------------------------
    viewModel {
        IncidenceViewModel(get())
    }

    // --------------------------------
    // CAMERA DETAILS
    // --------------------------------
    viewModel {
        CameraDetailsViewModel(get())
    }

    // --------------------------------
    // ROAD DETAILS
    // --------------------------------
    viewModel {
        RoadViewModel(get())
    }

    // --------------------------------
    // ROUTE DETAILS
    // --------------------------------
    viewModel {
        RouteViewModel(get())
    }

    // --------------------------------
    // ROUTE PATHS
    // --------------------------------
    viewModel {
        RoutePathsViewModel(androidApplication())
    }

    // --------------------------------
    // MAP DETAILS
    // --------------------------------
    viewModel {
        MapDetailsViewModel(get())
    }
}
