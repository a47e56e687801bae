/*
 * Copies the legacy entry of AppConfigs into the shared SwipeConfigRepository, one field at a
 * time, so that later readers of the repository see the fetched values. Most fields are
 * overwritten directly from the entry. Two get extra handling: the live streaming provider keeps
 * its old value in a separate field when it changes, and the supported search modes are stored
 * sorted by sortOrder through the nested comparator. When the entry is absent the repository is
 * left untouched.
 */
package app.config.loader

import com.aa.swipe.main.config.domain.AppConfigs
import com.elvodex.main.config.repo.SwipeConfigRepository
import search.SearchMode
import logging.Logger
import kotlin.comparisons.compareValues

/**
 * Writes into the repository passed at construction; load returns nothing, so its only effect is
 * the mutation of that repository's fields.
 */
class LegacyConfigUpdater(
	private val swipeAppConfiguration: SwipeConfigRepository
) : AppConfigUpdater {

	/**
	 * Logs before checking the entry, so the message appears even on loads that change nothing.
	 */
	override suspend fun load(appConfigs: AppConfigs) {
		// Looks the entry up by its fixed key; the null check below is the only guard against an
		// absent entry.
		var legacyConfig = appConfigs.getConfig("CONFIG_LEGACY")

		Logger.info("AppConfigLoader",
			"Updating current AppConfig from legacy endpoint...")

		// With a null entry no field is touched, so values from a previous load remain rather than
		// being cleared.
		if (legacyConfig != null) {
			// Each line copies one field's current value straight from the entry, with no merging
			// or validation.
			swipeAppConfiguration.swlyRevealThreshold.value = legacyConfig.swlyRevealThreshold.value
			swipeAppConfiguration.swlyEnabled.value = legacyConfig.swlyEnabled.value
			swipeAppConfiguration.monetizationConnectionsCtaEnabled.value = legacyConfig.monetizationConnectionsCtaEnabled.value
			swipeAppConfiguration.monetizationSwiperInterstitialsEnabled.value = legacyConfig.monetizationSwiperInterstitialsEnabled.value
			swipeAppConfiguration.searchSize.value = legacyConfig.searchSize.value
			swipeAppConfiguration.searchPrefetch.value = legacyConfig.searchPrefetch.value
			swipeAppConfiguration.aboutMeRequired.value = legacyConfig.aboutMeRequired.value
			// Minimum and maximum limits are copied as independent values, so their relative order
			// is whatever the entry holds.
			swipeAppConfiguration.aboutMeMinChars.value = legacyConfig.aboutMeMinChars.value
			swipeAppConfiguration.aboutMeMaxChars.value = legacyConfig.aboutMeMaxChars.value
			swipeAppConfiguration.recommendationsEnabled.value = legacyConfig.recommendationsEnabled.value
			swipeAppConfiguration.displayAds.value = legacyConfig.displayAds.value
			swipeAppConfiguration.faithStatementRequired.value = legacyConfig.faithStatementRequired.value
			swipeAppConfiguration.faithStatementMinChars.value = legacyConfig.faithStatementMinChars.value
			swipeAppConfiguration.faithStatementMaxChars.value = legacyConfig.faithStatementMaxChars.value
			swipeAppConfiguration.distanceEnabled.value = legacyConfig.distanceEnabled.value
			swipeAppConfiguration.distanceIncrements.value = legacyConfig.distanceIncrements.value
			swipeAppConfiguration.usePushForRTC.value = legacyConfig.usePushForRTC.value
			swipeAppConfiguration.cmpSettingsEnabled.value = legacyConfig.cmpSettingsEnabled.value
			swipeAppConfiguration.profileAttributesEnabled.value = legacyConfig.profileAttributesEnabled.value
			swipeAppConfiguration.profileFiltersEnabled.value = legacyConfig.profileFiltersEnabled.value
			swipeAppConfiguration.termsOfServiceEnabled.value = legacyConfig.termsOfServiceEnabled.value
			swipeAppConfiguration.stickersEnabled.value = legacyConfig.stickersEnabled.value
			swipeAppConfiguration.scrollAndSwipeEnabled.value = legacyConfig.scrollAndSwipeEnabled.value
			swipeAppConfiguration.promptsEnabled.value = legacyConfig.promptsEnabled.value
			swipeAppConfiguration.slowDatingEnabled.value = legacyConfig.slowDatingEnabled.value
			swipeAppConfiguration.communitiesEnabled.value = legacyConfig.communitiesEnabled.value
			swipeAppConfiguration.communitiesAppId.value = legacyConfig.communitiesAppId.value
			swipeAppConfiguration.communitiesMessageMaxCharacters.value = legacyConfig.communitiesMessageMaxCharacters.value
			swipeAppConfiguration.communitiesMessageReportEnabled.value = legacyConfig.communitiesMessageReportEnabled.value
			swipeAppConfiguration.communitiesMessageReportIntroScreenCount.value = legacyConfig.communitiesMessageReportIntroScreenCount.value
			swipeAppConfiguration.tikTokEnabled.value = legacyConfig.tikTokEnabled.value
			swipeAppConfiguration.selfieVerificationEnabled.value = legacyConfig.selfieVerificationEnabled.value
			swipeAppConfiguration.spotlightEnabled.value = legacyConfig.spotlightEnabled.value
			swipeAppConfiguration.analyticsMaxBatchSize.value = legacyConfig.analyticsMaxBatchSize.value
			swipeAppConfiguration.swlyAlcEnabled.value = legacyConfig.swlyAlcEnabled.value
			swipeAppConfiguration.swlyAlcSwipeCount.value = legacyConfig.swlyAlcSwipeCount.value
			swipeAppConfiguration.privateModeEnabled.value = legacyConfig.privateModeEnabled.value
			swipeAppConfiguration.geographyUpdateDistanceThresholdMeters.value = legacyConfig.geographyUpdateDistanceThresholdMeters.value
			swipeAppConfiguration.eliteUpsellComparisonEnabled.value = legacyConfig.eliteUpsellComparisonEnabled.value
			swipeAppConfiguration.eliteUpsellDescriptionEnabled.value = legacyConfig.eliteUpsellDescriptionEnabled.value
			swipeAppConfiguration.areYouSureEnabled.value = legacyConfig.areYouSureEnabled.value
			swipeAppConfiguration.dockerCrossSellEnabled.value = legacyConfig.dockerCrossSellEnabled.value
			swipeAppConfiguration.dockerProfileTransferUrl.value = legacyConfig.dockerProfileTransferUrl.value
			swipeAppConfiguration.dockerSwipeInterval.value = legacyConfig.dockerSwipeInterval.value
			swipeAppConfiguration.minimumPhotosRequired.value = legacyConfig.minimumPhotosRequired.value
			swipeAppConfiguration.onboardingMinimumPhotosRequired.value = legacyConfig.onboardingMinimumPhotosRequired.value
			swipeAppConfiguration.onboardingGenderSeekAutoSelectForGender.value = legacyConfig.onboardingGenderSeekAutoSelectForGender.value
			swipeAppConfiguration.includeEducationIntent.value = legacyConfig.includeEducationIntent.value
			swipeAppConfiguration.isNotesEnabled.value = legacyConfig.isNotesEnabled.value
			// Peak window start and end are stored as two separate values with no combined check
			// here.
			swipeAppConfiguration.peakTimeStart.value = legacyConfig.peakTimeStart.value
			swipeAppConfiguration.peakTimeEnd.value = legacyConfig.peakTimeEnd.value
			swipeAppConfiguration.showLivePermanentOptOut.value = legacyConfig.showLivePermanentOptOut.value
			swipeAppConfiguration.liveStreamingMaintenanceEnabled.value = legacyConfig.liveStreamingMaintenanceEnabled.value
			swipeAppConfiguration.liveStreamingEnabled.value = legacyConfig.liveStreamingEnabled.value
			// Remember the previous provider when the provider changes
			if (legacyConfig.liveStreamingProvider.value != swipeAppConfiguration.liveStreamingProvider.value) {
				// The comparison and this save must run before the provider is overwritten below;
				// afterwards both sides would be equal and the old value lost. Example: stored A
				// and entry B give prev A and current B; a later load with B again leaves prev at
				// A.
				swipeAppConfiguration.prevLiveStreamingProvider.value =
					swipeAppConfiguration.liveStreamingProvider.value
			}
			// Written unconditionally, so an unchanged provider is simply rewritten with the same
			// value.
			swipeAppConfiguration.liveStreamingProvider.value = legacyConfig.liveStreamingProvider.value
			swipeAppConfiguration.liveFollowStreamerEnabled.value = legacyConfig.liveFollowStreamerEnabled.value
			// sortedWith returns a new list in ascending sortOrder and is stable, so modes with
			// equal sortOrder keep the entry's order; for example, orders 3, 1, 2 are stored as 1,
			// 2, 3, and the entry's own list is left as it was.
			swipeAppConfiguration.supportedSearchModes.value =
				legacyConfig.supportedSearchModes.value.sortedWith(SortOrderComparator())
			swipeAppConfiguration.rewindToastEnabled.value = legacyConfig.rewindToastEnabled.value
			swipeAppConfiguration.rewindToastSwipeThreshold.value = legacyConfig.rewindToastSwipeThreshold.value
			swipeAppConfiguration.rewindToastDisplayDuration.value = legacyConfig.rewindToastDisplayDuration.value
			swipeAppConfiguration.nimbusAdProviderEnabled.value = legacyConfig.nimbusAdProviderEnabled.value
			swipeAppConfiguration.profileLayoutEnabled.value = legacyConfig.profileLayoutEnabled.value
			swipeAppConfiguration.profileLayoutSocial.value = legacyConfig.profileLayoutSocial.value
			swipeAppConfiguration.profileLayoutDating.value = legacyConfig.profileLayoutDating.value
			swipeAppConfiguration.streaksEnabled.value = legacyConfig.streaksEnabled.value
			swipeAppConfiguration.isAccountSimplifiedCarouselEnabled.value = legacyConfig.isAccountSimplifiedCarouselEnabled.value
			swipeAppConfiguration.isAdToggleEnabled.value = legacyConfig.isAdToggleEnabled.value
			swipeAppConfiguration.isBoostEnabled.value = legacyConfig.isBoostEnabled.value
			// Rate cards are assigned as received, without the sorting applied to search modes
			// above.
			swipeAppConfiguration.eligibleRateCards.value = legacyConfig.eligibleRateCards.value
			swipeAppConfiguration.isLikesPlusEnabled.value = legacyConfig.isLikesPlusEnabled.value
			swipeAppConfiguration.isRewindEnabled.value = legacyConfig.isRewindEnabled.value
			swipeAppConfiguration.isTierOneEnabled.value = legacyConfig.isTierOneEnabled.value
			swipeAppConfiguration.isTierTwoEnabled.value = legacyConfig.isTierTwoEnabled.value
			swipeAppConfiguration.isTierThreeEnabled.value = legacyConfig.isTierThreeEnabled.value
			swipeAppConfiguration.isReadReceiptEnabled.value = legacyConfig.isReadReceiptEnabled.value
			swipeAppConfiguration.isPriorityLikesEnabled.value = legacyConfig.isPriorityLikesEnabled.value
			swipeAppConfiguration.isGoogleAuthEnabled.value = legacyConfig.isGoogleAuthEnabled.value
			swipeAppConfiguration.isAdvancedFiltersEnabled.value = legacyConfig.isAdvancedFiltersEnabled.value
			swipeAppConfiguration.isModerationConsentRequired.value = legacyConfig.isModerationConsentRequired.value
			swipeAppConfiguration.useEuropeanUnionBehavior.value = legacyConfig.useEuropeanUnionBehavior.value
		}
	}

	/**
	 * Compares only sortOrder, so two modes with equal sortOrder compare as 0 and keep their input
	 * order under the stable sort used in load.
	 */
	class SortOrderComparator : Comparator<SearchMode> {
		override fun compare(o1: SearchMode, o2: SearchMode): Int {
			// compareValues gives a negative, zero or positive result for ascending order and, if
			// sortOrder is nullable, places null before any non-null value.
			return compareValues(o1.sortOrder, o2.sortOrder)
		}
	}

}
