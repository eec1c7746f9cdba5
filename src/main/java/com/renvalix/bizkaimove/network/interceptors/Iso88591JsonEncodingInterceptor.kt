package com.renvalix.bizkaimove.network.interceptors

import java.io.InputStreamReader
import java.nio.charset.Charset

import kotlin.io.forEachLine

import p7.G_2
import p7.m_2
import p7.t_2
import p7.u_2

import u7.f_2

class Iso88591JsonEncodingInterceptor : u_2 {
    override fun intercept(chain: t_2): G_2 {
        var encodedBody = ""

        val realChain = chain as f_2
        val response = realChain.b(realChain.e)

        val responseBody = InputStreamReader(
            response.G?.g()?.e0(),
            Charset.forName("ISO-8859-1")
        )

        // Lines are concatenated with no separator, so line breaks in the body are dropped.
        responseBody.forEachLine { line -> encodedBody += line }

        val builder = response.d()
        // The declared charset matches the ISO-8859-1 decoding above; changing one means changing
        // both.
        builder.f.a("Content-Type", "application/json; charset=ISO-8859-1")
        builder.g = m_2.d(encodedBody)
        return builder.a()
    }
}
