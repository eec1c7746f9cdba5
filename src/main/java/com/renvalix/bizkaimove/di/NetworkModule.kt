package com.renvalix.bizkaimove.di

import com.renvalix.bizkaimove.BuildConfig
import com.renvalix.bizkaimove.network.interceptors.Iso88591JsonEncodingInterceptor
import com.renvalix.bizkaimove.network.interceptors.Iso88591XmlEncodingInterceptor
import com.renvalix.bizkaimove.network.interceptors.MalformedJsonInterceptor
import com.renvalix.bizkaimove.network.interceptors.Utf8JsonEncodingInterceptor
import com.renvalix.bizkaimove.util.UrlsConfigUtil
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

private const val CLIENT_WITH_TLS = "ClientWithTLS"
private const val CLIENT_NO_TLS = "ClientNoTLS"
// Bodies (tokens included) are logged in debug builds only.
private val HTTP_LOG_LEVEL = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE

/**
 * Qualifiers are plain strings, so a misspelt named() compiles but makes Koin throw on the first
 * lookup. Each single is built lazily on first request and then shared.
 */
val networkModule = module {
    /* PROVIDE CONSTANTS*/
    // Read once from the application context, then reused for as long as the Koin context lives.
    single(qualifier = named("EUSKALMET_URL")) { UrlsConfigUtil.getProperty(androidApplication().applicationContext, UrlsConfigUtil.Companion.PropertyOptions.OPENDATA_EUSKADI_URL) }
    single(qualifier = named("DJANGO_URL")) { UrlsConfigUtil.getProperty(androidApplication().applicationContext, UrlsConfigUtil.Companion.PropertyOptions.DJANGO_URL) }
    single(qualifier = named("BIZKAIMOVE_URL"), definition = BizkaimoveUrlProvider)

    /* FACTORIES */
    single(definition = GsonDefinition)
    // Proporciona GsonConverterFactory para analizar respuestas JSON en modelos de datos.
    single(qualifier = named("GSON_CF"), definition = GsonConverterDefinition)

    // Proporciona JacksonConverterFactory para analizar respuestas XML en modelos de datos.
    single(qualifier = named("JACKSON_CF"), definition = JacksonXmlConverterDefinition)
    // Proporciona la conversión de respuestas XML en modelos de datos.
    single(qualifier = named("JACKSON_XML"), definition = ObjectMapperDefinition)
    single(definition = MoshiDefinition)

    // Proporciona MoshiConverterFactory para analizar respuestas JSON en modelos de datos.
    single(qualifier = named("MOSHI_CF"), definition = MoshiConverterDefinition)
    single { HttpLoggingInterceptor().apply { level = HTTP_LOG_LEVEL } }


    // Proporcionar un interceptor para especificar la codificación ISO-8859-1 en las respuestas
    // solicitadas como un archivo XML.
    single {
        // Each interceptor is a single, so all clients that include it share one instance.
        Iso88591XmlEncodingInterceptor()
    }
    // Proporcionar un interceptor para especificar la codificación UTF-8 en las respuestas
    // solicitadas como un archivo JSON.
    single {
        Utf8JsonEncodingInterceptor()
    }
    // Proporcionar un interceptor para especificar la codificación ISO-8859-1 en las respuestas
    // solicitadas como un archivo JSON.
    single {
        Iso88591JsonEncodingInterceptor()
    }
    // Proporcionar un interceptor para tratar datos JSON malformados en las respuestas.
    single {
        MalformedJsonInterceptor()
    }

    /* GET OKHTTPCLIENT INSTANCE */
    // Proporciona un OkHttpClient por defecto.
    single {
        // This is the only unqualified OkHttpClient. A get<OkHttpClient>() with no qualifier
        // resolves to this one, which has no logging and no encoding interceptors. The
        // Bizkaimove, Poly and MapRoad Retrofit instances (RetrofitMoshi, RetrofitGson,
        // RetrofitMoshiAlt) use it.
        OkHttpClient
            .Builder()
            .build()
    }
    // Proporciona un OkHttpClient con interceptores para registrar nivel de detalle de las peticiones.
    single(qualifier = named("rawOkHttpClient")) {
        OkHttpClient
            .Builder()
            .addInterceptor( HttpLoggingInterceptor().apply {
                // Logging is added with addInterceptor, not as a network interceptor. OkHttp runs
                // it outside the network interceptors, so it logs responses after they have
                // rewritten them. In debug builds BODY level also buffers and prints every request
                // and response body; release builds log nothing.
                level = HTTP_LOG_LEVEL
            })
            .build()
    }
    single(named(CLIENT_WITH_TLS)) {
        // Connection spec with every TLS version enabled and a single cipher suite
        val spec = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).allEnabledTlsVersions()
            .cipherSuites("TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384").build()
        OkHttpClient.Builder().connectTimeout(120, TimeUnit.SECONDS).readTimeout(120, TimeUnit.SECONDS).writeTimeout(120, TimeUnit.SECONDS)
            .addInterceptor(get<MalformedJsonInterceptor>()).addInterceptor(get<Iso88591JsonEncodingInterceptor>())
            .connectionSpecs(listOf(spec)).build()
    }
    // Adds no interceptors and keeps the default connection specs, unlike CLIENT_WITH_TLS.
    single(named(CLIENT_NO_TLS)) {
        OkHttpClient.Builder().connectTimeout(120, TimeUnit.SECONDS).readTimeout(120, TimeUnit.SECONDS).writeTimeout(120, TimeUnit.SECONDS).build()
    }
    // Proporciona un OkHttpClient con interceptor para especificar la codificación ISO-8859-1
    // en las respuestas solicitadas como un archivo XML.
    single(qualifier = named("ClientWithIso88591EncodingXML")) {
        // Each encoding client is built on its own, so a response passes through one encoding
        // interceptor only.
        OkHttpClient.Builder().connectTimeout(120, TimeUnit.SECONDS).readTimeout(120, TimeUnit.SECONDS).writeTimeout(120, TimeUnit.SECONDS)
            .addNetworkInterceptor(get<Iso88591XmlEncodingInterceptor>()).build()
    }
    // Proporciona un OkHttpClient con interceptor para especificar la codificación UTF-8 en las
    // respuestas solicitadas como un archivo JSON.
    single(qualifier = named("ClientWithUtf8EncodingJSON")) {
        OkHttpClient.Builder().connectTimeout(120, TimeUnit.SECONDS).readTimeout(120, TimeUnit.SECONDS).writeTimeout(120, TimeUnit.SECONDS)
            .addNetworkInterceptor(get<Utf8JsonEncodingInterceptor>()).build()
    }
    // Proporciona un OkHttpClient con interceptor para tratar datos JSON malformados en las respuestas.
    single(qualifier = named("ClientWithUtf8EncodingJSONForInfo")) {
        // Durations of 5 seconds instead of 120, so calls through RetrofitDjangoForInfo give up far
        // sooner than RetrofitDjango against the same DJANGO_URL.
        OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS).readTimeout(5, TimeUnit.SECONDS).writeTimeout(5, TimeUnit.SECONDS)
            .addNetworkInterceptor(get<Utf8JsonEncodingInterceptor>()).addNetworkInterceptor(get<MalformedJsonInterceptor>()).build()
    }
    /* GET RETROFIT INSTANCES */
    // Proporciona una instancia de Retrofit para acceder a la API de Euskalmet.
    single(qualifier = named("RetrofitEuskalmet")) {
        // Euskalmet uses the XML client only, so it never gets the UTF-8 JSON or malformed-JSON
        // interceptors. Retrofit requires the base URL to end in "/" and throws
        // IllegalArgumentException when the instance is built if it doesn't.
        Retrofit
            .Builder()
            .baseUrl(get<String>(qualifier = named("EUSKALMET_URL")))
            .client(get<OkHttpClient>(named("ClientWithIso88591EncodingXML")))
            .addConverterFactory(get<JacksonConverterFactory>(qualifier = named("JACKSON_CF")))
            .build()
    }
    // Proporciona una instancia de Retrofit para acceder a la API de Django.
    single(qualifier = named("RetrofitDjango")) {
        // This shares the same MoshiConverterFactory singleton with the Bizkaimove and
        // DjangoForInfo instances.
        Retrofit
            .Builder()
            .baseUrl(get<String>(qualifier = named("DJANGO_URL")))
            .client(get<OkHttpClient>(named("ClientWithUtf8EncodingJSON")))
            .addConverterFactory(get<MoshiConverterFactory>(qualifier = named("MOSHI_CF")))
            .build()
    }
    // Proporciona una instancia de Retrofit para acceder a la API de Django,
    // tratando los datos JSON malformados.
    single(qualifier = named("RetrofitDjangoForInfo")) {
        // Same base URL and converter as RetrofitDjango. Only the client differs, which adds the
        // malformed-JSON interceptor.
        Retrofit.Builder()
                .baseUrl(get<String>(qualifier = named("DJANGO_URL")))
                .client(get<OkHttpClient>(named("ClientWithUtf8EncodingJSONForInfo")))
                .addConverterFactory(get<MoshiConverterFactory>(qualifier = named("MOSHI_CF")))
                .build()
    }
    // Proporciona una instancia de Retrofit para acceder a la API de Bizkaimove.
    single(qualifier = named("RetrofitBizkaimove"), definition = RetrofitMoshi)
    // Proporciona una instancia de Retrofit para acceder a la API de Bizkaimove usando Gson.
    // Same URL and client as RetrofitBizkaimove, but with Gson instead of Moshi.
    single(qualifier = named("RetrofitBizkaimovePoly"), definition = RetrofitGson)
    // Proporciona una instancia de Retrofit para acceder a los colores de las carreteras
    // (bm/consulta.json, en BIZKAIMOVE_URL).
    single(qualifier = named("RetrofitMapRoad"), definition = RetrofitMoshiAlt)

    /* GET API INSTANCES*/
    // Proporciona una instancia de Api creada por Retrofit para acceder a la API de Euskalmet.
    single(qualifier = named("EuskalmetApi"), definition = EuskalmetApiProvider)
    // Proporciona una instancia de Api creada por Retrofit para acceder a la API de Django.
    single(qualifier = named("DjangoApi"), definition = DjangoApiProvider)
    // Proporciona una instancia de Api creada por Retrofit para acceder a la API de Django,
    // tratando los datos JSON malformados.
    single(qualifier = named("DjangoApiForInfo"), definition = DjangoInfoApiProvider)
    // Proporciona una instancia de Api creada por Retrofit para acceder a la API de Bizkaimove
    // (ES o EU según el idioma de la aplicación).
    single(qualifier = named("BizkaimoveApi"), definition = BizkaimoveApiProvider)
    // Proporciona una instancia de Api creada por Retrofit para acceder a la API de Bizkaimove usando Gson.
    single(qualifier = named("BizkaimovePolyApi"), definition = BizkaimovePolyApiProvider)
    // Proporciona una instancia de Api creada por Retrofit para acceder a los colores de las carreteras.
    single(qualifier = named("MapRoadApi"), definition = MapRoadApiProvider)

    /* GET SERVICES INSTANCES */
    // Proporciona una instancia de un servicio para solicitar datos de cámaras.
    single(definition = CamerasServiceProvider)
    // Proporciona una instancia de un servicio para solicitar incidencias.
    single(definition = IncidenceServiceProvider)
    // Proporciona una instancia de un servicio para solicitar tokens de acceso.
    single(definition = TokenServiceProvider)
    // Proporciona una instancia de un servicio para solicitar información general.
    single(definition = InfoServiceProvider)
    // Proporciona una instancia de un servicio para obtener notificaciones.
    single(definition = NotificationServiceProvider)
    // Proporciona una instancia de un servicio para obtener nodos.
    single(definition = NodesServiceDefinition)

    // Proporciona una instancia de un servicio para obtener rutas.
    single(definition = RoutesServiceDefinition)

    single(definition = AlertsServiceDefinition)

    // Proporciona una instancia de un servicio para acceder a los datos de Euskalmet.
    single(definition = EuskalmetServiceDefinition)
    // Proporciona una instancia de un servicio para solicitar coordenadas de carreteras.
    single(definition = MapRoadServiceDefinition)
    // Proporcionar una instancia de un servicio para generar líneas poligonales de carreteras.
    single(definition = RoadPolylineServiceDefinition)

}
