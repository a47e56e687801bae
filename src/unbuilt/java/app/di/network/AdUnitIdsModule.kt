/*
 * Creates the Google ad unit ID adapter from the banner ad ID string resource and exposes it as a
 * generic JSON type adapter.
 */
package app.di.network

import adapters.JsonTypeAdapter
import android.content.Context
import com.aa.swipe.R
import com.aa.swipe.network.domains.infrastructure.moshi.GoogleAdUnitIdsAdapter

object AdUnitIdsModule {
    fun provideAdapter(adapter: GoogleAdUnitIdsAdapter): JsonTypeAdapter<*> = adapter

    fun provideAdUnitIdsAdapter(context: Context): GoogleAdUnitIdsAdapter = GoogleAdUnitIdsAdapter(context.getString(R.string.banner_ad_id))
}
