package com.renvalix.bizkaimove.network.interceptors

import p7.G_2
import p7.m_2
import p7.t_2
import p7.u_2

import u7.f_2

class MalformedJsonInterceptor : u_2 {
    override fun intercept(chain: t_2): G_2 {
        val realChain = chain as f_2
        var response = realChain.b(realChain.e)
        response.G?.h()?.let {
            var newString = it
            // One leading '(' and one trailing ')' are stripped independently, e.g. "(x)" and "(x"
            // both become "x". Nothing is stripped from an empty string.
            if (newString.isNotEmpty()) {
                if (newString.first() == '(') {
                    newString = it.drop(1)
                }
                if (newString.last() == ')') {
                    newString = newString.dropLast(1)
                }
            }
            val builder = response.d()
            builder.g = m_2.d(newString)
            response = builder.a()
        }
        return response
    }
}
