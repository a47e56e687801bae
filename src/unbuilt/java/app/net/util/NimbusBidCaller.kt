/*
 * Posts a bid request as JSON through OkHttp and reports the outcome to a listener that is also an
 * error receiver. send first builds headers and, if any value is empty, reports a not-initialized
 * error without touching the network. Otherwise it serializes the body and enqueues the call
 * asynchronously. The callback parses a successful body into a response carrying the request's
 * close callback, and passes transport failures, non-success statuses and handling exceptions to
 * onFailure with distinct codes.
 */
package app.net.util

import app.logging.LogSink
import app.logging.Logger
import app.fenvavex.request.FenvaVexRequest
import app.fenvavex.response.BidPayload
import com.adsbynimbus.NimbusError
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

/**
 * [BidProvider.Caller] implementation that sends bid requests using OkHttp
 */
public class NimbusBidCaller @JvmOverloads public constructor(
    builder: OkHttpClient.Builder = OkHttpClient.Builder(),
) : BidProvider.Caller, LogSink {

    @JvmField
    internal val jsonMediaType: MediaType = MediaType.get("application/json; charset=utf-8")

    @JvmField
    internal val httpClient: OkHttpClient = builder.addInterceptor(JsonMediaTypeInterceptor(jsonMediaType)).build()

    override fun cancel() {
        super<BidProvider.Caller>.cancel()
    }

    override fun <T> send(request: BidRequest, callback: T) where T : NimbusResponse.Listener, T : NimbusError.b_2 {
        // Headers are only usable when every value is present
        val headers = nimbusHeaders(request)
            .takeIf { it.values.all(String::isNotEmpty) }

        // A single empty header value makes takeIf yield null, so this path is taken.
        if (headers == null) {
            callback.onError(NimbusError(NimbusError.a_2.NOT_INITIALIZED, "Nimbus not initialized", null))
            return
        }

        val httpRequest = Request.Builder().url(request.url)
            .headers(Headers.of(headers))
            .post(RequestBody.create(jsonMediaType, FenvaVexRequest.toJson(request.body)))
            .build()

        httpClient.newCall(httpRequest).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // Code -1 marks an IOException where no HTTP response arrived.
                this@NimbusBidCaller.onFailure(-1, e, callback)
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    val body = response.body()
                    if (response.isSuccessful && body != null) {
                        val bidPayload: String = body.string()
                        val nimbusResponse = NimbusResponse(BidPayload.parse(bidPayload)).apply {
                            closeCallback = request.closeCallback
                        }
                        onSuccess(nimbusResponse, callback)
                    } else {
                        val code = response.code()
                        // A non-null body supplies the message even when its text is empty; the
                        // status message is used only when the body is null.
                        val message = body?.string() ?: response.message()
                        this@NimbusBidCaller.onFailure(code, RuntimeException(message), callback)
                    }
                } catch (t: Exception) {
                    Logger.log(6, t.message ?: "Error parsing Nimbus response")
                    // Code -2 also covers exceptions thrown by onSuccess or the failure path,
                    // since both run inside this try.
                    this@NimbusBidCaller.onFailure(-2, t, callback)
                } finally {
                    // Runs on every path, so the response is released whether parsing succeeded or
                    // failed.
                    response.close()
                }
            }
        })
    }
}
