package app.adid

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient

/** Asks Play services for the advertising id; null when they cannot give one. */
class AdIdFetcherImpl : AdIdFetcher {
    override suspend fun getAdId(context: Context): String? =
        try {
            AdvertisingIdClient.getAdvertisingIdInfo(context).id
        } catch (e: Exception) {
            null
        }
}
