/*
 * Describes the account screen as one of three MVI states: loading, loaded, or failed to load. The
 * base class holds every display value. Its defaults leave all texts null, the boost timer at
 * zero, the feature list and gradient empty and every visibility at View.GONE. So Loading and
 * ErrorLoading show a screen with every optional section hidden. Only AccountLoaded passes real
 * values to the base constructor, so a consumer can read any field from AccountState without
 * casting.
 */
package com.aa.swipe.account.model

import android.view.View
import profilestatus.SelfieVerificationStatus
import com.aa.swipe.mvi.vm.MviState
import subscription.PremiumFeature

/**
 * Visibility fields are plain Ints that default to View.GONE, so they hold Android view visibility
 * constants. selfieVerificationStatus is private and cannot be read through this type.
 */
sealed class AccountState(
    val thumbnailUrl: String? = null,
    val name: String? = null,
    val age: String? = null,
    val stickerUrl: String? = null,
    val boostText: String? = null,
    val notesText: String? = null,
    val superlikeText: String? = null,
    val boostTimeRemaining: Long = 0L,
    val carouselVisibility: Int = View.GONE,
    val boostVisibility: Int = View.GONE,
    val notesVisibility: Int = View.GONE,
    val superlikesVisibility: Int = View.GONE,
    val stickerVisibility: Int = View.GONE,
    val stickerPlaceholderVisibility: Int = View.GONE,
    val premiumButtonVisibility: Int = View.GONE,
    val eliteButtonVisibility: Int = View.GONE,
    val tierThreeButtonVisibility: Int = View.GONE,
    val premiumFeatures: List<PremiumFeature> = listOf(),
    val premiumFeaturesButtonCtaText: String = "",
    val showPremiumFeaturesSimplifiedCarousel: Boolean = false,
    val premiumFeaturesGradientBG: IntArray = intArrayOf(),
    private val selfieVerificationStatus: SelfieVerificationStatus? = null,
    val userSubheading: String? = null,
) : MviState() {
    /**
     * Carries no data, so every field keeps its hidden or empty default.
     */
    class Loading : AccountState()
    /**
     * Every argument is passed on by name, so the different parameter order here
     * (superlikesVisibility before notesVisibility) does not swap any values. The features
     * argument is stored as premiumFeatures.
     */
    class AccountLoaded(
        thumbnailUrl: String?,
        name: String?,
        age: String?,
        stickerUrl: String?,
        boostText: String?,
        notesText: String?,
        superlikeText: String?,
        boostTimeRemaining: Long,
        carouselVisibility: Int,
        boostVisibility: Int,
        superlikesVisibility: Int,
        notesVisibility: Int,
        stickerVisibility: Int,
        stickerPlaceholderVisibility: Int,
        premiumButtonVisibility: Int,
        eliteButtonVisibility: Int,
        tierThreeButtonVisibility: Int,
        features: List<PremiumFeature>,
        showPremiumFeaturesSimplifiedCarousel: Boolean,
        premiumFeaturesGradientBG: IntArray,
        premiumFeaturesButtonCtaText: String,
        selfieVerificationStatus: SelfieVerificationStatus?,
        userSubheading: String?,
    ) : AccountState(
        thumbnailUrl = thumbnailUrl,
        name = name,
        age = age,
        stickerUrl = stickerUrl,
        boostText = boostText,
        notesText = notesText,
        superlikeText = superlikeText,
        boostTimeRemaining = boostTimeRemaining,
        carouselVisibility = carouselVisibility,
        boostVisibility = boostVisibility,
        notesVisibility = notesVisibility,
        superlikesVisibility = superlikesVisibility,
        stickerVisibility = stickerVisibility,
        stickerPlaceholderVisibility = stickerPlaceholderVisibility,
        premiumButtonVisibility = premiumButtonVisibility,
        eliteButtonVisibility = eliteButtonVisibility,
        tierThreeButtonVisibility = tierThreeButtonVisibility,
        premiumFeatures = features,
        premiumFeaturesButtonCtaText = premiumFeaturesButtonCtaText,
        showPremiumFeaturesSimplifiedCarousel = showPremiumFeaturesSimplifiedCarousel,
        premiumFeaturesGradientBG = premiumFeaturesGradientBG,
        selfieVerificationStatus = selfieVerificationStatus,
        userSubheading = userSubheading,
    )

    /**
     * Holds no error details, so a consumer can tell it apart from Loading only by its type.
     */
    class ErrorLoading : AccountState()
}
