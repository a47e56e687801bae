/*
 * Connects a shared transfer engine, taken from EngineFactory.current(), to the app's session,
 * consent and count sources. startAvailabilityCheck reads the consent config and then either
 * enables the engine through determineModalAvailability or disables it. Once the engine is
 * enabled, it pulls tokens and decision factors through Config callbacks. These callbacks delegate
 * to PierToPierRepository2 and re-read the consent flags on every request. After enabling, a
 * coroutine reports each later change in the unread or pending counts as a user change, and
 * disable cancels it.
 */
package com.elvodex.piertopier.domain

import android.app.Application
import app.network.config.NetworkConfig
import android.content.Context

import androidx.fragment.app.DialogFragment

import app.scope.DispatcherProvider

import datasource.AppBrand
import datasource.AuthStateSource
import datasource.ConfigSource
import datasource.CountSource

import com.aa.swipe.piertopier.repos.piertopier.PierToPierRepository2

import com.lorvobex.coe.profiletransfer.piertopier.Brand
import com.lorvobex.coe.profiletransfer.piertopier.Config
import com.lorvobex.coe.profiletransfer.piertopier.Engine
import com.lorvobex.coe.profiletransfer.piertopier.EngineFactory
import com.lorvobex.coe.profiletransfer.piertopier.Event
import com.lorvobex.coe.profiletransfer.piertopier.ProvideGeneralFactorsResponse
import com.lorvobex.coe.profiletransfer.piertopier.ProvideSensitiveFactorsResponse
import com.lorvobex.coe.profiletransfer.piertopier.ProvideTokenResponse
import com.lorvobex.coe.profiletransfer.piertopier.TransferModalAvailability

import java.time.Instant
import java.util.Locale

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

import logging.Logger

class PierToPierManager(
    private val application: Application,
    private val scopeManager: DispatcherProvider,
    private val pierToPierRepository: PierToPierRepository2,
    private val configRepo: AuthStateSource,
    private val consentsRepo: ConfigSource,
    private val profileRepo: CountSource,
) : PierToPier {

    companion object {
        /** The transfer service's host is the backend's base URL setting (NetworkConfig, swipe.backend.url). */
        private val URL_PROD: String get() = NetworkConfig().getBaseUrl() + "/"
        /**
         * Like URL_PROD, this is a getter evaluated on each access, and it returns the same value,
         * so resolveBaseUrl yields one host whether or not the user is logged in.
         */
        private val URL_DEV: String get() = URL_PROD
    }

    /**
     * Time of the engine's last token request; null until the first one, and read and written only
     * by onProvideAccessToken to throttle it.
     */
    private var authLastCalledAt: Instant? = null
    /**
     * Set by observeUserChanges and cancelled by disable.
     */
    private var observeUserJob: Job? = null
    private val TAG = "PierToPier"

    /**
     * Consent flags cached from consentsRepo.getConfig(); both are overwritten whenever
     * startAvailabilityCheck or refreshOffersAllowed finds a non-null config.
     */
    private var offersAllowed = false
    private var sensitiveDataAllowed = false

    override fun startAvailabilityCheck() {
        scopeManager.io.launch {
            val config = consentsRepo.getConfig()
            // A missing config is handled like withheld consent: the engine is disabled.
            if (config != null) {
                offersAllowed = config.offersAllowed
                sensitiveDataAllowed = config.offersAllowedSensitiveData
                if (offersAllowed) {
                    determineModalAvailability()
                } else {
                    disable()
                }
            } else {
                disable()
            }
        }
    }

    override fun createTransferDialog(
        context: Context,
        onDismiss: () -> Unit
    ): DialogFragment? {

        val result = EngineFactory.current().transferModalAvailable()

        // Any result other than Available returns null without asking the engine for a dialog.
        val modalAvailable = result is TransferModalAvailability.Available

        Logger.debug(TAG, "Check Modal Availability, Modal Available: " + modalAvailable)

        return if (modalAvailable) {
            val data = (result as TransferModalAvailability.Available).modal
            // A dialog response that is not Success also yields null.
            val response =
                EngineFactory.current().transferDialogFragmentFor(context, data, onDismiss)
            (response as? Engine.TransferModalResponse.Success)?.modal
        } else {
            null
        }
    }

    override suspend fun determineModalAvailability(onModalAvailability: (suspend () -> Unit)?) {
        val engine = EngineFactory.current()

        // Both values are resolved in the caller's coroutine before launching, so the Config below
        // captures fixed values; only locale is read again on each access.
        val engineBaseUrl = resolveBaseUrl()
        val engineAppBrand = resolveBrand()

        // The function returns once the launch is queued; enabling happens later on the default
        // dispatcher, and onModalAvailability runs only when the engine reports availability
        // determined.
        scopeManager.default.launch {
            // Besides checking, canEnableEngine refreshes the cached consent flags.
            if (!canEnableEngine(engine)) return@launch

            engine.enableSensitiveFactors()
            engine.enable(object : Config {
                override val baseUrl: String = engineBaseUrl
                override val brand: Brand = engineAppBrand

                override val locale: Locale
                    get() = Locale.getDefault()

                override suspend fun onEvent(event: Event) = Unit

                override suspend fun onModalAvailabilityDetermined() {
                    Logger.debug(TAG, "Modal Availability Determined")
                    onModalAvailability?.invoke()
                }

                override suspend fun onProvideAccessToken(): ProvideTokenResponse {
                    // The timestamp is stored before the repository call, so a failed fetch still
                    // blocks retries for 60 seconds. Example: a call 30 seconds after the last
                    // gives now minus 60 as 30 seconds before lastCalled, so Fail; a call 61
                    // seconds after passes.
                    val lastCalled = authLastCalledAt

                    // Allow at most one token request per minute
                    if (lastCalled != null &&
                        Instant.now().minusSeconds(60).isBefore(lastCalled)
                    ) {
                        return ProvideTokenResponse.Fail
                    }

                    authLastCalledAt = Instant.now()

                    val token = pierToPierRepository.getAccessToken()

                    if (token is ProvideTokenResponse.Success) {
                        Logger.debug(TAG, "Provide Access Token Success")
                    } else {
                        Logger.debug(TAG, "Provide Access Token Fail")
                    }

                    return token
                }

                override suspend fun onProvideGeneralDecisionFactors(): ProvideGeneralFactorsResponse {
                    // Consent is re-read on each request and passed with the auth source's refresh
                    // flag; any result other than Success maps to Fail.
                    val factors = pierToPierRepository.getGeneralFactors(
                        refreshOffersAllowed(),
                        configRepo.isRefreshNeeded()
                    )
                    return if (factors is PierToPierRepository2.GeneralFactorsResult.Success) {
                        Logger.debug(TAG, "Provide General Factors Success")
                        ProvideGeneralFactorsResponse.Success(factors.data)
                    } else {
                        Logger.debug(TAG, "Provide General Factors Failure")
                        ProvideGeneralFactorsResponse.Fail
                    }
                }

                override suspend fun onProvideSensitiveDecisionFactors(): ProvideSensitiveFactorsResponse {
                    // Same pattern as the general factors; only SensitiveFactorsResult.Success
                    // maps to Success.
                    val factors = pierToPierRepository.getSensitiveFactors(
                        refreshOffersAllowed(),
                        configRepo.isRefreshNeeded()
                    )
                    return if (factors is PierToPierRepository2.SensitiveFactorsResult.Success) {
                        Logger.debug(TAG, "Provide Sensitive Factors Success")
                        ProvideSensitiveFactorsResponse.Success(factors.data)
                    } else {
                        Logger.debug(TAG, "Provide Sensitive Factors Failure")
                        ProvideSensitiveFactorsResponse.Fail
                    }
                }
            }, application)
            Logger.debug(TAG, "Engine Enabled")
            // The count watcher starts only on this path, after enable returns.
            observeUserChanges()
        }
    }

    override fun disable() {
        val engine = EngineFactory.current()

        // Does nothing when the engine is not enabled, so the watcher is cancelled only together
        // with an engine shutdown.
        if (engine.isEnabled) {
            Logger.debug(TAG, "Engine Enabled")
            engine.disable()
            observeUserJob?.cancel()
        }
    }

    override fun signalUserChange() {
        Logger.debug(TAG, "Signal User Change")
        // The engine is notified before the repository; the count watcher calls this method for
        // each change.
        EngineFactory.current().signalUserChange()
        pierToPierRepository.onUserChanged()
    }

    private suspend fun canEnableEngine(engine: Engine): Boolean {
        // Checks run cheapest-first: an enabled engine returns before any session read, and an
        // invalid session returns before the config read.
        if (engine.isEnabled) return false
        if (!configRepo.isSessionValid()) return false
        return refreshOffersAllowed()
    }

    private suspend fun resolveBaseUrl(): String {
        val token = configRepo.getSessionToken()
        // Checked in order: a non-empty session token is returned as is; otherwise URL_DEV when
        // logged in, else URL_PROD.
        return when {
            token.isNotEmpty() -> token
            configRepo.isLoggedIn() -> URL_DEV
            else -> URL_PROD
        }
    }

    private suspend fun resolveBrand(): Brand {
        // Exhaustive over AppBrand; SALAMS shares Brand.UPWARD and UNKNOWN falls back to
        // Brand.BLK.
        return when (configRepo.getCurrentUser()) {
            AppBrand.BLK -> Brand.BLK
            AppBrand.CHISPA -> Brand.CHISPA
            AppBrand.SALAMS -> Brand.UPWARD
            AppBrand.UPWARD -> Brand.UPWARD
            AppBrand.YUZU -> Brand.YUZU
            AppBrand.UNKNOWN -> Brand.BLK
        }
    }

    private suspend fun refreshOffersAllowed(): Boolean {
        val config = consentsRepo.getConfig()
        // A null config returns false and leaves the cached flags at their previous values.
        return if (config != null) {
            offersAllowed = config.offersAllowed
            sensitiveDataAllowed = config.offersAllowedSensitiveData
            offersAllowed
        } else {
            false
        }
    }

    private fun observeUserChanges() {
        // Each emission from either flow triggers signalUserChange; the collection runs until
        // disable cancels the job.
        observeUserJob = scopeManager.io.launch {
            // The counts' current values are no change: only later updates signal one.
            merge(
                profileRepo.getUnreadCount().drop(1),
                profileRepo.getPendingCount().drop(1)
            )
                .collect {
                    signalUserChange()
                }
        }
    }
}
