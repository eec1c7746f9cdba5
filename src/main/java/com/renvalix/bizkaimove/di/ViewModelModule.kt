package com.renvalix.bizkaimove.di

import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.maps.GeoApiContext
import com.renvalix.bizkaimove.R
import com.renvalix.bizkaimove.domain.database.FavoriteCameraDatabase
import com.renvalix.bizkaimove.domain.entities.bizkaimove.Camera
import com.renvalix.bizkaimove.domain.entities.django.RoadWithCameras
import com.renvalix.bizkaimove.domain.entities.django.Route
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
import com.renvalix.bizkaimove.ui.weather.fragments.WeatherDayFragment
import com.renvalix.bizkaimove.ui.weather.viewModels.WeatherViewModel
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
    single { get<FavoriteCameraDatabase>().cameraDao() }

    single {
        // One GeoApiContext is built and shared by every injector. Its key and base URL are read
        // from string resources when the context is first requested.
        GeoApiContext.Builder().apiKey(androidContext().getString(R.string.google_maps_key))
            .baseUrlOverride(androidContext().getString(R.string.base_url_google_directions)).build()
    }

    // --------------------------------
    // CAMERAS
    // --------------------------------
    viewModel {
        CamerasViewModel(get(), get(), get())
    }

    // --------------------------------
    // NOTIFICATIONS
    // --------------------------------
    viewModel {
        NotificationsViewModel(get(), get())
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
        SettingsViewModel(get(), androidContext(), get())
    }

    // --------------------------------
    // MAP
    // --------------------------------
    viewModel {
        MapViewModel(get(), get(), get(), get(), get(), androidContext().resources)
    }

    // --------------------------------
    // NEW ROUTE - TIME TRIPS
    // --------------------------------
    viewModel {
        NewRouteTripTimeViewModel(get(),get())
    }

    // --------------------------------
    // NEW ROUTE
    // --------------------------------
    // Places must be initialized before this runs, or createClient throws. Each NewRouteViewModel
    // instance gets its own new client.
    viewModel { NewRouteViewModel(Places.createClient(androidContext()), get(), get(),get()) }

    // --------------------------------
    // ROUTES
    // --------------------------------
    viewModel {
        RoutesViewModel(get(), get())
    }

    // --------------------------------
    // SPLASH
    // --------------------------------
    viewModel {
        SplashViewModel(infoService = get(), tokenService = get(), get())
    }

    // --------------------------------
    // WEATHER
    // --------------------------------
    // Destructured values are not in the graph. The caller must pass them through parametersOf in
    // this order, or resolution fails when the view model is created.
    viewModel { (day: WeatherDayFragment.Day) -> WeatherViewModel(get(), day = day) }

    // --------------------------------
    // INCIDENCE
    // --------------------------------
    // The map asks with an empty parametersOf(), so isCar is read only when one is given.
    viewModel { parameters -> IncidenceViewModel(get(), isCar = parameters.getOrNull()) }

    // --------------------------------
    // CAMERA DETAILS
    // --------------------------------
    viewModel { (camera: Camera) -> CameraDetailsViewModel(camera = camera, favoriteCameraDao = get()) }

    // --------------------------------
    // ROAD DETAILS
    // --------------------------------
    viewModel { (roadWithCameras: RoadWithCameras) -> RoadViewModel(roadWithCameras, get()) }

    // --------------------------------
    // ROUTE DETAILS
    // --------------------------------
    viewModel { (route: Route) -> RouteViewModel(route = route, get(), get()) }

    // --------------------------------
    // ROUTE PATHS
    // --------------------------------
    viewModel { (route: Route) -> RoutePathsViewModel(route = route) }

    // --------------------------------
    // MAP DETAILS
    // --------------------------------
    viewModel {
        MapDetailsViewModel(get())
    }
}
