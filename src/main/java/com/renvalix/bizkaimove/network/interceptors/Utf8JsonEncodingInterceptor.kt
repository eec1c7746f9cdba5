package com.renvalix.bizkaimove.network.interceptors

import java.io.InputStreamReader
import java.nio.charset.Charset

import kotlin.io.forEachLine

import p7.G_2
import p7.m_2
import p7.t_2
import p7.u_2

import u7.f_2

class Utf8JsonEncodingInterceptor : u_2 {
    override fun intercept(chain: t_2): G_2 {
        var encodedBody = ""

        val realChain = chain as f_2
        val response = realChain.b(realChain.e)

        // The body is decoded as UTF-8 and its lines joined with no separator, so line breaks are
        // dropped. The header below declares the same charset.
        val responseBody = InputStreamReader(
            response.G?.g()?.e0(),
            Charset.forName("UTF-8")
        )

        responseBody.forEachLine { line -> encodedBody += line }

        val builder = response.d()
        builder.f.a("Content-Type", "application/json; charset=UTF-8")
        builder.g = m_2.d(encodedBody)
        return builder.a()
    }
}
