/*
 * Drives a rate card screen offering consumable packages: loadRateCard copies a RateCard into
 * private fields, and each state the screen sees is rebuilt from those fields by setLoadingState
 * or setPackagesLoadedState. The screen stays in Loading until loadRateCard's tracking call
 * returns and PackagesLoaded is set. Package taps are ignored while in Loading. Otherwise a tap
 * starts a purchase flow whose results move the state between the two shapes or send Exit or
 * ShowError commands, and handleAction routes the screen's close, package and redirect actions.
 */
package com.aa.swipe.spotlight.notesratecard.viewmodel

import logging.Logger
import features.FeatureFlags
import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.billing.PurchaseFailureReason
import purchases.PurchaseResult
import app.premium.ratecard.RateCardPackage
import app.premium.ratecard.RateCardType
import app.premium.ratecard.SourceEvent
import app.premium.ratecard.SourceOrigin
import com.aa.swipe.R
import com.aa.swipe.billing.usecase.PurchaseUseCase
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.ratecard.repositories.RateCardRepository
import com.aa.swipe.spotlight.notesratecard.model.NoteRateCardState
import com.aa.swipe.spotlight.notesratecard.model.NotesRateCardAction
import com.aa.swipe.spotlight.notesratecard.model.NotesRateCardCommand
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import notes.spotlight.NotesSpotlightState
import ratecard.model.RateCard
import ratecard.model.RedirectCta

class NotesRateCardViewModel(
    private val notesSpotlightConfigRepository: NotesSpotlightState,
    private val purchaseRateCardUseCase: PurchaseUseCase,
    private val rateCardRepository: RateCardRepository,
    private val appConfiguration: AppConfiguration
) : MviViewModel<NoteRateCardState>(
    NoteRateCardState.Loading(
        title = null,
        description = null,
        image = null,
        redirectCta = false,
        redirectTitle = "",
        redirectSubTitle = "",
        redirectBottomText = "",
        redirectCtaType = null
    )
) {

    /**
     * Purchase identifiers copied by loadRateCard and passed to purchaseConsumable; they stay null
     * if a purchase starts before any rate card is loaded.
     */
    private var appRateCardKey: Int? = null
    private var rateCardRefId: String? = null
    private var packages = listOf<RateCardPackage>()
    private var title: String? = null
    private var subTitle: String? = null
    private var image: Int? = null
    /**
     * Non-null only when the loaded card has a redirect and both tier-three switches are on; the
     * state's redirect fields are all derived from it.
     */
    private var redirectCta: RedirectCta? = null

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is NotesRateCardAction.Close -> sendCommand(NotesRateCardCommand.Exit(false))
            is NotesRateCardAction.GemPackageClicked -> onGemPackageClicked(
                activity = action.activity,
                pack = action.pack
            )
            is NotesRateCardAction.RedirectCtaClicked -> {
                // The redirect type is read from the current state rather than the field, so
                // nothing is sent while the state holds no type, for example when the card has no
                // redirect or its rate card name gives no type.
                state.value.redirectCtaType?.let {
                    sendCommand(
                        NotesRateCardCommand.LaunchRateCard(it)
                    )
                }
            }
        }
    }

    /**
     * Keeps the loaded header and redirect details visible while marking the screen busy;
     * redirectCta becomes true exactly when the field is non-null, and missing texts become empty
     * strings.
     */
    private fun setLoadingState() {
        setState(
            NoteRateCardState.Loading(
                title = title,
                description = subTitle,
                image = image,
                redirectCta = redirectCta != null,
                redirectTitle = redirectCta?.title.orEmpty(),
                redirectSubTitle = redirectCta?.subTitle.orEmpty(),
                redirectBottomText = redirectCta?.ctaDividerText.orEmpty(),
                redirectCtaType = redirectCta?.rateCardName?.let { RateCardType.fromName(it) }
            )
        )
    }

    /**
     * Same fields as the loading state plus the package list; reaching this state is what lets
     * onGemPackageClicked go past its Loading check.
     */
    private fun setPackagesLoadedState() {
        setState(
            NoteRateCardState.PackagesLoaded(
                title = title,
                description = subTitle,
                image = image,
                packages = packages,
                redirectCta = redirectCta != null,
                redirectTitle = redirectCta?.title.orEmpty(),
                redirectSubTitle = redirectCta?.subTitle.orEmpty(),
                redirectBottomText = redirectCta?.ctaDividerText.orEmpty(),
                redirectCtaType = redirectCta?.rateCardName?.let { RateCardType.fromName(it) }
            )
        )
    }

    fun loadRateCard(
        rateCard: RateCard,
        sourceOrigin: SourceOrigin,
        sourceEvent: SourceEvent
    ) {
        // The logo depends on whether notes can be shown; otherwise a diamond image is used.
        image = if (notesSpotlightConfigRepository.canShowNotes) {
            R.drawable.ic_notes_logo_splash_rate_card
        } else {
            R.drawable.diamond_pink
        }

        // The header name is replaced by the first feature's title of the first package
        title = rateCard.header.title
        // With no packages, or a first package without features, the title becomes null.
        title = rateCard.packages.firstOrNull()?.features?.firstOrNull()?.title

        subTitle = rateCard.packages.firstOrNull()?.features?.firstOrNull()?.subTitle

        packages = rateCard.packages
        rateCardRefId = rateCard.id.refId
        appRateCardKey = rateCard.id.appRateCardKey

        // A redirect from the card is dropped unless the feature flag and the configuration value
        // are both enabled.
        redirectCta = rateCard.redirectCta?.let {
            if (FeatureFlags.TierThree.isEnabled() && appConfiguration.tierThreeFeatureEnabled.value) {
                it
            } else {
                null
            }
        }

        // Fields are all assigned before this launch, so the state built after tracking reads the
        // new card; the screen stays in Loading until tracking finishes.
        viewModelScope.launch {
            rateCardRepository.trackPackageRates(
                sourceEvent,
                sourceOrigin,
                false,
                rateCard.id.appRateCardKey,
                rateCard.id.refId,
                rateCard.currencyCode,
                rateCard.packages
            )

            setPackagesLoadedState()
        }
    }

    private suspend fun handlePurchaseFailure(purchaseFailed: PurchaseFailureReason, exception: Throwable? = null) {
        // With no exception, Kotlin's nullable toString gives the text "null" for the log.
        Logger.log(purchaseFailed.describe(exception.toString()))

        // An UnsupportedOperationException selects the underage messages; any other exception or
        // none selects the generic purchase error.
        if (exception is UnsupportedOperationException) {
            sendCommand(
                NotesRateCardCommand.ShowError(
                    titleRes = R.string.billingUserIsUnderageTitle,
                    messageRes = R.string.billingUserIsUnderageMessage,
                )
            )
        } else {
            sendCommand(
                NotesRateCardCommand.ShowError(
                    titleRes = R.string.vip_purchase_error_title,
                    messageRes = R.string.vip_purchase_error_message,
                )
            )
        }
    }

    private suspend fun onGemPackageClicked(
        activity: Activity?,
        pack: RateCardPackage
    ) {
        // Blocks taps before the packages are loaded and while a purchase is already running,
        // since the purchase sets Loading below.
        if (state.value is NoteRateCardState.Loading) return

        if (activity == null) {
            // No purchase can start without an Activity, so only the error is shown and the state
            // is left as it was.
            handlePurchaseFailure(PurchaseFailureReason.InvalidState)
            return
        }

        // Set before the purchase starts, so a second tap returns at the Loading check above.
        setLoadingState()

        purchaseRateCardUseCase.purchaseConsumable(activity, pack.vendorProductId, appRateCardKey, rateCardRefId)
            .onEach { purchaseResult ->
                when (purchaseResult) {
                    PurchaseResult.PurchasePending -> {
                        setLoadingState()
                    }
                    // A completed purchase closes the screen, passing true where the Close action
                    // passes false.
                    PurchaseResult.PurchaseSuccess -> {
                        sendCommand(NotesRateCardCommand.Exit(true))
                    }
                    // A when takes its first matching branch, so Cancelled is matched here before
                    // the general Failure check below; the packages show again and no error is
                    // shown.
                    PurchaseResult.Failure.Cancelled -> {
                        setPackagesLoadedState()
                    }
                    is PurchaseResult.Failure -> {
                        handlePurchaseFailure(PurchaseFailureReason.PurchaseFailed, Exception("Purchase resulted in an unsuccessful result: ${purchaseResult.reason}"))
                    }
                    else -> {
                    }
                }
            }
            .catch {
                // Catches exceptions from the purchase flow and from the onEach handler above it,
                // replacing them with a generic exception before the error is shown; launchIn ties
                // the collection to viewModelScope.
                handlePurchaseFailure(
                    PurchaseFailureReason.PurchaseFailed,
                    Exception("Purchase resulted in an unsuccessful result")
                )
            }
            .launchIn(viewModelScope)
    }
}
