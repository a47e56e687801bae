/*
 * Builds a new AdTrackingRepository on each call.
 */
package app.di.adtracking

import app.dispatchers.DispatcherProvider
import com.aa.swipe.network.domains.adtracking.repo.AdTrackingRepository
import com.aa.swipe.network.domains.adtracking.service.AdTrackingService

object AdTrackingRepositoryModule {
    /**
     * The dispatcher provider becomes the repository's dispatchers and the service becomes its
     * repo.
     */
    fun provideAdTrackingRepository(
        coroutineScopeManager: DispatcherProvider,
        adTrackingService: AdTrackingService,
    ) = AdTrackingRepository(
        repo = adTrackingService,
        dispatchers = coroutineScopeManager,
    )
}
