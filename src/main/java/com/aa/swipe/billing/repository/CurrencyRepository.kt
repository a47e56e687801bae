/*
 * Finds the user's currency by trying, in order, an in-memory value, the currency code stored in
 * user settings, a code returned by the billing client's callback, and finally the device locale.
 * refreshCurrency fills the in-memory value on the IO context under a mutex, so concurrent
 * refreshes run one at a time. getCurrency only reads that value and never writes it. The
 * RecentlyUpdatedLatLong setting links the two paths: while it is true, a refresh skips the stored
 * code and asks the billing client, and the billing callback always resets it to false.
 */
package com.aa.swipe.billing.repository

import javax.inject.Provider
import com.aa.swipe.billing.client.BillingClient
import com.aa.swipe.database.settings.manager.UserSettingsManager
import app.dispatchers.DispatcherProvider
import java.util.Currency
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import settings.SettingType
import settings.UserSetting

/**
 * Repository encapsulating currency acquisition and caching logic.
 */
class CurrencyRepository(
    private val scopeManager: DispatcherProvider,
    private val userSettingsManagerProvider: Provider<UserSettingsManager>,
    private val billingClientProvider: Provider<BillingClient>,
) {
    private val currentCurrency = MutableStateFlow<Currency?>(null)
    private val mutex = Mutex()
    private val userSettingsManager by lazy { userSettingsManagerProvider.get() }

    /**
     * Example: if nothing is cached and the stored code is "EUR", this returns EUR and the billing
     * client is never queried.
     */
    suspend fun getCurrency(): Currency =
        currentCurrency.value ?: queryCurrency() ?: queryBillingCurrency() ?: Currency.getInstance(Locale.getDefault())

    private suspend fun queryBillingCurrency(): Currency? =
        suspendCancellableCoroutine { continuation ->
            val billingClient = billingClientProvider.get()
            // The coroutine stays suspended until this callback runs or the caller is cancelled.
            // Only a non-null code is saved, but the flag is cleared in every case. A null or
            // unknown code resumes with null.
            billingClient.setCompletionCallback { currencyCode ->
                if (currencyCode != null) {
                    userSettingsManager.putSetting(
                        SettingType.LastKnownUserCurrency,
                        currencyCode,
                    )
                }
                userSettingsManager.putSetting(SettingType.RecentlyUpdatedLatLong, false)
                continuation.resume(parseCurrency(currencyCode))
            }
        }

    private suspend fun queryCurrency(): Currency? {
        // The cast returns a String only when valueType is outside 0, 1, 2, 4 and 5. A setting of
        // any other type reads as null.
        val currencyCode = userSettingsManager.fetchSetting(SettingType.LastKnownUserCurrency)?.typedValue() as? String
        return parseCurrency(currencyCode)
    }

    // Converts the stored string according to the setting's type code (0 boolean, 1 long, 2 int, 4 double, 5 float)
    private fun UserSetting.typedValue(): Any? =
        when (valueType) {
            // Values that cannot be parsed become null; the Boolean case is true only for "true",
            // ignoring case.
            1 -> this.value.toLongOrNull()
            2 -> this.value.toIntOrNull()
            5 -> this.value.toFloatOrNull()
            4 -> this.value.toDoubleOrNull()
            0 -> this.value.toBoolean()
            else -> this.value
        }

    private fun parseCurrency(code: String?): Currency? =
        try {
            // Missing or unrecognised codes make getInstance throw, and the catch turns that into
            // null.
            Currency.getInstance(code ?: "")
        } catch (e: IllegalArgumentException) {
            null
        }

    suspend fun refreshCurrency() {
        withContext(scopeManager.ioContext()) {
            mutex.withLock {
                // A missing flag, or one that is not a Boolean, counts as false.
                val isCurrencyRecentlyUpdated = (userSettingsManager.fetchSetting(SettingType.RecentlyUpdatedLatLong)?.typedValue() as? Boolean) == true
                var currency: Currency? = queryCurrency()
                if (currency == null || isCurrencyRecentlyUpdated) {
                    currency = queryBillingCurrency()
                }
                // This can store null. getCurrency then falls back to the stored setting, the
                // billing client and the locale.
                currentCurrency.value = currency
            }
        }
    }

    companion object
}
