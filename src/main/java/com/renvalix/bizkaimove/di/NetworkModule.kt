package com.renvalix.bizkaimove.di

import C7.b_2
import R5.A_2
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.renvalix.bizkaimove.BuildConfig
import com.renvalix.bizkaimove.network.api.BizkaimoveApi
import com.renvalix.bizkaimove.network.api.BizkaimovePolyApi
import com.renvalix.bizkaimove.network.api.DjangoApi
import com.renvalix.bizkaimove.network.api.EuskalmetApi
import com.renvalix.bizkaimove.network.api.MapRoadApi
import com.renvalix.bizkaimove.network.interceptors.Iso88591JsonEncodingInterceptor
import com.renvalix.bizkaimove.network.interceptors.Iso88591XmlEncodingInterceptor
import com.renvalix.bizkaimove.network.interceptors.MalformedJsonInterceptor
import com.renvalix.bizkaimove.network.interceptors.Utf8JsonEncodingInterceptor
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
import d3.e_2
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import q5.l_2
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.jackson.JacksonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Qualifiers are plain strings, so a misspelt named() compiles but makes Koin throw on the first
 * lookup. Each single is built lazily on first request and then shared.
 */
val networkModule: Module.() -> Unit = {
    /* PROVIDE CONSTANTS*/
    single(qualifier = named("EUSKALMET_URL")) {  BuildConfig.EUSKALMET_URL }
    single(qualifier = named("DJANGO_URL")) {  BuildConfig.DJANGO_URL }
    single(qualifier = named("BIZKAIMOVE_URL")) { BuildConfig.BIZKAIMOVE_URL }

    /* FACTORIES */
    single { l_2() }
    // Proporciona GsonConverterFactory para analizar respuestas JSON en modelos de datos.
    single(qualifier = named("GSON_CF")) { GsonConverterFactory.create() }

    // Proporciona JacksonConverterFactory para analizar respuestas JSON en modelos de datos.
    single(qualifier = named("JACKSON_CF")) { JacksonConverterFactory.create(jacksonObjectMapper()) }
    // Proporciona la conversión de respuestas XML en modelos de datos.
    single(qualifier = named("JACKSON_XML")) { e_2() }
    single { A_2() }

    // Proporciona MoshiConverterFactory para analizar respuestas JSON en modelos de datos.
    single(qualifier = named("MOSHI_CF")) { MoshiConverterFactory.create() }
    single { b_2() }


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
        // resolves to this one, which has no logging and no encoding interceptors.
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
                // rewritten them. BODY level also buffers and prints every request and response
                // body.
                level = HttpLoggingInterceptor.Level.BODY
            })
            .build()
    }
    // Proporciona un OkHttpClient, basado en el OkHttpClient anteriormente creado,
    // con interceptor para especificar la codificación ISO-8859-1 en las respuestas
    // solicitadas como un archivo XML.
    single(qualifier = named("ClientWithIso88591EncodingXML")) {
        // This client keeps the logging interceptor from rawOkHttpClient, because newBuilder
        // copies the existing interceptor lists and adds to them. Every client below is derived
        // from it, so they all log full bodies and all apply the ISO-8859-1 XML interceptor.
        get<OkHttpClient>(named("rawOkHttpClient")).newBuilder().addNetworkInterceptor(get<Iso88591XmlEncodingInterceptor>()).build()
    }
    // Proporciona un OkHttpClient, basado en el OkHttpClient anteriormente creado,
    // con interceptor para especificar la codificación UTF-8 en las respuestas
    // solicitadas como un archivo JSON.
    single(qualifier = named("ClientWithUtf8EncodingJSON")) {
        // This client is built from the XML client, not from rawOkHttpClient, so it carries both
        // the ISO-8859-1 XML and the UTF-8 JSON network interceptors, in that order. Rebasing it
        // would drop the XML one for the Django, Bizkaimove and roads Retrofit instances.
        get<OkHttpClient>(named("ClientWithIso88591EncodingXML")).newBuilder().addNetworkInterceptor(get<Utf8JsonEncodingInterceptor>()).build()
    }
    // Proporciona un OkHttpClient, basado en el OkHttpClient anteriormente creado,
    // con interceptor para tratar datos JSON malformados en las respuestas.
    single(qualifier = named("ClientWithUtf8EncodingJSONForInfo")) {
        // This client stacks a third network interceptor on the chain, so the info API gets
        // logging, both encoding interceptors and the malformed-JSON handling.
        get<OkHttpClient>(named("ClientWithUtf8EncodingJSON")).newBuilder().addNetworkInterceptor(get<MalformedJsonInterceptor>()).build()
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
            .addConverterFactory(get<e_2>(qualifier = named("JACKSON_XML")))
            .addCallAdapterFactory(get())
            .build()
    }
    // Proporciona una instancia de Retrofit para acceder a la API de Django.
    single(qualifier = named("RetrofitDjango")) {
        // This shares the same JacksonConverterFactory singleton with the Bizkaimove and
        // DjangoForInfo instances.
        Retrofit
            .Builder()
            .baseUrl(get<String>(qualifier = named("DJANGO_URL")))
            .client(get<OkHttpClient>(named("ClientWithUtf8EncodingJSON")))
            .addConverterFactory(get<JacksonConverterFactory>(qualifier = named("JACKSON_CF")))
            .addCallAdapterFactory(get())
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
                .addConverterFactory(get<JacksonConverterFactory>(qualifier = named("JACKSON_CF")))
                .addCallAdapterFactory(get())
                .build()
    }
    // Proporciona una instancia de Retrofit para acceder a la API de Bizkaimove.
    single(qualifier = named("RetrofitBizkaimove")) {
        Retrofit.Builder()
            .baseUrl(get<String>(qualifier = named("BIZKAIMOVE_URL")))
            .client(get<OkHttpClient>(named("ClientWithUtf8EncodingJSON")))
            .addConverterFactory(get<JacksonConverterFactory>(qualifier = named("JACKSON_CF")))
            .addCallAdapterFactory(get())
            .build()
    }
    // Proporciona una instancia de Retrofit para acceder a la API de Bizkaimove usando Gson.
    single(qualifier = named("RetrofitBizkaimovePoly")) {
        // Same URL and client as RetrofitBizkaimove, but with Gson instead of Jackson. DTOs for
        // this API are read with Gson's field rules rather than Jackson's.
        Retrofit.Builder()
                .baseUrl(get<String>(qualifier = named("BIZKAIMOVE_URL")))
                .client(get<OkHttpClient>(named("ClientWithUtf8EncodingJSON")))
                .addConverterFactory(get<GsonConverterFactory>(qualifier = named("GSON_CF")))
                .addCallAdapterFactory(get())
                .build()
    }
    // Proporciona una instancia de Retrofit para acceder a la API de carreteras de Google.
    single(qualifier = named("RetrofitMapRoad")) {
        // The base URL is fixed here rather than taken from BuildConfig. Its trailing slash is
        // required by Retrofit.
        Retrofit.Builder()
                .baseUrl("https://roads.googleapis.com/")
                .client(get<OkHttpClient>(named("ClientWithUtf8EncodingJSON")))
                .addConverterFactory(get<MoshiConverterFactory>(qualifier = named("MOSHI_CF")))
                .addCallAdapterFactory(get())
                .build()
    }

    /* GET API INSTANCES*/
    // Proporciona una instancia de Api creada por Retrofit para acceder a la API de Euskalmet.
    single(qualifier = named("EuskalmetApi")) { get<Retrofit>(named("RetrofitEuskalmet")).create(EuskalmetApi::class.java) }
    // Proporciona una instancia de Api creada por Retrofit para acceder a la API de Django.
    single(qualifier = named("DjangoApi")) { get<Retrofit>(named("RetrofitDjango")).create(DjangoApi::class.java) }
    // Proporciona una instancia de Api creada por Retrofit para acceder a la API de Django,
    // tratando los datos JSON malformados.
    single(qualifier = named("DjangoApiForInfo")) { get<Retrofit>(named("RetrofitDjangoForInfo")).create(DjangoApi::class.java) }
    // Proporciona una instancia de Api creada por Retrofit para acceder a la API de Bizkaimove.
    single(qualifier = named("BizkaimoveApi")) { get<Retrofit>(named("RetrofitBizkaimove")).create(BizkaimoveApi::class.java) }
    // Proporciona una instancia de Api creada por Retrofit para acceder a la API de Bizkaimove usando Gson.
    single(qualifier = named("BizkaimovePolyApi")) { get<Retrofit>(named("RetrofitBizkaimovePoly")).create(BizkaimovePolyApi::class.java) }
    // Proporciona una instancia de Api creada por Retrofit para acceder a la API de carreteras de Google.
    single(qualifier = named("MapRoadApi")) { get<Retrofit>(named("RetrofitMapRoad")).create(MapRoadApi::class.java) }

    /* GET SERVICES INSTANCES */
    // Proporciona una instancia de un servicio para solicitar datos de cámaras.
    single { CamerasService() }
    // Proporciona una instancia de un servicio para solicitar incidencias.
    single { IncidenceService() }
    // Proporciona una instancia de un servicio para solicitar tokens de acceso.
    single { TokenService() }
    // Proporciona una instancia de un servicio para solicitar información general.
    single { InfoService() }
    // Proporciona una instancia de un servicio para obtener notificaciones.
    single { NotificationService() }
    // Proporciona una instancia de un servicio para obtener nodos.
    single { NodesService() }

    // Proporciona una instancia de un servicio para obtener rutas.
    single { RoutesService() }

    single { AlertsService() }

    // Proporciona una instancia de un servicio para acceder a los datos de Euskalmet.
    single { EuskalmetService() }
    // Proporciona una instancia de un servicio para solicitar coordenadas de carreteras.
    single { MapRoadService() }
    // Proporcionar una instancia de un servicio para generar líneas poligonales de carreteras.
    single { RoadPolylineService() }

}
