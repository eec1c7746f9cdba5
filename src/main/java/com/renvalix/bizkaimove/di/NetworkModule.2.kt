package com.renvalix.bizkaimove.di

import C7.b_2
import F7.V_2
import com.renvalix.bizkaimove.network.interceptors.Iso88591JsonEncodingInterceptor
import com.renvalix.bizkaimove.network.interceptors.Iso88591XmlEncodingInterceptor
import com.renvalix.bizkaimove.network.interceptors.MalformedJsonInterceptor
import com.renvalix.bizkaimove.network.interceptors.Utf8JsonEncodingInterceptor
import com.renvalix.bizkaimove.util.UrlsConfigUtil
import java.util.concurrent.TimeUnit
import n.Q0
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.dsl.module
import p7.A_2
import p7.j_2
import q7.c_2
import x2.h0_2

val networkModule = module {
    // Read once from the application context, then reused for as long as the Koin context lives.
    single(named("OPENDATA_EUSKADI_URL")) {
        UrlsConfigUtil.getProperty(
            androidApplication().applicationContext,
            UrlsConfigUtil.Companion.PropertyOptions.OPENDATA_EUSKADI_URL
        )
    }
    single(named("DJANGO_URL")) {
        UrlsConfigUtil.getProperty(
            androidApplication().applicationContext,
            UrlsConfigUtil.Companion.PropertyOptions.DJANGO_URL
        )
    }
    single {
        b_2().apply {
            c = 4
        }
    }
    // Each interceptor is a single, so every client that adds one shares the same instance.
    single { Iso88591XmlEncodingInterceptor() }
    single { Utf8JsonEncodingInterceptor() }
    single { Iso88591JsonEncodingInterceptor() }
    single { MalformedJsonInterceptor() }
    single(named(CLIENT_WITH_TLS)){
        // Connection spec with every TLS version enabled and a single cipher suite
        val spec = Q0(j_2.f).run {
            // If a is false, require throws IllegalArgumentException, so resolving CLIENT_WITH_TLS
            // fails rather than building a spec.
            require(a) { "no TLS versions for cleartext connections" }
            d = null
            b("TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384")
            a()
        }
        A_2().a().apply {
            b(120, TimeUnit.SECONDS)
            d(120, TimeUnit.SECONDS)
            c(120, TimeUnit.SECONDS)
            a(get(MalformedJsonInterceptor::class))
            a(get(Iso88591JsonEncodingInterceptor::class))
            // Replace the connection specs, dropping the cached state when they change
            val specs = h0_2.j(spec)
            // When the new list equals r, C is kept as it is.
            if (specs != r) {
                C = null
            }
            r = c_2.x(specs)
        }.let { A_2(it) }
    }
    // Adds no interceptors and leaves r untouched, unlike CLIENT_WITH_TLS.
    single(named(CLIENT_NO_TLS)) {
        A_2().a().apply {
            b(120, TimeUnit.SECONDS)
            d(120, TimeUnit.SECONDS)
            c(120, TimeUnit.SECONDS)
        }.let { A_2(it) }
    }
    single (named("ClientWithIso88591EncodingXML")) {
        A_2().a().apply {
            b(120, TimeUnit.SECONDS)
            d(120, TimeUnit.SECONDS)
            c(120, TimeUnit.SECONDS)
            a(get(Iso88591XmlEncodingInterceptor::class))
        }.let { A_2(it) }
    }
    single (named("ClientWithUtf8EncodingJSON")) {
        A_2().a().apply {
            b(120, TimeUnit.SECONDS)
            d(120, TimeUnit.SECONDS)
            c(120, TimeUnit.SECONDS)
            a(get(Utf8JsonEncodingInterceptor::class))
        }.let { A_2(it) }
    }
    // Durations of 5 seconds instead of 120, so calls through DJANGO_INFO_RETROFIT give up far
    // sooner than DJANGO_RETROFIT against the same DJANGO_URL.
    single (named("ClientWithUtf8EncodingJSONForInfo")) {
        A_2().a().apply {
            b(5, TimeUnit.SECONDS)
            d(5, TimeUnit.SECONDS)
            c(5, TimeUnit.SECONDS)
            a(get(Utf8JsonEncodingInterceptor::class))
        }.let { A_2(it) }
    }
    // The factory, URL and client are looked up only when EUSKALMET_RETROFIT is first requested.
    single(named(EUSKALMET_RETROFIT)) {
        val factory = get<H7.a_2>(named("JACKSON_CF"))
        V_2(0).apply {
            d(get<String>(named("EUSKALMET_URL")))
            c(factory)
            g(get<A_2>(named("ClientWithIso88591EncodingXML")))
        }.e()
    }
    single(named(DJANGO_RETROFIT)) {
        V_2(0).apply {
            d(get<String>(named("DJANGO_URL")))
            c(get(I7.a_2::class, named("MOSHI_CF")))
            g(get<A_2>(named("ClientWithUtf8EncodingJSON")))
        }.e()
    }
    // Differs from DJANGO_RETROFIT only in the client it uses.
    single(named(DJANGO_INFO_RETROFIT)) {
        V_2(0).apply {
            d(get<String>(named("DJANGO_URL")))
            c(get(I7.a_2::class, named("MOSHI_CF")))
            g(get<A_2>(named("ClientWithUtf8EncodingJSONForInfo")))
        }.e()
    }
}
