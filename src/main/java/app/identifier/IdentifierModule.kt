/*
 * Supplies identifier dependencies: the two fetcher factories return a new default implementation
 * on every call, and createDeviceIdentifier combines the caller's fetchers with a preferences
 * store into an AppId.
 */
package app.identifier

import android.content.Context
import app.adid.AdIdFetcher
import app.adid.AdIdFetcherImpl
import app.deviceid.AndroidDeviceIdProvider
import app.deviceid.DeviceIdProvider
import app.dispatchers.DispatcherProvider
import com.aa.swipe.identifier.provider.AppIdProvider
import com.aa.swipe.network.id.AppId

object IdentifierModule {
    fun createDeviceIdentifier(
        context: Context,
        scopeManager: DispatcherProvider,
        adIdFetcher: AdIdFetcher,
        deviceIdFetcher: DeviceIdProvider
    ): AppId {
        // Private mode keeps these values readable only by this app, and Android returns the same
        // instance for the same name.
        val sp = context.getSharedPreferences("device_preferences", Context.MODE_PRIVATE)
        return AppIdProvider(context, scopeManager, sp, adIdFetcher, deviceIdFetcher)
    }

    fun createAdIdFetcher(): AdIdFetcher = AdIdFetcherImpl()

    fun createDeviceIdFetcher(): DeviceIdProvider = AndroidDeviceIdProvider()
}
