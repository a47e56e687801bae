/*
 * Lists every action the swiper screen's view model can receive: button taps, card swipes,
 * lifecycle changes, interstitials, prompts and search updates. Data objects carry nothing, while
 * data classes carry the user, ID or value their handler needs, and their equality compares all of
 * those fields. A swipe arrives as SwipeCompleted, and DecisionFinalized repeats the same fields
 * once the decision is confirmed; the super likes modal takes the first inside
 * SwiperDecisionAttempted and hands back the second through DoSwiperComplete. Two helpers choose
 * between an action that carries a user and a bare one when the user may be null.
 */
package com.aa.swipe.swiper.model

import app.premium.ratecard.SourceEvent
import app.swipe.SwipeDecision
import cards.CardController
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.tiktok.model.video.TikTokVideo
import com.elvodex.interstitial.InterstitialType
import search.SearchMode

/** What the user (or the swiper's own views) did on the swiper screen. */
sealed class SwiperAction : MviAction() {
    data object ActivatePowerBoostTapped : SwiperAction()
    data object AddYourOwnPrompt : SwiperAction()
    data class AdvancedFilterSelected(val selectedIndex: Int) : SwiperAction()
    data object BackToTopTapped : SwiperAction()
    data class BlockTapped(val user: User) : SwiperAction()
    data object BoostPurchasedFromPowerBoostCard : SwiperAction()
    data object BoostTapped : SwiperAction()
    data object CloseTapped : SwiperAction()
    /**
     * Confirming a block needs only the user's ID, while BlockTapped carries the whole User.
     */
    data class ConfirmBlockTapped(val userId: String) : SwiperAction()
    data object CrossSellModalDismissed : SwiperAction()

    /** A decision the user confirmed, to be registered with the backend. */
    data class DecisionFinalized(
        val decision: SwipeDecision,
        val sourceEvent: SourceEvent,
        val user: User,
        val layoutPresented: String?,
        val layoutSeen: String?,
    ) : SwiperAction()

    data object DismissPowerBoostTapped : SwiperAction()
    data object EnableCrossSell : SwiperAction()
    data object EnableCurrentToggle : SwiperAction()
    data object GrantedBoostTapped : SwiperAction()
    data class InterstitialDismissed(val type: InterstitialType) : SwiperAction()
    data class InterstitialShown(val type: InterstitialType) : SwiperAction()
    data object NoTapped : SwiperAction()
    data class NoteSent(val userId: String) : SwiperAction()
    data object NoteTapped : SwiperAction()
    data class NotesTapped(val user: User) : SwiperAction() {
        /**
         * JvmStatic lets Java call NotesTapped.getNotesTappedAction directly. For a null user it
         * returns the NoteTapped object, so its return type is the wider SwiperAction.
         */
        companion object {
            /** The notes button's action: for the card's user, or (no user card on top) the view model's current one. */
            @JvmStatic
            fun getNotesTappedAction(user: User?): SwiperAction = if (user != null) NotesTapped(user) else NoteTapped
        }
    }
    data object OnLaunchInterstitialsFinished : SwiperAction()
    data class OutOfUsers(val lastUserId: String?) : SwiperAction()
    data object PausePrompt : SwiperAction()
    data object PersonalizeTooltipTapped : SwiperAction()
    data class PhotoTapped(val photoUrl: String) : SwiperAction()
    /**
     * onComplete defaults to null. Because it is a lambda, it is compared by reference, so two
     * PlayPrompt values with equal source and progress but different callbacks are not equal.
     */
    data class PlayPrompt(val source: String, val progress: Int, val onComplete: (() -> Unit)? = null) : SwiperAction()
    data object PreferencesTappedFromAdvancedFilter : SwiperAction()
    /**
     * Like OutOfUsers, this carries a nullable last user ID.
     */
    data class Prefetch(val lastUserId: String?) : SwiperAction()
    data class PresentSwiperItem(val swiperItem: CardController?) : SwiperAction()
    data class ProceedToHandleNotes(val currentUser: User) : SwiperAction()
    data class PurchaseSuccessfulFromRateCard(val user: User) : SwiperAction()
    /**
     * Carries the IDs, details and type of a confirmed report, whereas ReportTapped carries only
     * the User.
     */
    data class ReportConfirmed(val userId: String, val trackingId: String, val details: String, val reportType: Int) : SwiperAction()
    data class ReportTapped(val user: User) : SwiperAction()
    data object ResetVoicePrompt : SwiperAction()
    data object ReturnedFromBoostRateCard : SwiperAction()
    /**
     * Here the user may be null, unlike in the other notes actions.
     */
    data class ReturnedFromNotesInterstitial(val user: User?) : SwiperAction()
    data object RevealDatingIntentSelected : SwiperAction()
    data object RevealDatingIntentTapped : SwiperAction()
    data object RewindTapped : SwiperAction()
    data class SearchPreferencesUpdated(val executeSearch: Boolean = false) : SwiperAction()
    data class SendingFirstMessage(val user: User) : SwiperAction()
    data class SendingNote(val user: User) : SwiperAction()
    data class SocialProfileExpandPhotoIconTapped(val socialProfilePhotoUrl: String) : SwiperAction()
    data class StickerTapped(val user: User) : SwiperAction()
    /**
     * A data object with a member helper: withUser returns SuperLikeTappedWithUser for a non-null
     * user and this object otherwise, mirroring getNotesTappedAction.
     */
    data object SuperLikeTapped : SwiperAction() {
        fun withUser(user: User?): SwiperAction = if (user != null) SuperLikeTappedWithUser(user) else this
    }
    data class SuperLikeTappedWithUser(val user: User) : SwiperAction()
    data class SupportedSearchModesUpdated(val searchModes: List<SearchMode>) : SwiperAction()

    /** A card left the stack by a swipe or a button; the decision is not registered yet. */
    data class SwipeCompleted(
        val decision: SwipeDecision,
        val sourceEvent: SourceEvent,
        val user: User,
        val layoutPresented: String?,
        val layoutSeen: String?,
    ) : SwiperAction()

    data object SwiperSettingsTapped : SwiperAction()
    data class TikTokVideoTapped(val tikTokVideo: TikTokVideo?) : SwiperAction()
    data class ToggleStateSelected(val type: SearchMode?) : SwiperAction()
    data object UnpauseUserTapped : SwiperAction()
    data object UpdateSelf : SwiperAction()
    data object ViewPaused : SwiperAction()
    /**
     * Paired with ViewPaused, so the view model hears both halves of the screen's pause and
     * resume.
     */
    data object ViewResumed : SwiperAction()
    data object YesTapped : SwiperAction()
}
