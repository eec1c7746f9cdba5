package com.renvalix.bizkaimove.network

import com.renvalix.bizkaimove.BackendTest
import com.renvalix.bizkaimove.domain.entities.maproad.MapRoadPolyline
import com.renvalix.bizkaimove.network.interceptors.Iso88591XmlEncodingInterceptor
import com.renvalix.bizkaimove.network.interceptors.MalformedJsonInterceptor
import com.renvalix.bizkaimove.network.services.EuskalmetService
import com.renvalix.bizkaimove.network.services.InfoService
import com.renvalix.bizkaimove.network.services.MapRoadService
import com.renvalix.bizkaimove.network.services.RoadPolylineService
import com.renvalix.bizkaimove.ui.weather.fragments.WeatherDayFragment
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

/** The network layer, from the Koin graph, against the stubs server. */
class NetworkLayerTest : BackendTest() {
    private val koin get() = GlobalContext.get()

    private fun body(client: OkHttpClient, path: String) =
        client.newCall(Request.Builder().url("http://localhost:8089/$path").build()).execute().use { it.header("Content-Type") to it.body!!.string() }

    @Test
    fun interceptorsDecodeLatin1XmlAndStripJsonpParentheses() {
        val xmlPath = "euskalmet/contenidos/prevision_tiempo/met_forecast/opendata/met_forecast.xml"
        val raw = OkHttpClient().newCall(Request.Builder().url("http://localhost:8089/$xmlPath").build()).execute().body!!.bytes()
        val (type, xml) = body(OkHttpClient.Builder().addNetworkInterceptor(Iso88591XmlEncodingInterceptor()).build(), xmlPath)
        assertEquals(String(raw, Charsets.ISO_8859_1).replace("\n", ""), xml)
        assertTrue(type!!.endsWith("charset=ISO-8859-1"))

        val plain = body(OkHttpClient(), "django/info").second
        val wrapInParentheses = Interceptor { chain ->
            chain.proceed(chain.request()).let { it.newBuilder().body("(${it.body!!.string()})".toResponseBody()).build() }
        }
        val client = OkHttpClient.Builder().addNetworkInterceptor(MalformedJsonInterceptor()).addNetworkInterceptor(wrapInParentheses).build()
        assertEquals(plain, body(client, "django/info").second)
        assertEquals("bizkaimove-backend", runBlocking { koin.get<InfoService>().getInfo().first() }.name)
    }

    @Test
    fun euskalmetForecastXmlIsParsed() = runBlocking {
        val forecast = koin.get<EuskalmetService>().forecast(WeatherDayFragment.Day.TOMORROW).first()
        assertEquals(LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), forecast.forecastDate)
        val bilbao = forecast.cityForecastDataList!!.cityForecastData.first { it.cityName == "Bilbao" }
        assertTrue(bilbao.symbol!!.symbolImage!!.endsWith(".gif"))
        assertTrue(bilbao.tempMax!!.toInt() > bilbao.tempMin!!.toInt())
    }

    @Test
    fun roadPolylinesAreParsedAndMatchTheRoadColours() = runBlocking {
        val polyline = MapRoadPolyline(koin.get<RoadPolylineService>().roadPolyline(12).first())
        val colours = koin.get<MapRoadService>().mapRoadColorList().first().tramos.map { it.i }
        assertTrue(polyline.sections.isNotEmpty())
        assertTrue(polyline.sections.all { it.name in colours && it.points.size >= 2 })
        assertTrue(polyline.sections.flatMap { it.points }.all { it.latitude in 42.9..43.6 && it.longitude in -3.6..-2.3 })
    }
}
