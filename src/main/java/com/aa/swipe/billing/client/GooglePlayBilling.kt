/*
 * Wraps the Play Billing library client behind the app's BillingClient interface and reports every
 * purchase outcome through one StateFlow of PurchaseResult. Each public operation first collects
 * billingReadyFlow, which connects only when the client is not ready yet, and then runs its
 * billing calls on the io dispatcher from coroutineScopeManager. Purchases from restore or from
 * the Play listener are filtered and passed to billingRepository for provisioning, and that result
 * sets the final state. The purchaseRequest field links the two paths: launchPurchaseFlow stores
 * it, and provisionPurchases reads it later when Play delivers the purchase.
 */
package com.aa.swipe.billing.client

import android.app.Activity
import android.content.Context
import billing.BillingErrorCode
import purchases.PurchaseResult
import purchases.PurchaseType
import com.aa.swipe.R
import com.aa.swipe.billing.repository.BillingRepository
import com.aa.swipe.network.id.UserIdProvider
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.FeatureType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import app.dispatchers.DispatcherProvider
import java.io.Serializable
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger
import products.ProductType
import app.billing.PurchaseOption

class GooglePlayBilling(
    private val applicationContext: Context,
    private val userIdProvider: UserIdProvider,
    private val billingRepository: BillingRepository,
    private val coroutineScopeManager: DispatcherProvider,
) : BillingClient {

    /**
     * Last option built by launchPurchaseFlow, read by provisionPurchases for the rate card key,
     * reference id and consumable flag; null until a purchase flow gets past the product lookup,
     * and each new flow overwrites it, so overlapping flows share one value.
     */
    private var purchaseRequest: PurchaseOption? = null

    /**
     * Holds only the latest outcome, so a collector that subscribes late sees the final state and
     * not the steps before it; starts as null before any operation.
     */
    private val _purchaseState = MutableStateFlow<PurchaseResult?>(null)
    private val purchaseState = _purchaseState.asStateFlow()

    /**
     * Lazy, so the string resource is read on first use by setCompletionCallback rather than at
     * construction.
     */
    private val currencyCheckSku by lazy {
        applicationContext.getString(R.string.a0_currency_check_sku)
    }

    /**
     * The callback for fulfilling purchases via Google.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        handlePurchasesUpdated(billingResult, purchases)
    }

    /**
     * Built once per instance with the listener attached; pending purchases can reach this code,
     * which is why restore and provisioning filter on purchaseState.
     */
    private val client = com.android.billingclient.api.BillingClient
        .newBuilder(applicationContext)
        .setListener(purchasesUpdatedListener)
        .enablePendingPurchases()
        .build()

    override fun restorePurchases() {
        // Set before the connection attempt so observers see progress at once, even if connecting
        // takes a while or fails.
        _purchaseState.value = PurchaseResult.PurchasePending
        billingReadyFlow()
            .onEach {
                // Call queryPurchases for INAPP and SUBS to determine
                // if the success/failure callbacks should be made

                val inapp = client.queryPurchasesAsync(
                    QueryPurchasesParams
                        .newBuilder()
                        .setProductType(com.android.billingclient.api.BillingClient.ProductType.INAPP)
                        .build()
                )

                // Runs after the INAPP query finishes, since both suspend in the same coroutine.
                val subs = client.queryPurchasesAsync(
                    QueryPurchasesParams
                        .newBuilder()
                        .setProductType(com.android.billingclient.api.BillingClient.ProductType.SUBS)
                        .build()
                )

                // We can only set one responseCode due to BillingResult being immutable.
                // So we fail if one of the queries fails.

                val restoreResponse = if (
                    inapp.billingResult.responseCode == BillingResponseCode.OK &&
                    subs.billingResult.responseCode == BillingResponseCode.OK
                ) {
                    BillingResponseCode.OK
                } else {
                    BillingResponseCode.ERROR
                }

                // Synthetic result that only carries the combined code into provisionPurchases,
                // where it names the error for failure reporting; for example INAPP OK and SUBS
                // not OK gives ERROR for every restored purchase.
                val billingResult = BillingResult
                    .newBuilder()
                    .setResponseCode(restoreResponse)
                    .build()

                // Example: one purchased INAPP item plus one pending subscription leaves a list of
                // one; if every purchase is pending the list is empty and the empty failure is
                // reported.
                val purchases = (inapp.purchasesList + subs.purchasesList)
                    .filter { it.purchaseState != Purchase.PurchaseState.PENDING }

                if (purchases.isEmpty()) {
                    _purchaseState.value = PurchaseResult.Failure.EmptyPurchasesFailure
                } else {
                    Logger.debug(BILLING_LOG_TAG, "Restoring purchases: ${purchases.joinToString()}")
                    provisionPurchases(purchases, billingResult)
                }
            }
            .catch {
                // Catches connection failures thrown by billingReadyFlow as well as exceptions
                // from the queries above.
                _purchaseState.value = PurchaseResult.Failure.MessageFailure(it.message)
            }
            .launchIn(coroutineScopeManager.io)
    }

    override fun purchaseUpdates(): StateFlow<PurchaseResult?> = purchaseState

    /**
     * Connects, looks up the INAPP product named by the resource string and passes its currency
     * code to onComplete; the code is null when the product has no one-time offer, and null is
     * also passed on any failure, including missing product details.
     */
    override fun setCompletionCallback(onComplete: suspend (String?) -> Unit) {
        billingReadyFlow()
            .onEach {
                val sku = getCurrencyCheckSku()
                val details = queryProductDetails(com.android.billingclient.api.BillingClient.ProductType.INAPP, sku)
                val currencyCode = details.oneTimePurchaseOfferDetails?.priceCurrencyCode
                onComplete(currencyCode)
            }
            .catch { onComplete(null) }
            .launchIn(coroutineScopeManager.io)
    }

    override fun launchPurchaseFlow(
        activity: Activity,
        purchaseType: PurchaseType,
        sku: String,
        appRateCardKey: Int?,
        rateCardRefId: String?,
        offerTag: String?,
    ) {
        // The order matters: pending state, connection, support check, product lookup, storing
        // purchaseRequest, then the Play UI.
        _purchaseState.value = PurchaseResult.PurchasePending
        billingReadyFlow()
            .onEach {
                if (!isPurchaseTypeSupported(purchaseType = purchaseType)) {
                    _purchaseState.value =
                        PurchaseResult.Failure.MessageFailure("$purchaseType are not supported")
                    // Leaves the flow without launching; the failure state set above is the only
                    // result.
                    return@onEach
                }

                val productDetails = queryProductDetails(purchaseType.productType, sku)
                // Must be stored before the Play UI opens, because handlePurchasesUpdated reads it
                // when the purchase comes back.
                purchaseRequest =
                    if (purchaseType == PurchaseType.CONSUMABLE) {
                        PurchaseOption.createConsumable(
                            productDetails = productDetails,
                            appRateCardKey = appRateCardKey,
                            rateCardRefId = rateCardRefId,
                        )
                    } else {
                        PurchaseOption.fromOffer(
                            productDetails = productDetails,
                            offerTag = offerTag,
                            appRateCardKey = appRateCardKey,
                            rateCardRefId = rateCardRefId,
                        )
                    }
                // A null offer token leaves the token unset in the product parameters.
                launchBillingFlow(
                    activity,
                    purchaseType,
                    productDetails,
                    purchaseRequest?.offerToken
                )
            }
            .catch { throwable ->
                _purchaseState.value = if (throwable is BillingUnavailableException) {
                    // Only the unavailable-service case keeps the exception; setup errors, missing
                    // product details and other exceptions become message failures.
                    PurchaseResult.Failure.ExceptionFailure(throwable)
                } else {
                    PurchaseResult.Failure.MessageFailure(throwable.message)
                }
            }
            .launchIn(coroutineScopeManager.io)
    }

    /**
     * Emits one value: true when already ready, otherwise the connection result; setup failures
     * resume with an exception, so onEach is skipped and the caller's catch sets the state, which
     * makes the value itself only a signal.
     */
    private fun billingReadyFlow(): Flow<Serializable> {
        return flow {
            // If we're already ready, just emit & return
            if (client.isReady) {
                emit(true)
                return@flow
            }

            // Suspends until Play calls onBillingSetupFinished for this connection attempt.
            val connected = suspendCancellableCoroutine<Serializable> { continuation ->
                val observer = object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        Logger.debug(
                            BILLING_LOG_TAG,
                            "BillingResponseCode: ${billingResult.responseCode}"
                        )

                        // Safeguard against emitting to a cancelled continuation.

                        when (billingResult.responseCode) {
                            BillingResponseCode.OK -> {
                                Logger.debug(BILLING_LOG_TAG, "Billing service connected")
                                continuation.resumeSafely(true)
                            }

                            // Both codes map to BillingUnavailableException, which
                            // launchPurchaseFlow reports as ExceptionFailure; any other non-OK
                            // code maps to BillingSetupException.
                            BillingResponseCode.SERVICE_UNAVAILABLE,
                            BillingResponseCode.BILLING_UNAVAILABLE,
                            -> continuation.resumeSafely(BillingUnavailableException())

                            else -> continuation.resumeSafely(BillingSetupException())
                        }
                    }

                    // Only logged; the next operation sees isReady is false and connects again
                    // through billingReadyFlow.
                    override fun onBillingServiceDisconnected() {
                        Logger.debug(BILLING_LOG_TAG, "Billing service disconnected")
                    }
                }

                client.startConnection(observer)
            }

            emit(connected)
        }
    }

    @JvmName("readCurrencyCheckSku")
    private fun getCurrencyCheckSku(): String {
        return currencyCheckSku
    }

    /**
     * Sends a single product with the current user id as the account id; for UPGRADE it adds the
     * first held subscription as the old token with a prorated charge, and if none is found the
     * flow launches as a plain purchase.
     */
    private suspend fun launchBillingFlow(
        activity: Activity,
        purchaseType: PurchaseType,
        productDetails: ProductDetails,
        offerToken: String?,
    ) {
        val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
            .apply {
                offerToken?.let { setOfferToken(it) }
            }
            .build()
        val billingParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productDetailsParams))
            .setObfuscatedAccountId(userIdProvider.currentUserId.value.userId)
            .apply {
                if (purchaseType == PurchaseType.UPGRADE) {
                    queryFirstSubscriptionPurchase()?.let { oldPurchase ->
                        val updateParams =
                            BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                .setOldPurchaseToken(oldPurchase.purchaseToken)
                                .setSubscriptionReplacementMode(
                                    BillingFlowParams.SubscriptionUpdateParams.ReplacementMode
                                        .CHARGE_PRORATED_PRICE
                                )
                                .build()
                        setSubscriptionUpdateParams(updateParams)
                    }
                }
            }
            .build()
        val billingResult = client.launchBillingFlow(
            activity,
            billingParams
        )
        // On OK nothing is set here; the state stays pending until the purchases listener reports
        // the result.
        if (billingResult.responseCode != BillingResponseCode.OK) {
            _purchaseState.value = PurchaseResult.Failure.MessageFailure(
                "Error Initiating Purchase Flow With " +
                    "Code: ${billingResult.responseCode}\""
            )
        }
    }

    /**
     * Takes whichever subscription Play lists first; returns null when the user holds none.
     */
    private suspend fun queryFirstSubscriptionPurchase(): Purchase? {
        val response = client.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(com.android.billingclient.api.BillingClient.ProductType.SUBS)
                .build()
        )
        return response.purchasesList.firstOrNull()
    }

    /**
     * Builds a one-product query and keeps only the first result; a null or empty list throws
     * MissingProductDetailsException, which the callers' catch blocks turn into a failure or a
     * null currency.
     */
    private suspend fun queryProductDetails(
        productType: String,
        productId: String,
    ): ProductDetails {
        val productId =
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(productType)
                .build()
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder().setProductList(listOf(productId)).build()
        //     Query the product details, make sure to await this call as it will
        //     return a list.

        val productDetailsList = client.queryProductDetails(queryProductDetailsParams)
            .productDetailsList
        return productDetailsList?.firstOrNull() ?: throw MissingProductDetailsException()
    }

    /**
     * Checks whether [PurchaseType] is supported.
     */
    fun isPurchaseTypeSupported(purchaseType: PurchaseType): Boolean {
        // Consumables skip the feature check; every other type needs subscription support.
        if (purchaseType == PurchaseType.CONSUMABLE) {
            return true
        }

        val featureSupportedResponse =
            client.isFeatureSupported(FeatureType.SUBSCRIPTIONS)
        // A non-OK answer is logged as an error and the method returns false, which
        // launchPurchaseFlow reports as an unsupported type.
        if (featureSupportedResponse.responseCode != BillingResponseCode.OK) {
            val error =
                Exception(
                    "areSubscriptionsSupported() got an error response: " +
                        "${featureSupportedResponse.responseCode}"
                )
            Logger.error(
                TAG,
                error,
                error.message ?: ""
            )
        }
        return (featureSupportedResponse.responseCode == BillingResponseCode.OK)
    }

    /**
     * Provisions only PURCHASED entries, each in its own coroutine, so with several purchases the
     * final state is whichever response finishes last; the billingResult code is used only to name
     * a failure.
     */
    private fun provisionPurchases(purchases: List<Purchase>, billingResult: BillingResult) {
        val verifiedPurchases = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        verifiedPurchases.forEach { purchase ->
            val purchaseRequest = purchaseRequest
            // Without a stored request the purchase is skipped and no state is set for it, so
            // restore with no earlier purchase flow leaves the state unchanged from pending.
            if (purchaseRequest == null) {
                Logger.debug(TAG, "${purchase.purchaseToken} is not linked to a valid purchase")
                return@forEach
            }

            val key = purchaseRequest.appRateCardKey
            val refId = purchaseRequest.rateCardRefId
            // The consumable flag picks the product type sent to the backend: unit product or
            // renewable subscription.
            val productType =
                if (purchaseRequest.isConsumable) ProductType.UnitProduct else ProductType.RenewableSubscription

            coroutineScopeManager.io.launch {
                val response = billingRepository.provisionPurchase(
                    purchase = purchase,
                    appRateCardKey = key,
                    rateCardRefId = refId,
                    productType = productType
                )
                if (response.isSuccessful) {
                    _purchaseState.value = PurchaseResult.PurchaseSuccess
                } else {
                    // A BillingErrorCode whose code equals the response code gives its name; no
                    // match gives an empty string.
                    val errorCodeString =
                        BillingErrorCode.values().firstOrNull {
                            it.code == billingResult.responseCode
                        }?.name ?: ""
                    // The first product id of the purchase is reported, or an empty string when
                    // the purchase lists none.
                    billingRepository.reportPurchaseFailure(
                        productId = purchase.products.firstOrNull() ?: "",
                        errorMessage = response.message,
                        paymentResult = errorCodeString,
                    )
                    _purchaseState.value =
                        PurchaseResult.Failure.MessageFailure(message = "Provisioning Failed")
                }
            }
        }
    }

    /**
     * OK with purchases provisions them, OK with none reports "No Purchases", USER_CANCELED maps
     * to Cancelled, and any other code becomes a message failure with that code.
     */
    private fun handlePurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        Logger.debug(
            BILLING_LOG_TAG,
            "New purchases recieved: ${purchases?.joinToString()}}"
        )

        if (billingResult.responseCode == BillingResponseCode.OK &&
            !purchases.isNullOrEmpty()
        ) {
            // Set again because this callback can arrive after a previous outcome already replaced
            // the pending state.
            _purchaseState.value = PurchaseResult.PurchasePending
            provisionPurchases(purchases, billingResult)
        } else if (billingResult.responseCode == BillingResponseCode.OK && purchases.isNullOrEmpty()) {
            _purchaseState.value = PurchaseResult.Failure.MessageFailure("No Purchases")
        } else if (billingResult.responseCode == BillingResponseCode.USER_CANCELED) {
            _purchaseState.value = PurchaseResult.Failure.Cancelled
        } else {
            _purchaseState.value = PurchaseResult.Failure.MessageFailure(
                "Unknown resultCode: ${billingResult.responseCode}"
            )
        }
    }

    /**
     * Resumes only an active continuation, so a result arriving after cancellation is logged and
     * dropped instead of resuming twice; a Throwable resumes with that exception, any other value
     * resumes normally.
     */
    private fun <T> CancellableContinuation<T>.resumeSafely(data: T) {
        if (isActive) {
            when (data) {
                is Throwable -> resumeWithException(data)
                else -> resume(data, null)
            }
        } else {
            Logger.debug("BillingClient", "$data not emitted. $this has already been cancelled")
        }
    }

    /**
     * BILLING_LOG_TAG is used for connection and purchase logs, TAG for feature-support errors and
     * unlinked purchases.
     */
    private companion object {
        const val BILLING_LOG_TAG = "BillingClient"
        const val TAG = "SwipeApplication"
    }
}
