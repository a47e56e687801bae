/*
 * Gzip-compresses the body of each outgoing OkHttp request that has a body and no Content-Encoding
 * header. It rebuilds such a request with a gzip header and a body that streams the original
 * through a GzipSink.
 */
package app.net.util

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.Response
import okio.BufferedSink
import okio.GzipSink
import okio.buffer

class JsonMediaTypeInterceptor(val jsonMediaType: MediaType) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // requests that already declare an encoding and requests without a body (GET, HEAD) are
        // passed through unchanged
        val request = chain.request().takeIf {
            it.header("Content-Encoding") != null || it.body == null
        } ?: run {
            val original = chain.request()
            val builder = original.newBuilder()
                    .header("Content-Encoding", "gzip")
                    .method(original.method, object : RequestBody() {

                        // Keeps the original body's media type and falls back to jsonMediaType
                        // only when the original has none.
                        override fun contentType(): MediaType? =
                                original.body?.contentType() ?: jsonMediaType

                        // The compressed size is not known until the body is written, so -1
                        // reports the length as unknown.
                        override fun contentLength() = -1L

                        @Throws(IOException::class)
                        override fun writeTo(sink: BufferedSink) {
                            // use closes the gzip stream once the original body is written, which
                            // writes the gzip trailer.
                            GzipSink(sink).buffer().use {
                                original.body?.writeTo(it)
                            }
                        }
                    })
            builder.build()
        }

        return chain.proceed(request)
    }
}
