package com.aa.swipe.datacollection

import android.content.Context
import app.dispatchers.DispatcherProvider
import com.aa.swipe.consent.repo.ConsentSettingsRepository
import com.aa.swipe.network.id.AppId
import com.aa.swipe.session.manager.SessionManager
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Whether the user's privacy choices let data be shared for ads. Until the user's consents are
 * known, sharing waits.
 */
class TrackingComplianceManager(
    private val consentSettingsRepo: Provider<ConsentSettingsRepository>,
    private val session: Provider<SessionManager>,
    private val scopeManager: DispatcherProvider,
    private val appIdProvider: AppId,
    private val context: Context,
) {

    data class TrackingComplianceState(
        val isCcpaOptOut: Boolean,
        val isUseDataForAdsAllowedByGDPR: Boolean,
    )

    /** Location and usage tracking starts once the member has allowed it (the onboarding location step). */
    fun setTrackingAllowed(allowed: Boolean) {
        trackingAllowed.value = allowed
    }

    companion object {
        private val trackingAllowed = MutableStateFlow(false)

        @JvmStatic
        fun isTrackingAllowed(): StateFlow<Boolean> = trackingAllowed.asStateFlow()

        private val state = MutableStateFlow(TrackingComplianceState(isCcpaOptOut = false, isUseDataForAdsAllowedByGDPR = false))

        @JvmStatic
        fun complianceState(): StateFlow<TrackingComplianceState> = state.asStateFlow()
    }
}
