/*
 * Sends a HEAD and a bodiless DELETE through JsonMediaTypeInterceptor into a second interceptor
 * that records each request and answers 204 itself, so nothing reaches the network. Both requests
 * must arrive without a body and without a Content-Encoding header.
 */
package app.net.util

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Requests without a body pass through the gzip interceptor unchanged. */
class JsonMediaTypeInterceptorTest {
    @Test
    fun bodilessHeadAndDelete_passUnchanged() {
        val sent = mutableListOf<Request>()
        val client = OkHttpClient.Builder()
            .addInterceptor(JsonMediaTypeInterceptor("application/json".toMediaType()))
            .addInterceptor { chain ->
                sent += chain.request()
                // The chain ends here with an empty 204, so no connection to localhost is made.
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(204).message("")
                    .body("".toResponseBody()).build()
            }
            .build()
        client.newCall(Request.Builder().url("http://localhost/").head().build()).execute().close()
        client.newCall(Request.Builder().url("http://localhost/").method("DELETE", null).build()).execute().close()
        assertEquals(listOf("HEAD", "DELETE"), sent.map { it.method })
        // A missing Content-Encoding shows the interceptor added no gzip header to a request that
        // has nothing to encode.
        sent.forEach { assertNull(it.body); assertNull(it.header("Content-Encoding")) }
    }
}
