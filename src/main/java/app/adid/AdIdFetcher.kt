package app.adid

import android.content.Context

/** The device's advertising id, or null when there is none to be had. */
interface AdIdFetcher {
    suspend fun getAdId(context: Context): String?
}
