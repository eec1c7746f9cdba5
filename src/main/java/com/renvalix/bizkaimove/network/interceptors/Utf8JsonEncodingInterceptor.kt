/*
 * OkHttp interceptor that decodes a JSON response body as UTF-8 and hands the rest of the chain a
 * rebuilt response holding that text. A Content-Type header declaring JSON in UTF-8 is added, and
 * the new body carries no media type of its own.
 */
package com.renvalix.bizkaimove.network.interceptors

import java.io.InputStreamReader
import java.nio.charset.Charset

import kotlin.io.forEachLine

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class Utf8JsonEncodingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var encodedBody = ""

        val response = chain.proceed(chain.request())

        val responseBody = InputStreamReader(
            response.body?.source()?.inputStream(),
            Charset.forName("UTF-8")
        )

        // Each line is appended without its terminator, so "x\r\ny" becomes "xy".
        responseBody.forEachLine { line -> encodedBody += line }

        val builder = response.newBuilder()
        builder.addHeader("Content-Type", "application/json; charset=UTF-8")
        builder.body(encodedBody.toResponseBody())
        return builder.build()
    }
}
