/*
 * Holds everything the rate card screen shows as one immutable MVI state, with loading and dialog
 * flags, page text and media, the feature and package lists, subscribe-area labels, and the card's
 * type and category. Being a data class, it is changed by copying with new values.
 */
package com.aa.swipe.ratecard.ui

import model.CountdownDate
import model.Disclaimer
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.premium.ratecard.RateCardCategory
import app.premium.ratecard.RateCardType
import app.offer.FeatureModel
import app.offer.PackageModel
import com.aa.swipe.mvi.vm.MviState

/**
 * A state built from defaults is loading, has no content, and defaults to boost type and
 * consumable category. Its packages list is empty while `selectionPackageIndex` is 0, so that
 * index matches no package until packages are filled in.
 */
data class RateCardState(
    val isLoading: Boolean = true,
    val isContentAvailable: Boolean = false,
    val showLoadFailedDialog: Boolean = false,
    val showUnsupportedErrorDialog: Boolean = false,
    val closePageFromDialogDismiss: Boolean = false,

    // RateCard Page
    val titleLogo: Int = 0,
    val title: String = "",
    val subTitle: String = "",
    val countDownTimerEndDate: CountdownDate? = null,
    val bannerUrl: String = "",
    val disclaimer: Disclaimer = Disclaimer(""),
    val features: ImmutableList<FeatureModel> = persistentListOf(),
    val packages: ImmutableList<PackageModel> = persistentListOf(),
    val selectionPackageIndex: Int = 0,
    val userProfileUri: String = "",
    val userGender: Int = -1,
    val showSubscribeArea: Boolean = false,
    val showRewardAd: Boolean = false,
    val rewardAdLoading: Boolean = false,
    val ctaText: String = "",

    // RateCard Subscribe Area
    val subscribeAreaDividerText: String = "",
    val subscribeAreaCtaText: String = "",
    val subscribeAreaCtaSubText: String = "",
    val subscribeAreaRewardCtaText: String = "",
    val subscribeAreaCancelText: String = "",
    val subscribeAreaCtaNavigationRateCard: RateCardType? = null,

    // RateCardContent
    val type: RateCardType = RateCardType.BoostType,
    val category: RateCardCategory = RateCardCategory.Consumable,
) : MviState()
