package app.datacollection

import android.content.Context
import app.dispatchers.DispatcherProvider
import com.aa.swipe.consent.repo.ConsentSettingsRepository
import com.aa.swipe.datacollection.TrackingComplianceManager
import com.aa.swipe.network.id.AppId
import com.aa.swipe.session.manager.SessionManager
import javax.inject.Provider

/**
 * Module object for providing data collection services.
 */
object DataCollectionModule {
    /**
     * Creates TrackingComplianceManager with the provided dependencies.
     * 
     * @param consentSettingsRepo Provider of the ConsentSettingsRepository
     * @param session Provider of the SessionManager
     * @param scopeManager Provider of the coroutine scopes
     * @param appIdProvider Provider of the application id
     * @param context Application context
     */
    fun createDataCollector(
        consentSettingsRepo: Provider<ConsentSettingsRepository>,
        session: Provider<SessionManager>,
        scopeManager: DispatcherProvider,
        appIdProvider: AppId,
        context: Context
    ): TrackingComplianceManager {
        // Arguments are forwarded in the same order. The repository and session Provider wrappers are
        // passed on without this function resolving them.
        return TrackingComplianceManager(
            consentSettingsRepo,
            session,
            scopeManager,
            appIdProvider,
            context
        )
    }
}
