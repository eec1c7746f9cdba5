/*
 * OkHttp interceptor that reads a JSON response body as ISO-8859-1 text and returns the response
 * rebuilt around that decoded string. The new body is a plain string body with no media type, and
 * a charset-bearing Content-Type header is added beside any existing one.
 */
package com.renvalix.bizkaimove.network.interceptors

import java.io.InputStreamReader
import java.nio.charset.Charset

import kotlin.io.forEachLine

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class Iso88591JsonEncodingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var encodedBody = ""

        val response = chain.proceed(chain.request())

        val responseBody = InputStreamReader(
            response.body?.source()?.inputStream(),
            Charset.forName("ISO-8859-1")
        )

        // forEachLine drops line terminators, so a body of "a\nb" becomes "ab".
        responseBody.forEachLine { line -> encodedBody += line }

        val builder = response.newBuilder()
        builder.addHeader("Content-Type", "application/json; charset=ISO-8859-1")
        builder.body(encodedBody.toResponseBody())
        return builder.build()
    }
}
