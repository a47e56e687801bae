/*
 * Turns a fetched rate card into the RateCardState the screen renders. getRateCardState runs on
 * the dispatcher provider's IO context. It fetches the card by type and source and returns null if
 * there is none. It then reports the package rates, checks reward-ad eligibility and builds one
 * PackageModel per package through buildRateCardSections, whose default entry supplies the
 * features, legal footer and button text. Texts missing from the server's subscribe area fall back
 * to string resources, and every price goes through one currency NumberFormat that is created on
 * first use and kept for later calls on the same instance.
 */
package com.aa.swipe.ratecard.domain

import android.content.Context
import com.aa.swipe.R
import com.aa.swipe.billing.repository.CurrencyRepository
import com.aa.swipe.main.MemberManager
import com.aa.swipe.ratecard.repositories.RateCardRepository
import com.aa.swipe.ratecard.ui.RateCardState
import com.aa.swipe.ratecard.ui.base.resources.RateCardStyle
import com.aa.swipe.analytics.util.HtmlSpanUtils
import model.CountdownDate
import model.Disclaimer
import app.dispatchers.DispatcherProvider
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.withContext
import androidx.compose.ui.graphics.toArgb
import app.offer.FeatureModel
import app.offer.PackageIdentifierModel
import app.offer.PackageModel
import app.profile.ProfileValidator
import app.premium.ratecard.FeatureKind
import app.premium.ratecard.RateCardCategory
import app.premium.ratecard.RateCardPackage
import app.premium.ratecard.RateCardType
import app.premium.ratecard.SourceEvent
import app.premium.ratecard.SourceOrigin
import java.text.NumberFormat
import java.util.Date
import java.util.Locale

/**
 * Holds no state besides the cached number format, so each getRateCardState call rebuilds the
 * whole state from the repository and the member manager.
 */
class RateCardInteractor(
    private val context: Context,
    private val rateCardRepo: RateCardRepository,
    private val scope: DispatcherProvider,
    private val memberManager: MemberManager,
    private val rewardAdFacade: RateCardRewardAdManager,
    private val localCurrency: CurrencyRepository,
) {

    /**
     * Null until the first price is formatted; after that every package on every later call of
     * this instance reuses this format.
     */
    private var _numberFormat: NumberFormat? = null

    /**
     * Starts from the default locale's currency format, then replaces its currency with the one
     * from the repository. With at most two fraction digits, 4.999 prints as 5.00 in that
     * currency's symbol.
     */
    private suspend fun getCurrencyFormat(): NumberFormat {
        val format = NumberFormat.getCurrencyInstance()
        format.maximumFractionDigits = 2
        format.currency = localCurrency.getCurrency()
        return format
    }

    /**
     * Calls the repository for the currency only once, so a currency change after the first format
     * is not picked up by this instance.
     */
    private suspend fun getCachedNumberFormat(): NumberFormat {
        val cached = _numberFormat

        if (cached != null) return cached

        val new = getCurrencyFormat()

        _numberFormat = new

        return new
    }


    suspend fun getRateCardState(
        rateCardType: RateCardType,
        sourceEvent: String,
        sourceOrigin: String,
        profileImageUrl: String,
        userGender: Int,

        ): RateCardState? = withContext(scope.ioContext()) {

        // Unknown strings are mapped by the enums' own fromValue; the raw sourceEvent string is
        // still used below for comparisons.
        val eSourceEvent = SourceEvent.fromValue(sourceEvent)
        val eSourceOrigin = SourceOrigin.fromValue(sourceOrigin)
        val rateCard = rateCardRepo.fetchRateCardByType(
            rateCardType,
            eSourceEvent,
            eSourceOrigin,

            ) ?: return@withContext null

        // Runs only after a card was found, so a null fetch returns early without tracking
        // anything.
        rateCardRepo.trackPackageRates(
            eSourceEvent,
            eSourceOrigin,
            rateCard.category == RateCardCategory.Upgrade,
            rateCard.id.appRateCardKey,
            rateCard.id.refId,
            rateCard.currencyCode,
            rateCard.packages,
        )

        val rewardAdEligibility = rewardAdFacade.checkRewardAdEligibility(
            rateCardType,
        )

        val tierStyle = RateCardStyle.forType(
            rateCardType,
        )
        // The match ignores case. This flag is passed as isCarousel, so for the elite intro source
        // each package keeps only its first three features.
        val shouldShowPrice = !sourceEvent.equals(SourceEvent.ELITE_INTRO_RATE_CARD.value, true)
        val packageSectionList = buildRateCardSections(
            rateCardType,
            rateCard.header.subTitle,
            shouldShowPrice,
            rateCard.category,
            rateCard.id.appRateCardKey,
            rateCard.id.refId,
            sourceEvent,
            profileImageUrl,
            rateCard.packages,
        )

        // Indexes into the unsorted repository list. For example, [a, b(default), c] gives 1,
        // three packages with no default give 0, and an empty list stays -1.
        val tmpIndex = rateCard.packages.indexOfFirst { it.isDefault }
        // Falls back to the first package when none is marked as default
        val defaultIndex = if (tmpIndex == -1 && rateCard.packages.isNotEmpty()) 0 else tmpIndex

        val footerText: CharSequence
        val packageBoxDisclaimer: String
        val featureList: ImmutableList<FeatureModel>


        if (defaultIndex > -1) {

            // Reads from the list built by buildRateCardSections, which is ordered by
            // displayOrder.
            val cellState = packageSectionList[defaultIndex]

            featureList = cellState.features

            // Turns the disclaimer's HTML into spans, coloring links with the tier's legal-text
            // hyperlink color.
            footerText =
                HtmlSpanUtils.fromHtml(
                    cellState.disclaimer,
                    tierStyle.legalTextHyperLinkColor.toArgb(),
                )

            packageBoxDisclaimer = cellState.ctaText
        } else {

            featureList = persistentListOf()

            footerText = ""

            // Used only when there are no packages. Locale.ROOT keeps the upper-casing independent
            // of the device language.
            packageBoxDisclaimer = context.getString(R.string.rate_card_submit_button).run {
                uppercase(Locale.ROOT)
            }
        }


        val packageTitle: String
        val packageDescription: String



        // Boost and super-like cards take their heading from the first feature of the default
        // package, or empty text when it has none.
        if (rateCardType == RateCardType.BoostType || rateCardType == RateCardType.SuperLikeType) {

            packageTitle = featureList.firstOrNull()?.title ?: ""
            packageDescription = featureList.firstOrNull()?.subTitle ?: ""

        } else {

            packageTitle = rateCard.header.title

            // For upgrade cards the header subtitle is left out here because buildRateCardSections
            // uses it as each package's footer instead.
            packageDescription =
                if (rateCard.category != RateCardCategory.Upgrade) {

                    rateCard.header.subTitle
                } else ""
        }

        // Chooses the reward button text. Without a reward ad it is empty. Boost cards get the
        // app-only unlock title. Otherwise a profile that passes ProfileValidator with its image
        // URL and gender gets the profile title, and any other profile gets the photo title.
        val content =
            if (!rewardAdEligibility.showRewardAd) {

                ""
            } else if (rateCardType == RateCardType.BoostType) {

                context.getString(R.string.unlock_app_only_title)
            } else if (
                ProfileValidator.isValidProfile(
                    profileImageUrl,
                    userGender,
                )
            ) {

                context.getString(R.string.unlock_boost_after_profile_title)
            } else {

                context.getString(R.string.unlock_boost_after_profile_photo_title)
            }


        val subscribeArea = rateCard.subscribeArea

        // The reward-ad divider wins over any server text, then non-blank server text, then the
        // default resource.
        val ctaDividerText =
            if (rewardAdEligibility.showRewardAd) {

                context.getString(R.string.watch_video_divider_text)
            } else if (subscribeArea.ctaDividerText.isNotBlank()) {

                subscribeArea.ctaDividerText
            } else {

                context.getString(R.string.ctaDividerText)
            }

        val ctaText = subscribeArea.ctaText.ifBlank {

            context.getString(R.string.rate_card_package_selection_button)
        }

        // Only boost and super-like cards have a fallback subtext; other types end up with empty
        // text when the server sends none.
        val ctaSubText = subscribeArea.ctaSubText.ifBlank {

            if (rateCardType is RateCardType.BoostType) {

                context.getString(R.string.cta_subtext_boost)
            } else if (rateCardType is RateCardType.SuperLikeType) {

                context.getString(R.string.cta_subtext_super_like)
            } else {

                ""
            }
        }

        val denyCtaText =
            subscribeArea.cancelText.ifBlank {

                context.getString(R.string.view_later)
            }

        // True only for boost or super-like cards that either link to another rate card or offer
        // the free weekly CTA.
        val shouldShowAll = (rateCardType == RateCardType.BoostType || rateCardType == RateCardType.SuperLikeType) &&
                (subscribeArea.ctaNavigationRateCard != null || rewardAdEligibility.showFreeWeeklyCta)

        val titleLogo = tierStyle.titleLogo

        val offerCountdownTime =
            rateCard.offerEndsAt?.run(::CountdownDate)

        val featureFooter = Disclaimer(footerText)


        // Reward-ad display starts off, while rewardAdLoading mirrors the eligibility's
        // showFreeWeeklyCta flag.
        return@withContext RateCardState(
            isLoading = false,
            isContentAvailable = true,
            titleLogo = titleLogo,
            title = packageTitle,
            subTitle = packageDescription,
            countDownTimerEndDate = offerCountdownTime,
            bannerUrl = rateCard.bannerUrl,
            disclaimer = featureFooter,
            features = featureList,
            packages = packageSectionList,
            selectionPackageIndex = defaultIndex,
            userProfileUri = profileImageUrl,
            userGender = userGender,
            showSubscribeArea = shouldShowAll,
            showRewardAd = false,
            rewardAdLoading = rewardAdEligibility.showFreeWeeklyCta,
            ctaText = packageBoxDisclaimer,
            subscribeAreaDividerText = ctaDividerText,
            subscribeAreaCtaText = ctaText,
            subscribeAreaCtaSubText = ctaSubText,
            subscribeAreaRewardCtaText = content,
            subscribeAreaCancelText = denyCtaText,
            subscribeAreaCtaNavigationRateCard = subscribeArea.ctaNavigationRateCard,
            type = rateCardType,
            category = rateCard.category,
        )
    }

    /**
     * Produces one PackageModel per package in ascending displayOrder, each carrying its feature
     * rows, formatted prices and identifiers.
     */
    private suspend fun buildRateCardSections(
        type: RateCardType,
        subTitleText: String,
        isCarousel: Boolean,
        category: RateCardCategory,
        key: Int,
        refId: String?,
        sourceEvent: String,
        profileUrl: String,
        packages: List<RateCardPackage>,
    ): ImmutableList<PackageModel> {

        val icons = ArrayList<PackageModel>()


        for (pkg in packages.sortedWith(compareBy { it.displayOrder })) {

            val _features = ArrayList<FeatureModel>()
            // Only carousels show every feature of a package
            val features =
                if (isCarousel) {

                    pkg.features
                } else pkg.features.take(
                    3,
                )

            for (feature in features) {


                // Marks the feature that triggered the card. Rewind counts for the rewind CTA and
                // missed-match toast sources, and unlimited likes counts for the like-limit
                // source.
                val featureTypeForProfile =
                    feature.featureType == FeatureKind.Rewind && sourceEvent == SourceEvent.REWIND_CTA.value ||
                            feature.featureType == FeatureKind.Rewind && sourceEvent == SourceEvent.MISSED_MATCH_TOAST.value ||
                            feature.featureType == FeatureKind.UnlimitedLikes && sourceEvent == SourceEvent.LIKE_LIMIT.value

                // Only that matching feature row carries the profile image; all others get empty
                // text.
                val userAvatarUrl =
                    if (featureTypeForProfile) {

                        profileUrl
                    } else {

                        ""
                    }


                val memberInfo = memberManager.memberInfo

                // Shown only on the unlimited-likes row opened from the like limit while a
                // cooldown is left. A remaining value of 90000 gives a countdown to the current
                // time in milliseconds plus 90000.
                val cooldownTime =
                    if (feature.featureType == FeatureKind.UnlimitedLikes &&
                        sourceEvent == SourceEvent.LIKE_LIMIT.value &&
                        memberInfo.cooldownRemaining > 0L
                    ) {


                        Date(
                            System.currentTimeMillis() + memberInfo.cooldownRemaining,
                        ).run(::CountdownDate)
                    } else {

                        null
                    }


                // Tier one and tier two cards use their own icon sets, and every other type uses
                // the default icon. The size is the same for all.
                val (iconId, iconSize) = when (type) {

                    RateCardType.TierOneType -> {

                        Pair(feature.featureType.tierOneIcon, feature.featureType.iconSize)
                    }

                    RateCardType.TierTwoType -> {

                        Pair(feature.featureType.tierTwoIcon, feature.featureType.iconSize)
                    }

                    else -> {

                        Pair(feature.featureType.defaultIcon, feature.featureType.iconSize)
                    }
                }

                val featureModel = FeatureModel(
                    iconId,
                    iconSize,
                    feature.title,
                    feature.subTitle,
                    cooldownTime,
                    userAvatarUrl,
                )

                _features.add(
                    featureModel,
                )
            }

            val footerText: String
            val packageTitle: String

            // Upgrade packages show the renewal price inside the upgrade resource string and reuse
            // the header subtitle as their footer. Other packages show the plain price with their
            // highlight description.
            if (category == RateCardCategory.Upgrade) {

                val numberFormat = getCachedNumberFormat()
                val amount = numberFormat.format(pkg.upgradeRenewalPrice)

                packageTitle =
                    context.getString(R.string.rate_card_package_upgrade_footer, amount)

                footerText = subTitleText
            } else {

                val numberFormat = getCachedNumberFormat()

                packageTitle = numberFormat.format(pkg.price)

                footerText = pkg.highlightDescription
            }


            val packageKey =
                PackageIdentifierModel(
                    pkg.vendorProductId,
                    pkg.offerId,
                    key,
                    refId,
                )

            val packageCount = pkg.count.toString()

            val packageSecondaryLabel = pkg.perUnitDescription

            // A renewal price of exactly 0.0F yields empty text instead of a formatted zero.
            val packageDescription =
                if (pkg.renewalPrice != 0.0F) {

                    val numberFormat = getCachedNumberFormat()
                    numberFormat.format(pkg.renewalPrice)
                } else ""

            // Appends a slash and the unit group as given. For example, 2.5 in US dollars under a
            // US locale becomes "$2.50/" followed by unitPriceGroup.
            val pricePerUnit = getCachedNumberFormat().format(pkg.pricePerUnit) + "/" + pkg.unitPriceGroup


            val boxModel = PackageModel(
                packageKey,
                packageCount,
                packageSecondaryLabel,
                packageTitle,
                packageDescription,
                pricePerUnit,
                footerText,
                persistentListOf(*_features.toTypedArray()),
                pkg.ctaText,
                pkg.disclaimer,
                category,
            )

            icons.add(
                boxModel,
            )
        }

        // Copies the built list into a persistent list so the state exposes an immutable
        // collection.
        return persistentListOf(*icons.toTypedArray())
    }

    companion object {
        private const val maxFeatureListSize = 3
    }
}
