/*
 * Builds the GeographyInterceptor used for location data, which is a LocationInterceptor given the
 * location client, session manager and Moshi instance passed in.
 */
package app.location.factory

import com.squareup.moshi.Moshi
import com.aa.swipe.location.LocationClient
import com.aa.swipe.session.manager.SessionManager
import app.geo.LocationInterceptor
import geography.GeographyInterceptor

object LocationRepositoryFactory {
    fun createLocationRepository(
        locationClient: LocationClient,
        session: SessionManager,
        moshi: Moshi,
    ): GeographyInterceptor {
        return LocationInterceptor(locationClient, session, moshi)
    }
}
