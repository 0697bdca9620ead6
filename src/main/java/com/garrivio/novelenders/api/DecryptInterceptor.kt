/*
 * Replaces the text of each response body in place with the output of AESCrypt.decrypt, so whoever
 * reads the returned response gets the converted text.
 */
package com.garrivio.novelenders.api

import java.nio.charset.Charset

import okhttp3.Interceptor
import okhttp3.Response

class DecryptInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResp = chain.proceed(chain.request())

        try {
            val originalString: String?
            val source = originalResp.body?.source()
            source?.request(Long.MAX_VALUE) // Buffer the entire body.
            val buffer = source?.buffer
            originalString = buffer?.clone()?.readString(Charset.forName("UTF-8"))

            val newString = AESCrypt.decrypt(originalString)

            // The new text goes into the same buffered source, so the body changes without a new
            // Response; if decrypt throws, this point is never reached and the original body
            // stays.
            buffer?.clear()
            buffer?.writeString(newString, Charset.forName("UTF-8"))

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return originalResp
    }
}
