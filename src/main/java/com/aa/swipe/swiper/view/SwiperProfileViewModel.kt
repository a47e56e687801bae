/*
 * Presents one swiped user's profile to a swiper card: it turns the user model, injected flags and
 * the screen's layout config into the text, drawable ids and View visibility constants the card
 * shows. A game prompt and a sticker are picked once while the object is built, and most getters
 * read that stored choice. The photo attribute and its visibility are fixed at construction, while
 * the badge, selfie and notes getters re-read their sources on every access.
 */
package com.aa.swipe.swiper.view

import android.view.View
import androidx.annotation.DrawableRes
import com.aa.swipe.R
import com.aa.swipe.core.AppConfig
import com.aa.swipe.core.configuration.ConfigManager
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.model.Image
import com.aa.swipe.model.User
import com.aa.swipe.model.game.GamePrompt
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.network.domains.profile.model.sticker.Sticker
import com.aa.swipe.profile.attributes.model.view.ProfileAttributeView
import com.aa.swipe.swiper.model.config.SwiperConfigItem
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import features.FeatureFlags
import feed.ItemType
import kotlin.random.Random
import labels.AttributeLabelFormatter
import app.notes.ConnectionNotesHelper
import attributes.AttributeType
import profilestatus.SelfieVerificationStatus

/**
 * The user, the game pad switch and the layout config come from Factory.create at each call site;
 * the other three arguments are injected.
 */
class SwiperProfileViewModel @AssistedInject constructor(
    private val appConfiguration: AppConfiguration,
    private val notesHelper: ConnectionNotesHelper,
    private val configManager: ConfigManager,
    @Assisted private val user: User,
    @Assisted private val showGamePad: Boolean,
    @Assisted config: List<SwiperConfigItem>
) {
    @AssistedFactory
    interface Factory {
        fun create(
            user: User,
            showGamePad: Boolean,
            config: List<SwiperConfigItem>
        ): SwiperProfileViewModel
    }

    companion object {
        @DrawableRes
        private const val DEFAULT_FLAG: Int = R.drawable.ic_white_arrow_down
    }

    /**
     * Set only by selectGamePrompt; null means the first active game had no prompts or there were
     * no active games.
     */
    private var gamePrompt: GamePrompt? = null
    /**
     * Set only by selectSticker; getters still hide it unless the badge flag is on.
     */
    private var sticker: Sticker? = null

    // First attribute of the full screen photo item that has at least one response
    private val primaryPhotoAttribute: ProfileAttributeView? = config
        .firstOrNull { it.type == ItemType.FullScreenPhoto }
        ?.attributes.orEmpty()
        .let(::filterProfileAttributes)
        .firstOrNull { it.responses.isNotEmpty() }
    /**
     * Computed once, so it does not follow later changes to the user's attributes.
     */
    private val primaryPhotoAttributeVisibility: Int = if (primaryPhotoAttribute != null) View.VISIBLE else View.GONE

    /**
     * Runs after the property initializers above, so both choices exist before any getter is read.
     */
    init {
        selectGamePrompt()
        selectSticker()
    }

    val mutualLabelResId: Int
        get() = if (user.isSelf || gamePrompt?.mutual == false) {
            R.string.prompt_mutual_said_by_you
        } else {
            R.string.prompt_mutual
        }

    val gamePromptText: String
        get() = if (hasGamePrompt()) {
            gamePrompt?.text.orEmpty()
        } else {
            ""
        }

    val gender: Gender
        get() = user.gender

    fun filterProfileAttributes(attributes: List<Int>): List<ProfileAttributeView> {
        // The result keeps the order of the user's attribute list, not the order of the requested
        // ids; ids the user lacks are dropped.
        return user.userProfileAttributes.filter { attributes.contains(it.id) }
    }

    fun getDatingIntentValue(datingAttributes: Pair<ProfileAttributeView?, ProfileAttributeView?>): String? {
        return datingAttributes.first?.responses?.firstOrNull()?.let { attributeResponse ->
            AttributeLabelFormatter.getFreeTextResponse(
                attributeResponse.icons,
                attributeResponse.name.orEmpty()
            )
        }
    }

    /**
     * Shows the intent text only when the reveal badge is hidden. With the flag on, the first
     * attribute answered, the second unanswered and showRevealIntentBadge true, the badge is
     * VISIBLE and this returns GONE; once the second attribute has a response, the badge is GONE
     * and this is VISIBLE.
     */
    fun getDatingIntentVisibility(isDatingIntentEnabled: Boolean, datingAttributes: Pair<ProfileAttributeView?, ProfileAttributeView?>, showRevealIntentBadge: Boolean): Int {
        val revealBadgeVisbility = getRevealIntentBadgeVisibility(isDatingIntentEnabled, datingAttributes, showRevealIntentBadge)
        val isRevealIntentBadgeVisible = revealBadgeVisbility == View.VISIBLE
        val value = datingAttributes.first?.responses?.firstOrNull()

        return if (!isDatingIntentEnabled || value == null || isRevealIntentBadgeVisible) View.GONE else View.VISIBLE
    }

    fun getRevealIntentBadgeVisibility(isDatingIntentEnabled: Boolean, datingAttributes: Pair<ProfileAttributeView?, ProfileAttributeView?>, showRevealIntentBadge: Boolean): Int {
        val value = datingAttributes.first?.responses?.firstOrNull()
        val pair = datingAttributes.second?.responses?.firstOrNull()

        return if (isDatingIntentEnabled && value != null && pair == null && showRevealIntentBadge) View.VISIBLE else View.GONE
    }

    val distanceText: String
        get() = if (user.distance != 1) {
            AppConfig.getInstance().getString(R.string.swiper_miles_away, user.distance)
        } else {
            AppConfig.getInstance().getString(R.string.swiper_mile_away)
        }

    @get:DrawableRes
    val onlineIconResId: Int
        get() = if (isInSearchDistance()) {
            R.drawable.ic_status_online
        } else {
            R.drawable.ic_status_away
        }

    val nameAndAge: String
        get() = if ((user.age ?: 0) > 0) {
            "${user.name}, ${user.age}"
        } else {
            user.name.orEmpty()
        }
    val notes: String?
        get() = notesHelper.getUserNote(user)

    val stickerUrl: String?
        get() = if (appConfiguration.isBadgeEnabled.value) {
            sticker?.imageUrl
        } else {
            null
        }

    fun getPhoto(index: Int): Image? {
        return user.photos.getOrNull(index)
    }

    fun getPhotoUrl(index: Int): String? {
        return user.photos.getOrNull(index)?.url
    }

    fun isInSearchDistance(): Boolean {
        // A null inSearchDistance counts as out of range, but the user's own profile always counts
        // as in range.
        return user.inSearchDistance == true || user.isSelf
    }

    fun getUser(): User {
        return user
    }

    fun isNotSelf(): Boolean {
        return !user.isSelf
    }

    val canShowSelfieVerification: Boolean
        get() = user.selfieVerificationStatus == SelfieVerificationStatus.VERIFIED &&
            configManager.config.getAppConfiguration().getAppBehavior().isSelfieVerificationEnabled() &&
            appConfiguration.selfieVerificationEnabledFlow.value &&
            FeatureFlags.SelfieVerification.isEnabled()

    val hasSticker: Boolean
        get() {
            return appConfiguration.isBadgeEnabled.value &&
                sticker != null
        }

    val isMutualGame: Boolean
        get() = hasGamePrompt() &&
            gamePrompt?.mutual == true &&
            !user.isSelf

    fun hasGamePrompt(): Boolean {
        return gamePrompt != null
    }

    fun hasNotes(): Boolean {
        return notesHelper.isUserNoted(user)
    }

    // Prefers a random mutual prompt, falling back to any random prompt
    fun selectGamePrompt() {
        val activeGames = user.activeGames

        val games = activeGames?.firstOrNull()?.prompts
        gamePrompt = games
            ?.filter { it.mutual == true }
            ?.let { it.randomOrNull(Random.Default) }
            ?: games?.let { it.randomOrNull(Random.Default) }
    }

    fun selectSticker() {
        val sticker = user.userStickers.orEmpty()
        // An empty list leaves any sticker chosen earlier in place.
        if (sticker.isNotEmpty()) {
            this.sticker = sticker.first()
        }
    }

    fun shouldShowAttributes(attributesToShow: List<Int>): Boolean {
        return configManager.config.getAppConfiguration().getAppBehavior().isDatingIntentEnabled() && attributesToShow.any { it == AttributeType.Intent.id }
    }

    val isSuperLiked: Boolean
        get() = (user.interactionHistory?.likePlusReceived ?: user.isSuperLikedYou()) &&
            !hasNotes()

    fun shouldShowGamePad(): Boolean {
        // The game pad is never shown on the user's own profile.
        return !user.isSelf && showGamePad
    }
}
