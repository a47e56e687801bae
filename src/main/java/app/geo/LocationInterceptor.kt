/*
 * Rewrites outgoing request headers based on the session and the device location. For logged-out
 * requests, both geo marker headers are removed. For logged-in requests marked X-Requires-Geo, the
 * serialized private location is written into X-Geography, and also into X-Geography-Updated when
 * the request allows updates and the client reports that an API update is required. The location
 * is saved back to the client only after a successful response to such an update, and requests
 * without the marker pass through unchanged.
 */
package app.geo

import geography.GeographyInterceptor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.aa.swipe.location.LocationClient
import com.aa.swipe.location.model.Location
import com.aa.swipe.session.manager.SessionManager
import okhttp3.Response
import okhttp3.Interceptor

class LocationInterceptor(
    private val locationClient: LocationClient,
    private val session: SessionManager,
    moshi: Moshi,
) : GeographyInterceptor {

    /**
     * Built on first use, so the Moshi adapter lookup happens once per interceptor.
     */
    val locationAdapter: JsonAdapter<Location> by lazy { createLocationAdapter(moshi) }

    private fun createLocationAdapter(moshi: Moshi): JsonAdapter<Location> = moshi.adapter(Location::class.java)

    // Replaces the geo marker headers with the serialized device location and reports a
    // successful location update back to the client.
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val isLoggedIn = session.isLoggedIn()
        val response: Response

        if (!isLoggedIn) {
            val builder = request.newBuilder()
            builder.removeHeader("X-Requires-Geo")
            builder.removeHeader("X-Allows-Geo-Update")
            response = chain.proceed(builder.build())
        } else if (request.header("X-Requires-Geo") != null) {
            val builder = request.newBuilder()
            // This snapshot is the one saved after success, while the update check below reads the
            // current state again.
            val status = locationClient.locationState.value
            builder.removeHeader("X-Requires-Geo")
            var updateLocation = false
            // With no private location, no geography header is added and the request proceeds with
            // only the marker removed.
            status.privateLocation?.let { location ->
                val geo =
                    Location(
                        location.latitude,
                        location.longitude,
                        location.accuracy
                    ).toJson()
                builder.addHeader("X-Geography", geo)

                val header = request.header("X-Allows-Geo-Update")
                // Compares ignoring case, so "TRUE" also counts; a missing header counts as false.
                val allowsGeoUpdate = header?.equals("true", true) ?: false
                builder.removeHeader("X-Allows-Geo-Update")
                if (allowsGeoUpdate && locationClient.locationState.value.requiresApiUpdate) {
                    builder.addHeader("X-Geography-Updated", geo)
                    updateLocation = true
                }
            }
            response = chain.proceed(builder.build())
            if (response.isSuccessful && updateLocation) {
                locationClient.saveLocation(status)
            }
        } else {
            response = chain.proceed(request)
        }
        return response
    }

    private fun Location.toJson(): String = locationAdapter.toJson(this)
}
