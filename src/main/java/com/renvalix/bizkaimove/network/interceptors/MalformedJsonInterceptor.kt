/*
 * Removes a single leading '(' and a single trailing ')' from each response body, so ({"a":1})
 * becomes {"a":1}.
 */
package com.renvalix.bizkaimove.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class MalformedJsonInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var response = chain.proceed(chain.request())
        // Reading string() consumes the body, so the response must be rebuilt with the new text.
        response.body?.string()?.let {
            var newString = it
            // This check keeps first() from throwing on an empty body.
            if (newString.isNotEmpty()) {
                if (newString.first() == '(') {
                    newString = it.drop(1)
                }
                if (newString.last() == ')') {
                    newString = newString.dropLast(1)
                }
            }
            val builder = response.newBuilder()
            builder.body(newString.toResponseBody())
            response = builder.build()
        }
        return response
    }
}
