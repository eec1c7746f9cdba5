package com.renvalix.bizkaimove.di

import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.renvalix.bizkaimove.domain.entities.bizkaimove.Camera
import com.renvalix.bizkaimove.domain.entities.django.RoadWithCameras
import com.renvalix.bizkaimove.domain.entities.django.Route
import com.renvalix.bizkaimove.ui.cameras.viewModels.RoadViewModel
import com.renvalix.bizkaimove.ui.routes.addRoute.NewRouteViewModel
import com.renvalix.bizkaimove.ui.routes.route.viewModels.RouteViewModel
import com.renvalix.bizkaimove.ui.routes.routePaths.viewModels.RoutePathsViewModel
import com.renvalix.bizkaimove.ui.routes.tripTime.addRoute.viewModels.NewRouteTripTimeViewModel
import com.renvalix.bizkaimove.ui.routes.viewModels.RoutesViewModel
import com.renvalix.bizkaimove.ui.side.camera.CameraDetailsViewModel
import com.renvalix.bizkaimove.ui.side.roadInfo.incidence.viewModels.IncidenceViewModel
import com.renvalix.bizkaimove.ui.splash.SplashViewModel
import com.renvalix.bizkaimove.ui.weather.fragments.WeatherDayFragment
import com.renvalix.bizkaimove.ui.weather.viewModels.WeatherViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {

    // Declared as a single, so every get() that asks for a LatLng receives this same fixed point.
    single { LatLng(43.25, -2.91667) }

    viewModel { SplashViewModel(infoService = get(), tokenService = get(), get()) }

    viewModel { RoutesViewModel(get(), get()) }
    // Destructured values are not in the graph. The caller must pass them through parametersOf in
    // this order, or resolution fails when the view model is created.
    viewModel { (route: Route) -> RouteViewModel(route = route, get(), get()) }
    viewModel { (day: WeatherDayFragment.Day) -> WeatherViewModel(get(), day = day) }
    viewModel { (isCar: Boolean) -> IncidenceViewModel(get(), isCar = isCar) }
    viewModel { (camera: Camera) -> CameraDetailsViewModel(camera = camera, favoriteCameraDao = get()) }
    viewModel { (roadWithCameras: RoadWithCameras) -> RoadViewModel(roadWithCameras, get()) }


    // Places must be initialized before this runs, or createClient throws. Each NewRouteViewModel
    // instance gets its own new client.
    viewModel { NewRouteViewModel(Places.createClient(androidContext()), get(), get(),get()) }
    viewModel { NewRouteTripTimeViewModel(get(),get()) }

    viewModel { (route: Route) -> RoutePathsViewModel(route = route) }
}
