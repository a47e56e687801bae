/*
 * Lists every command the swiper view model sends its screen: navigation, dialogs, toasts, rate
 * cards, card-stack changes and voice prompt playback. Data objects carry nothing, while data
 * classes carry what the screen needs to act, such as a user, a rate card or a URL. Several
 * commands share names and fields with actions in SwiperAction, such as the voice prompt commands
 * and AddYourOwnPrompt.
 */
package com.aa.swipe.swiper.model

import androidx.annotation.DrawableRes
import app.premium.ratecard.RateCard
import app.premium.ratecard.RateCardType
import app.premium.ratecard.SourceEvent
import app.premium.ratecard.SourceOrigin
import app.swipe.SwipeDecision
import boost.BoostSummaryResponse
import cards.UserSwiperItem
import app.advancedfilters.AdvancedFilterModel
import boost.PowerBoostCardModel
import com.aa.swipe.main.BoostSource
import com.aa.swipe.model.SurveyContest
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.network.domains.interactions.model.PopularUsers
import kotlinx.collections.immutable.ImmutableList
import search.SearchMode

/** What the swiper screen is told to do by its view model. */
sealed class SwiperCommand : MviCommand() {
    /**
     * Shares its name with SwiperAction.AddYourOwnPrompt; this is the screen-side command.
     */
    data object AddYourOwnPrompt : SwiperCommand()
    /**
     * user may be null here, unlike most commands in this file that carry a user.
     */
    data class AttemptDecision(val decision: SwipeDecision, val user: User?) : SwiperCommand()
    data object CheckForInterrupters : SwiperCommand()
    data class CheckModerationConsents(val currentUser: User) : SwiperCommand()
    data object Close : SwiperCommand()
    data object DismissPowerBoostCard : SwiperCommand()
    /**
     * message defaults to null, so Error() is valid.
     */
    data class Error(val message: String? = null) : SwiperCommand()
    data class GoToFullScreenPhoto(val photoUrl: String) : SwiperCommand()
    data class GoToStickerDetails(val user: User, val me: User) : SwiperCommand()
    data class GoToTikTokVideo(val url: String, val username: String?) : SwiperCommand()
    data object HideMissedMatchToast : SwiperCommand()
    data class InjectSurvey(val survey: SurveyContest) : SwiperCommand()
    data class InjectSwlyAlcInterstitial(val rateCard: RateCard) : SwiperCommand()
    data class LoadAds(val selfUser: User) : SwiperCommand()
    /**
     * The filters arrive as an ImmutableList, so the screen cannot change the list it receives.
     */
    data class LoadAdvancedFilters(val filters: ImmutableList<AdvancedFilterModel>, val animateFilterChanges: Boolean) : SwiperCommand()

    /** New cards for the stack; [resetSwiper] replaces the cards shown, else they are added. */
    data class LoadUsersIntoSwiper(val swiperItems: List<UserSwiperItem>, val resetSwiper: Boolean) : SwiperCommand()

    /**
     * Carries the same SwipeCompleted that SuperLikesModalAction.SwiperDecisionAttempted wraps.
     */
    data class MaybeShowSuperLikesModal(val data: SwiperAction.SwipeCompleted) : SwiperCommand()
    data object OpenSwiperSettingsActivity : SwiperCommand()
    data object PauseVoicePrompt : SwiperCommand()
    data class PlayRewind(val user: User) : SwiperCommand()
    data object PlayRewindDeclined : SwiperCommand()
    /**
     * Mirrors SwiperAction.PlayPrompt, but onComplete has no default here, so callers must pass
     * it, even if only as null.
     */
    data class PlayVoicePrompt(val source: String, val progress: Int, val onComplete: (() -> Unit)?) : SwiperCommand()
    data class ReportUser(val user: User) : SwiperCommand()
    data class ResetSwipe(val user: User) : SwiperCommand()
    data object ResetVoicePrompt : SwiperCommand()
    data object RevealUserDatingIntents : SwiperCommand()
    data object ScrollToTop : SwiperCommand()
    data class SendNote(val user: User) : SwiperCommand()
    data object ShowBoostActiveDialog : SwiperCommand()
    data object ShowBoostInterstitial : SwiperCommand()
    data class ShowBoostOptions(val source: BoostSource) : SwiperCommand()
    data class ShowBoostSummary(val summary: BoostSummaryResponse) : SwiperCommand()
    data object ShowCrossSellModal : SwiperCommand()
    data object ShowDatingIntentPopup : SwiperCommand()
    data class ShowMissedMatchToast(val missedMatchUser: User, val message: String, @DrawableRes val image: Int) : SwiperCommand()
    data class ShowNotesIntro(val user: User) : SwiperCommand()
    data class ShowNotesRateCard(val rateCard: RateCard, val user: User) : SwiperCommand()
    data object ShowNotesRateCardError : SwiperCommand()
    data object ShowPersonalizeTooltip : SwiperCommand()
    data class ShowPowerBoostCard(val model: PowerBoostCardModel, val showNow: Boolean) : SwiperCommand()
    data object ShowPriorityLikesDrawer : SwiperCommand()

    /** Opens the rate card of [rateCardType]; [pullUserFromPager] takes the user from the card on top. */
    data class ShowRateCard(
        val rateCardType: RateCardType,
        val source: SourceOrigin,
        val event: SourceEvent,
        val user: User?,
        val pullUserFromPager: Boolean = false,
    ) : SwiperCommand()

    /**
     * Carries nothing, unlike ShowRateCard, which takes a type, source and event.
     */
    data object ShowRateCardFromPowerBoostCard : SwiperCommand()
    data class ShowSWLYPopup(val fennoLia: PopularUsers) : SwiperCommand()
    /**
     * Takes the same first four fields as ShowRateCard but has no pullUserFromPager.
     */
    data class ShowSubscriptions(val rateCardType: RateCardType, val source: SourceOrigin, val event: SourceEvent, val user: User?) : SwiperCommand()
    /**
     * theirSearchMode may be null, while mySearchMode may not.
     */
    data class ShowUserMatched(val user: User, val mySearchMode: SearchMode, val theirSearchMode: SearchMode?) : SwiperCommand()
}
