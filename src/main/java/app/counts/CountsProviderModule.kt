/*
 * Builds the counts provider by handing the counts service and dispatcher provider to
 * CountsProviderImpl.
 */
package app.counts

import app.dispatchers.DispatcherProvider
import com.aa.swipe.network.domains.counts.provider.CountsProvider
import com.aa.swipe.network.domains.counts.provider.CountsProviderImpl
import com.aa.swipe.network.domains.counts.service.CountsService

object CountsProviderModule {

    fun provideCountsProvider(
        service: CountsService,
        scopeManager: DispatcherProvider
    ): CountsProvider {
        // A new instance is created on every call and returned behind the CountsProvider
        // interface.
        return CountsProviderImpl(
            service, scopeManager
        )
    }
}
