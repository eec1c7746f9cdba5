/*
 * Exercises the Koin-built network layer against the stubs server on port 8089. It covers the two
 * interceptors applied to raw HTTP responses, the logging levels of the release client, parsing of
 * the forecast XML and the road polylines, one call to each service using a freshly registered
 * token, and the creation of every view model, with parameters where the graph expects them.
 */
package com.renvalix.bizkaimove.network

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.renvalix.bizkaimove.BackendTest
import com.renvalix.bizkaimove.domain.entities.bizkaimove.Camera
import com.renvalix.bizkaimove.domain.entities.django.RoadWithCameras
import com.renvalix.bizkaimove.domain.entities.django.Route
import com.renvalix.bizkaimove.domain.entities.maproad.MapRoadPolyline
import com.renvalix.bizkaimove.network.interceptors.Iso88591XmlEncodingInterceptor
import com.renvalix.bizkaimove.network.interceptors.MalformedJsonInterceptor
import com.renvalix.bizkaimove.network.services.AlertsService
import com.renvalix.bizkaimove.network.services.CamerasService
import com.renvalix.bizkaimove.network.services.EuskalmetService
import com.renvalix.bizkaimove.network.services.IncidenceService
import com.renvalix.bizkaimove.network.services.InfoService
import com.renvalix.bizkaimove.network.services.MapRoadService
import com.renvalix.bizkaimove.network.services.NodesService
import com.renvalix.bizkaimove.network.services.NotificationService
import com.renvalix.bizkaimove.network.services.RoadPolylineService
import com.renvalix.bizkaimove.network.services.RoutesService
import com.renvalix.bizkaimove.network.services.TokenService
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
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

/** The network layer, from the Koin graph, against the stubs server. */
class NetworkLayerTest : BackendTest() {
    /**
     * A getter, so every access reads the Koin context that is current at that moment rather than
     * one captured when the test object was built.
     */
    private val koin get() = GlobalContext.get()

    /**
     * Returns the Content-Type header paired with the whole body as text; use closes the response
     * afterwards.
     */
    private fun body(client: OkHttpClient, path: String) =
        client.newCall(Request.Builder().url("http://localhost:8089/$path").build()).execute().use { it.header("Content-Type") to it.body!!.string() }

    @Test
    fun interceptorsDecodeLatin1XmlAndStripJsonpParentheses() {
        val xmlPath = "euskalmet/contenidos/prevision_tiempo/met_forecast/opendata/met_forecast.xml"
        // The raw bytes are fetched without any interceptor. The intercepted body must equal those
        // bytes decoded as ISO-8859-1 with newlines removed, and its Content-Type must end with
        // that charset.
        val raw = OkHttpClient().newCall(Request.Builder().url("http://localhost:8089/$xmlPath").build()).execute().body!!.bytes()
        val (type, xml) = body(OkHttpClient.Builder().addNetworkInterceptor(Iso88591XmlEncodingInterceptor()).build(), xmlPath)
        assertEquals(String(raw, Charsets.ISO_8859_1).replace("\n", ""), xml)
        assertTrue(type!!.endsWith("charset=ISO-8859-1"))

        val plain = body(OkHttpClient(), "django/info").second
        // Network interceptors run in the order they are added, so MalformedJsonInterceptor is
        // outermost and receives the body after this one has wrapped it in parentheses. It must
        // strip them to give back the plain answer.
        val wrapInParentheses = Interceptor { chain ->
            chain.proceed(chain.request()).let { it.newBuilder().body("(${it.body!!.string()})".toResponseBody()).build() }
        }
        val client = OkHttpClient.Builder().addNetworkInterceptor(MalformedJsonInterceptor()).addNetworkInterceptor(wrapInParentheses).build()
        assertEquals(plain, body(client, "django/info").second)
        // The graph's InfoService parses the same endpoint and must read the name
        // bizkaimove-backend from it.
        assertEquals("bizkaimove-backend", runBlocking { koin.get<InfoService>().getInfo().first() }.name)
    }

    @Test
    fun aReleaseBuildLogsNoBodies() {
        // BuildConfig is the release one: no request or response body (tokens included) goes to the log.
        val logging = koin.get<OkHttpClient>(named("rawOkHttpClient")).interceptors.filterIsInstance<HttpLoggingInterceptor>()
        // The list holds the raw client's logging interceptors plus the graph's one, so it having
        // exactly two NONE entries means the raw client carries exactly one logger, set to NONE.
        assertEquals(listOf(HttpLoggingInterceptor.Level.NONE, HttpLoggingInterceptor.Level.NONE), (logging + koin.get<HttpLoggingInterceptor>()).map { it.level })
    }

    @Test
    fun euskalmetForecastXmlIsParsed() = runBlocking {
        val date = DateTimeFormatter.ofPattern("dd/MM/yyyy")
        // Tomorrow's date is compared with today's forecast date plus one day rather than with the
        // clock, so the check holds whatever date the stub serves.
        val today = LocalDate.parse(koin.get<EuskalmetService>().forecast(WeatherDayFragment.Day.TODAY).first().forecastDate, date)
        val forecast = koin.get<EuskalmetService>().forecast(WeatherDayFragment.Day.TOMORROW).first()
        assertEquals(today.plusDays(1).format(date), forecast.forecastDate)
        val bilbao = forecast.cityForecastDataList!!.cityForecastData.first { it.cityName == "Bilbao" }
        assertTrue(bilbao.symbol!!.symbolImage!!.endsWith(".gif"))
        // Bilbao's maximum must be strictly greater than its minimum after integer conversion.
        assertTrue(bilbao.tempMax!!.toInt() > bilbao.tempMin!!.toInt())
    }

    @Test
    fun roadPolylinesAreParsedAndMatchTheRoadColours() = runBlocking {
        val polyline = MapRoadPolyline(koin.get<RoadPolylineService>().roadPolyline(12).first())
        val colours = koin.get<MapRoadService>().mapRoadColorList().first().tramos.map { it.i }
        assertTrue(polyline.sections.isNotEmpty())
        // Every section must be named after a tramo id from the colour list and have at least two
        // points, so it can be drawn as a line.
        assertTrue(polyline.sections.all { it.name in colours && it.points.size >= 2 })
        // Every point must fall within latitude 42.9–43.6 and longitude -3.6 to -2.3.
        assertTrue(polyline.sections.flatMap { it.points }.all { it.latitude in 42.9..43.6 && it.longitude in -3.6..-2.3 })
    }

    @Test
    fun everyServiceAnswersWithTheStubsServersData() = runBlocking {
        // Registers a made-up push id and uses the returned userId as the token for every call
        // that follows.
        val token = koin.get<TokenService>().getToken("fcm-network-test").first().userId!!
        assertTrue(koin.get<TokenService>().changeLanguage(token, "eu").first())
        assertTrue(koin.get<TokenService>().checkNotificationsEnabled(token).first())
        assertTrue(koin.get<CamerasService>().allCameras(token).first().all { it.activa })
        assertTrue(koin.get<CamerasService>().roadsWithCameras(token).first().isNotEmpty())
        assertTrue(koin.get<IncidenceService>().incidences().first().incidences.incidence.isNotEmpty())
        assertTrue(koin.get<IncidenceService>().viality().first().isNotEmpty())
        assertTrue(koin.get<NodesService>().nodes(token).first().isNotEmpty())
        // Alerts and notifications need only parse; their contents are not checked.
        koin.get<AlertsService>().alerts(token).first()
        koin.get<NotificationService>().notifications(token).first()
        val routesService = koin.get<RoutesService>()
        // The route list of the freshly registered user must be empty.
        assertEquals(emptyList<Any>(), routesService.routes(token).first())
        routesService.routeIncidences(token).first()
        assertTrue(routesService.beacons(token).first().isNotEmpty())
    }

    @Test
    fun everyRequestedViewModelIsCreatedFromTheGraph() {
        val at = LatLng(43.26, -2.93)
        val camera = Camera("Cam", "Cam", "43.26", "-2.93", "A", "B", "c.jpg", 12, at, MarkerOptions().position(at).title("Cam"),
            null, false, true, null, null, null, null, null, "A-8")
        val route = Route(1, "Route", "LMXJV", "06:30", "18:00", listOf(at))
        // Each get builds a view model from its graph definition, and those with parameters
        // receive them through parametersOf; IncidenceViewModel is built both without a parameter
        // and with true. A missing definition or parameter makes get throw, which fails the test.
        listOf(koin.get<SplashViewModel>(), koin.get<CamerasViewModel>(), koin.get<NotificationsViewModel>(), koin.get<SettingsViewModel>(),
            koin.get<MapViewModel>(), koin.get<VialityViewModel>(), koin.get<RoutesViewModel>(), koin.get<NewRouteViewModel>(),
            koin.get<NewRouteTripTimeViewModel>(), koin.get<MapDetailsViewModel>(), koin.get<IncidenceViewModel> { parametersOf() },
            koin.get<IncidenceViewModel> { parametersOf(true) }, koin.get<WeatherViewModel> { parametersOf(WeatherDayFragment.Day.TODAY) },
            koin.get<CameraDetailsViewModel> { parametersOf(camera) }, koin.get<RoadViewModel> { parametersOf(RoadWithCameras("A-8", listOf(camera))) },
            koin.get<RouteViewModel> { parametersOf(route) }, koin.get<RoutePathsViewModel> { parametersOf(route) }
        ).forEach { assertTrue(it is androidx.lifecycle.ViewModel) }
    }
}
