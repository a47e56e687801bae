/*
 * Backs the account screen by loading the signed-in user, member balances and premium feature rate
 * cards, then folding them into one AccountState.AccountLoaded that is pushed with setState. init
 * must run first, because it stores the Resources that the text getters read and starts the
 * profile load and the flow collectors. The profile load and each collector rebuild the whole
 * state through publishAccountState from the shared fields user, memberInfo, subscriptionFeatures
 * and currentPagerPosition. handleAction maps user actions to AccountCommand values, and the notes
 * action first checks a debounce and profile visibility and then fetches a rate card.
 */
package com.aa.swipe.account.viewmodel

import features.FeatureFlags
import android.app.Application
import android.content.res.Resources
import android.view.View
import androidx.lifecycle.viewModelScope
import com.aa.swipe.R
import com.aa.swipe.account.PremiumFeaturesLoader
import com.aa.swipe.account.model.AccountAction
import com.aa.swipe.account.model.AccountCommand
import com.aa.swipe.account.model.AccountState
import com.aa.swipe.core.configuration.AppBehaviorProvider
import com.aa.swipe.core.configuration.ConfigManager
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.main.MemberManager
import com.aa.swipe.model.MemberInfo
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.ratecard.repositories.RateCardRepository
import com.aa.swipe.analytics.util.AnalyticsTracker
import com.aa.swipe.analytics.util.ClickDebouncer
import app.premium.ratecard.RateCardType
import app.premium.ratecard.SourceEvent
import app.premium.ratecard.SourceOrigin
import subscription.SubscriptionFeatures
import visibility.ProfileVisibility
import tracking.AnalyticsEventType
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class AccountViewModel(
    private val context: Application,
    private val affinityProfileRepo: ProfileRepository,
    private val appConfiguration: AppConfiguration,
    private val memberManager: MemberManager,
    private val userIdProvider: UserIdProvider,
    private val rateCardRepository: RateCardRepository,
    private val getPremiumFeatureUseCase: PremiumFeaturesLoader,
    private val configManager: ConfigManager,
) : MviViewModel<AccountState>(
        AccountState.Loading(),
    ) {
    /**
     * Set only in init; a getter that reaches resources before init has run throws
     * UninitializedPropertyAccessException, as with any unset lateinit.
     */
    private lateinit var resources: Resources
    private var user: User? = null
    private var memberInfo: MemberInfo? = null
    private var boostChangesJob: Job? = null
    private var subscriptionFeatures: SubscriptionFeatures? = null
    /**
     * Index into subscriptionFeatures.features for the card the carousel shows;
     * CarouselRotatedAction moves it and init resets it when the card count changes.
     */
    private var currentPagerPosition = 0

    val ageSuffix: String?
        get() {
            // A missing user or age becomes 0 and gives no suffix; age 29 gives ", 29", but only
            // when the app behavior allows showing age.
            val age = user?.age ?: 0
            return if (AppBehaviorProvider.getAppBehavior().showAgeOnAccountFragment() && age > 0) {
                ", $age"
            } else {
                null
            }
        }

    val boostText: String
        get() {
            val numberOfBoosts = memberInfo?.boost
            // A null count means balances are not known yet and yields empty text, which is
            // distinct from 0, the buy prompt; a count of 3 is formatted into the my-boosts
            // string.
            return when {
                numberOfBoosts == null -> ""
                numberOfBoosts > 0 -> resources.getString(R.string.account_my_boosts, numberOfBoosts)
                else -> resources.getString(R.string.account_buy_a_boost)
            }
        }

    val superLikeText: String
        get() {
            val numberOfSuperLikes = memberInfo?.superLike
            // Same three-way split as boostText: unknown, positive count, or zero and below.
            return when {
                numberOfSuperLikes == null -> ""
                numberOfSuperLikes > 0 -> resources.getString(R.string.account_my_superlike, numberOfSuperLikes)
                else -> resources.getString(R.string.account_be_super_liked)
            }
        }

    val notesText: String?
        get() {
            // Null until memberInfo is known; the notes count is passed to the string resource as
            // text.
            return memberInfo?.let {
                resources.getString(R.string.account_my_notes_text, it.notes.toString())
            }
        }

    val subscriptionFeature: RateCardType?
        get() {
            // No feature is reported while the carousel is hidden, so the tier buttons, gradient
            // and CTA fall back to their defaults.
            if (subscriptionVisibility != View.VISIBLE) {
                return null
            }
            return subscriptionFeatures?.features?.get(currentPagerPosition)?.type
        }

    val subscriptionVisibility: Int
        get() {
            // The tier entitlement flag chooses which membership check decides whether the user
            // already pays.
            val isEntitled =
                if (appConfiguration.isTierEntitlementEnabled.value) {
                    memberManager.isAnyTierEntitled()
                } else {
                    memberManager.hasSubscriptionLevel()
                }

            // Example: banner enabled, user not entitled and 3 features loaded gives VISIBLE; the
            // same user once entitled gives GONE, as does an empty feature list.
            val hasSubscriptionFeatures =
                (appConfiguration.isSubscriptionUpsellEnabled.value || appConfiguration.isSubscriptionBannerEnabled.value) && !isEntitled &&
                    subscriptionFeatures?.features?.isNotEmpty() == true

            return if (hasSubscriptionFeatures) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    /**
     * The first sticker with type 1 counts as the selected one; none gives null.
     */
    val selectedStickerName: String?
        get() = user?.userStickers?.find { it.type == 1 }?.name

    val badgeVisibility: Int
        get() =
            if (selectedStickerName != null) {
                // INVISIBLE keeps the placeholder's layout space while a sticker sits over it.
                View.INVISIBLE
            } else {
                View.VISIBLE
            }

    fun init(resources: Resources) {
        this.resources = resources

        // Runs on every init call, so calling init again reloads the profile and features.
        viewModelScope.launch {
            val response = affinityProfileRepo.loadSelfUser(true)
            val freshUser = response.data
            if (freshUser == null) {
                // The fields stay as they were, so a later balance or notes event may still
                // publish from an older user.
                setState(AccountState.ErrorLoading())
                return@launch
            }
            // Assigned before any publish, because publishAccountState returns early while user is
            // null.
            user = freshUser

            if (appConfiguration.availableAttributes.value.isEmpty()) {
                // With no attributes loaded, state is published without refreshing memberInfo or
                // fetching features.
                publishAccountState()
                return@launch
            }

            memberInfo = memberManager.memberInfo
            val subscriptionFeaturesUpdate: SubscriptionFeatures? = getPremiumFeatureUseCase.fetchFeatures()
            // A null or empty fetch keeps the previous features and pager position.
            if (subscriptionFeaturesUpdate != null &&
                subscriptionFeaturesUpdate.features.isNotEmpty()
            ) {
                // reset pager position when the number of rate cards has changed
                currentPagerPosition =
                    if (subscriptionFeatures == null ||
                        subscriptionFeatures?.features?.size != subscriptionFeaturesUpdate.features.size
                    ) {
                        // Example: 4 cards at position 2, then a fetch of 3 cards, resets to 0; a
                        // fetch of 4 cards keeps position 2.
                        0
                    } else {
                        currentPagerPosition
                    }
                subscriptionFeatures = subscriptionFeaturesUpdate
            }
            publishAccountState()
        }

        // Collect member balance updates only once
        if (boostChangesJob?.isActive == true) {
            // This return also skips the notes collector below, so only the first init starts both
            // collectors while later calls only reload.
            return
        }

        boostChangesJob =
            viewModelScope.launch {
                memberManager.balancesFlow.collect { updatedMemberInfo ->
                    currentCoroutineContext().ensureActive()
                    memberInfo = updatedMemberInfo
                    // Balances that arrive before the profile are stored and used at the next
                    // publish.
                    if (user != null) {
                        publishAccountState()
                    }
                }
            }

        viewModelScope.launch {
            // The emitted value is ignored; each emission just rebuilds the state so notes text
            // and visibility are re-read.
            memberManager.getNotesFlow().collect {
                currentCoroutineContext().ensureActive()
                publishAccountState()
            }
        }
    }

    private fun publishAccountState() {
        // Nothing is published until a user has loaded.
        val currentUser = user ?: return
        val currentFeature = subscriptionFeature
        // The gradient comes from the current card's badge colors only when tier entitlement is on
        // and that card is a TierType; otherwise it is empty.
        val gradient =
            if (!appConfiguration.isTierEntitlementEnabled.value) {
                intArrayOf()
            } else {
                (currentFeature as? RateCardType.TierType)?.tierType?.getBadgeColors(context) ?: intArrayOf()
            }

        val attributeResponse =
            AppBehaviorProvider.getAppBehavior().attributeType?.let { attributeType ->
                val responses = currentUser.userProfileAttributes.find { it.id == attributeType.id }?.responses
                // Names of the user's responses for the app's configured attribute, joined with ",
                // "; null names become empty strings, and a missing attribute type or answer gives
                // null.
                responses?.joinToString(", ") { it.name ?: "" }
            }

        // A CTA supplied for the current card wins; otherwise text is chosen by tier, and no
        // current card falls to the unlock-more text.
        val memberPageText =
            currentFeature?.let { subscriptionFeatures?.ctas?.get(it) }
                ?: when (currentFeature) {
                    is RateCardType.TierThreeType -> context.getString(R.string.member_page_rc_text)
                    is RateCardType.TierTwoType -> context.getString(R.string.account_welcome_to_tier_two)
                    else -> context.getString(R.string.account_unlock_more_rc_text)
                }

        // Every call builds a full snapshot from the current fields, so each state replaces the
        // previous one rather than patching it.
        val data = AccountState.AccountLoaded(
            thumbnailUrl = currentUser.thumbnail,
            name = currentUser.name,
            age = ageSuffix,
            stickerUrl = selectedStickerName,
            boostText = boostText,
            notesText = notesText,
            superlikeText = superLikeText,
            boostTimeRemaining = memberInfo?.boostTimeRemaining ?: 0L,
            carouselVisibility = subscriptionVisibility,
            boostVisibility =
                if (appConfiguration.boostEnabled.value) {
                    View.VISIBLE
                } else {
                    View.GONE
                },
            superlikesVisibility =
                if (appConfiguration.isSuperLikeEnabled.value) {
                    View.VISIBLE
                } else {
                    View.GONE
                },
            notesVisibility =
                if (FeatureFlags.NotesEnabled.isEnabled() && appConfiguration.notesEnabledState().value) {
                    View.VISIBLE
                } else {
                    View.GONE
                },
            stickerVisibility =
                if (appConfiguration.isBadgeEnabled.value) {
                    View.VISIBLE
                } else {
                    // INVISIBLE rather than GONE, unlike the other toggles, so the layout keeps
                    // the sticker's space.
                    View.INVISIBLE
                },
            stickerPlaceholderVisibility = badgeVisibility,
            premiumButtonVisibility =
                if (currentFeature == RateCardType.TierOneType) {
                    // At most one of the three tier buttons shows, the one matching the card at
                    // the current pager position.
                    View.VISIBLE
                } else {
                    View.GONE
                },
            eliteButtonVisibility =
                if (currentFeature == RateCardType.TierTwoType) {
                    View.VISIBLE
                } else {
                    View.GONE
                },
            tierThreeButtonVisibility =
                if (currentFeature == RateCardType.TierThreeType) {
                    View.VISIBLE
                } else {
                    View.GONE
                },
            features = subscriptionFeatures?.features ?: emptyList(),
            showPremiumFeaturesSimplifiedCarousel = appConfiguration.isTierEntitlementEnabled.value,
            premiumFeaturesGradientBG = gradient,
            premiumFeaturesButtonCtaText = memberPageText,
            selfieVerificationStatus = currentUser.selfieVerificationStatus,
            userSubheading = attributeResponse,
        )

        // setState is the only output; publishing repeatedly with unchanged fields yields equal
        // snapshots.
        setState(data)
    }

    /**
     * True only while the profile is visible; boost and super-like commands carry this flag, and
     * the notes action is stopped when it is false.
     */
    fun isFeatureEnabled(): Boolean = appConfiguration.profileVisibility.value == ProfileVisibility.Visible

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is AccountAction.UserAction -> sendCommand(AccountCommand.UserCommand(userIdProvider.currentUserId.value.userId))
            is AccountAction.SettingsAction -> sendCommand(AccountCommand.SettingsCommand)
            is AccountAction.EditUserAction -> sendCommand(AccountCommand.EditUserCommand)
            is AccountAction.StickersAction -> sendCommand(AccountCommand.StickersCommand)
            is AccountAction.BoostAction -> sendCommand(AccountCommand.BoostCommand(isFeatureEnabled()))
            is AccountAction.NotesAction -> handleNotesAction()
            is AccountAction.BottomSheetStartBoostAction -> sendCommand(AccountCommand.BottomSheetStartBoostCommand(isFeatureEnabled()))
            is AccountAction.BottomSheetBoostRateCardAction -> sendCommand(AccountCommand.BottomSheetBoostRateCardCommand)
            is AccountAction.SuperLikeAction -> sendCommand(AccountCommand.SuperLikeCommand(isFeatureEnabled()))
            is AccountAction.PremiumAction -> sendCommand(AccountCommand.PremiumCommand)
            is AccountAction.EliteAction -> sendCommand(AccountCommand.EliteCommand)
            is AccountAction.TierThreeAction -> sendCommand(AccountCommand.TierThreeCommand)
            is AccountAction.CarouselRotatedAction -> {
                // Republishing makes the CTA text, gradient and tier buttons follow the card now
                // shown.
                currentPagerPosition = action.position
                publishAccountState()
            }
        }
    }

    private suspend fun handleNotesAction() {
        // Repeated taps within the debouncer's window for this key are dropped with no command and
        // no tracking.
        if (!ClickDebouncer.isClickAllowed("AccountNotes")) return

        if (!isFeatureEnabled()) {
            // A paused profile gets a toast and never reaches the rate card fetch.
            sendCommand(AccountCommand.ProfilePausedToast)
            return
        }

        val notesRateCard =
            rateCardRepository.fetchRateCardByType(
                RateCardType.NotesType,
                SourceEvent.NOTES_SPOTLIGHT,
                SourceOrigin.MESSAGE_BEFORE_CONNECTION,
            )
        // Compared by name; a null card gives null and so the error path.
        val rateCardType = notesRateCard?.type?.name
        // Tracked on every tap that passes the debounce and visibility checks, whether or not the
        // rate card fetch succeeded.
        AnalyticsTracker.trackEventWithUserId(SourceOrigin.ACCOUNT.value, AnalyticsEventType.NOTES_BUTTON_CLICKED, userIdProvider.userId)
        if (rateCardType == RateCardType.NotesType.name) {
            // The fetched rate card is passed along for the notes screen to use.
            sendCommand(AccountCommand.NotesCommand(notesRateCard))
        } else {
            sendCommand(AccountCommand.ShowNotesRateCardError)
        }
    }
}
