package com.aa.swipe.swiper.view.pager

import android.app.Activity
import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.lifecycle.LifecycleOwner
import app.premium.ratecard.RateCard
import app.premium.ratecard.SourceEvent
import app.swipe.SwipeDecision
import app.swipe.cards.Swipeable
import app.swipe.cards.SwipeableAd
import app.swipe.cards.SwipeablePrompt
import cards.CardType
import boost.PowerBoostCardModel
import com.aa.swipe.model.SurveyContest
import com.aa.swipe.swiper.model.SwiperAction
import com.aa.swipe.swiper.model.config.SwiperConfigItem
import com.aa.swipe.swiper.viewmodel.SwiperViewModel
import com.aa.swipe.swiper.viewmodel.TikTokVideosViewModel
import com.aa.swipe.swlyalc.repository.SwlyAlcRepository
import com.aa.swipe.swlyalc.swiperinterstitial.view.SwlyAlcInterstitialCard
import com.aa.swipe.swlyalc.swiperinterstitial.viewmodel.SwlyALCInterstitialViewModel
import com.aa.swipe.upwardslowdown.ratelimitcard.viewmodel.RateLimitCardViewModel
import com.elvodex.interstitial.SurveyInterstitialAction
import com.elvodex.interstitial.SurveyViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.dispatchers.DispatcherProvider
import app.notes.ConnectionNotesHelper
import app.survey.screen.SwiperSurveyViewFactory
import app.attribute.AttributeImageAdapter
import cards.CardController
import cards.UserSwiperItem
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.boost.domain.PowerBoostSwiperCardVisibleFacade
import com.aa.swipe.boost.domain.PowerBoostSwiperModel
import com.aa.swipe.boost.ui.swipercard.PowerBoostSwiperController
import com.aa.swipe.image.BaseImageLoader
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.model.SurveyTemplate
import com.aa.swipe.model.User
import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.swiper.view.SwiperProfileViewModel
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.aa.swipe.R
import com.aa.swipe.core.configuration.AppBehaviorProvider
import com.aa.swipe.swiper.view.SwiperAdapter
import com.elvodex.databinding.PowerBoostBinding
import com.elvodex.databinding.SwiperBinding

/**
 * The swiper's stack of cards: the first card is the primary one, on top; [primaryUser] is its user (null
 * while the primary card is no user's, or the stack is empty).
 */
class SwiperPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : InjectedFrameLayout(context, attrs, defStyleAttr) {

    lateinit var scopeManager: DispatcherProvider

    lateinit var appConfiguration: AppConfiguration

    lateinit var imageLoader: BaseImageLoader

    internal lateinit var surveyTemplates: Map<SurveyTemplate, SwiperSurveyViewFactory>

    lateinit var userIdProvider: UserIdProvider

    lateinit var attributeImageAdapter: AttributeImageAdapter

    lateinit var eventTrackingManager: AnalyticsEventDispatcher

    lateinit var swiperUserUtilFactory: SwiperProfileViewModel.Factory

    lateinit var notesHelper: ConnectionNotesHelper

    lateinit var getPowerBoostSwiperModel: PowerBoostSwiperModel

    lateinit var powerBoostSwiperCardVisibleFacade: PowerBoostSwiperCardVisibleFacade

    private val items = ArrayList<CardController>()

    private val primaryUserData = MutableStateFlow<User?>(null)

    val primaryUser: StateFlow<User?> = primaryUserData.asStateFlow()

    /** Cards decided on, latest last: a rewind or a declined decision puts one back on top. */
    private val decided = ArrayList<CardController>()

    private var swiperViewModel: SwiperViewModel? = null

    private var swipeConfigItems: List<SwiperConfigItem> = emptyList()

    private var tikTokVideosViewModel: TikTokVideosViewModel? = null

    private var lifecycleOwner: LifecycleOwner? = null

    private var mediaPlayer: MediaPlayer? = null

    private var reloadPending = false

    /** The card last presented (Unit: none yet); the view model hears only of a change of primary card. */
    private var presented: Any? = Unit

    /** True while the stack ran out and the screen shows its empty state. */
    var isEmptyStateShown = false
        private set

    /** A card injected by the screen (an ad, a prompt, a survey, an offer). */
    private class InjectedCard(override val type: CardType, val content: Any?) : CardController {
        override fun onEvent(swipeDecision: SwipeDecision) {
            (content as? Swipeable<*, *, *>)?.onDecisionMade(swipeDecision, SourceEvent.SWIPE)
        }
    }

    /** A survey as a card of the stack (drawn by its template's factory): taking it answers the survey, a pass dismisses it. */
    private class SurveyCard(val survey: SurveyContest, val surveyViewModel: SurveyViewModel, val owner: LifecycleOwner) : CardController {
        override val type = CardType.Interstitial

        override fun show() {
            surveyViewModel.displaySurvey(survey)
            surveyViewModel.dispatch(SurveyInterstitialAction.ViewAction(survey))
        }

        override fun onEvent(swipeDecision: SwipeDecision) {
            surveyViewModel.dispatch(
                if (swipeDecision == SwipeDecision.NO) SurveyInterstitialAction.exitAction(survey) else SurveyInterstitialAction.imageAction(survey),
            )
        }
    }

    /** The screen's view models and card configuration; each decision on a user's card is reported to [swiperViewModel]. */
    fun setUp(
        swiperViewModel: SwiperViewModel,
        tikTokVideosViewModel: TikTokVideosViewModel,
        rateLimitCardViewModel: RateLimitCardViewModel,
        lifecycleOwner: LifecycleOwner,
        swipeConfigItems: List<SwiperConfigItem>,
        mediaPlayer: MediaPlayer,
    ) {
        this.swiperViewModel = swiperViewModel
        this.swipeConfigItems = swipeConfigItems
        this.tikTokVideosViewModel = tikTokVideosViewModel
        this.lifecycleOwner = lifecycleOwner
        this.mediaPlayer = mediaPlayer
    }

    val primaryCanHandleRightSwipe: Boolean get() = items.firstOrNull()?.type == CardType.User

    fun forwardTouchEvent(motionEvent: MotionEvent) {
        onTouchEvent(motionEvent)
    }

    fun primaryCardType(): CardType? = items.firstOrNull()?.type

    fun isPrimaryPrompt(): Boolean = items.firstOrNull()?.type == CardType.Prompt

    fun isPrimaryInterstitial(): Boolean = items.firstOrNull()?.type == CardType.Interstitial

    /**
     * The top card leaves the stack with [decision]: a user's card reports the swipe to the view model (which
     * registers the decision), an injected card tells its own listener; the next card comes on top.
     */
    fun swipe(decision: SwipeDecision, onComplete: (() -> Unit)? = null) {
        val primary = items.firstOrNull() ?: return
        items.removeAt(0)
        decided.add(primary)
        primary.onEvent(decision)
        primary.hide()
        presentPrimary()
        (primary as? UserSwiperItem)?.let {
            swiperViewModel?.dispatch(SwiperAction.SwipeCompleted(decision, SourceEvent.BUTTON_CLICK, it.user, null, null))
        }
        if (items.none { it.type == CardType.User }) {
            swiperViewModel?.dispatch(SwiperAction.OutOfUsers((primary as? UserSwiperItem)?.user?.id))
        }
        onComplete?.invoke()
    }

    fun superLike() = swipe(SwipeDecision.SUPER)

    /** A rewind (or [resetSwipe]) puts [user]'s decided card back on top. */
    fun playDecision(decision: SwipeDecision, user: User) {
        if (decision == SwipeDecision.REWIND) resetSwipe(user)
    }

    fun resetSwipe(user: User) {
        val card = decided.lastOrNull { (it as? UserSwiperItem)?.user?.id == user.id } ?: return
        decided.remove(card)
        items.firstOrNull()?.hide()
        items.add(0, card)
        presentPrimary()
    }

    /** A blocked or reported user's card leaves the stack without a decision. */
    fun closeConnection(userId: String) {
        val wasPrimary = (items.firstOrNull() as? UserSwiperItem)?.user?.id == userId
        items.removeAll { (it as? UserSwiperItem)?.user?.id == userId }
        if (wasPrimary) presentPrimary()
    }

    fun injectAd(swipeableAd: SwipeableAd) = inject(1, InjectedCard(CardType.Ad, swipeableAd))

    fun injectPrompt(swipeablePrompt: SwipeablePrompt<*>) = inject(0, InjectedCard(CardType.Prompt, swipeablePrompt))

    fun injectSurvey(survey: SurveyContest, surveyViewModel: SurveyViewModel, lifecycleOwner: LifecycleOwner) =
        inject(1, SurveyCard(survey, surveyViewModel, lifecycleOwner))

    fun injectSwlyAlcInterstitial(
        activity: Activity,
        viewModel: SwlyALCInterstitialViewModel,
        lifecycleOwner: LifecycleOwner,
        rateCard: RateCard,
        swlyAlcRepository: SwlyAlcRepository,
    ) = inject(1, SwlyAlcInterstitialCard(this, activity, viewModel, lifecycleOwner, rateCard))

    /** The power boost card (drawn when on top): its activate and dismiss buttons call [onActivate] and [onDismiss]. */
    fun showPowerBoostCard(showNow: Boolean, model: PowerBoostCardModel, onActivate: () -> Unit, onDismiss: () -> Unit) =
        inject(if (showNow) 0 else 1, PowerBoostSwiperController(
            PowerBoostBinding.inflate(LayoutInflater.from(context), this, false).apply {
                powerBoostSwiperCard.model.value = model
                powerBoostSwiperCard.onActivate.value = onActivate
                powerBoostSwiperCard.onDismiss.value = onDismiss
            },
            getPowerBoostSwiperModel, powerBoostSwiperCardVisibleFacade,
        ))

    fun dismissPowerBoostCard() {
        val wasPrimary = items.firstOrNull()?.type == CardType.PowerBoost
        items.removeAll { it.type == CardType.PowerBoost }
        if (wasPrimary) presentPrimary()
    }

    /** After an ad was clicked the pager moves past it. */
    fun advancePastAd() {
        if (items.firstOrNull()?.type == CardType.Ad) {
            items.removeAt(0)
            presentPrimary()
        }
    }

    private fun inject(position: Int, card: CardController) {
        items.add(position.coerceAtMost(items.size), card)
        if (items.firstOrNull() === card) presentPrimary()
    }

    /** The stack asks for users again after [refresh] (once). */
    fun shouldReload(): Boolean = reloadPending.also { reloadPending = false }

    fun refresh() {
        reloadPending = true
        presented = Unit
        presentPrimary()
    }

    fun showEmptyState() {
        isEmptyStateShown = true
    }

    fun scrollToTop() {
        scrollTo(0, 0)
    }

    fun release() {
        clear()
        decided.clear()
        swiperViewModel = null
    }

    val currentUser: User? get() = (items.firstOrNull() as? UserSwiperItem)?.user

    fun addItems(swiperItems: List<CardController>) {
        val wasEmpty = items.isEmpty()
        if (swiperItems.isNotEmpty()) isEmptyStateShown = false
        items.addAll(swiperItems)
        if (wasEmpty) presentPrimary()
    }

    fun clear() {
        items.clear()
        presentPrimary()
    }

    private fun presentPrimary() {
        val primary = items.firstOrNull()
        if (primary === presented) return
        presented = primary
        primary?.show()
        showCard(primary as? UserSwiperItem)
        (primary as? SurveyCard)?.let(::showSurvey)
        (primary as? SwlyAlcInterstitialCard)?.draw()
        (primary as? PowerBoostSwiperController)?.let { addView(it.getBinding().root) }
        primaryUserData.value = (primary as? UserSwiperItem)?.user
        swiperViewModel?.dispatch(SwiperAction.PresentSwiperItem(primary))
    }

    /** Draws the top survey's card, as its template's factory makes it. */
    private fun showSurvey(card: SurveyCard) {
        val viewModel = swiperViewModel ?: return
        val factory = surveyTemplates[card.survey.surveyTemplate] ?: return
        addView(factory.createView(LayoutInflater.from(context), this, null, card.owner, card.surveyViewModel, viewModel))
    }

    /** Draws the top user's card (the swiper card layout, the user's profile listed by a [SwiperAdapter]). */
    private fun showCard(item: UserSwiperItem?) {
        removeAllViews()
        val viewModel = swiperViewModel ?: return
        val owner = lifecycleOwner ?: return
        if (item == null) return
        val card = DataBindingUtil.inflate<SwiperBinding>(LayoutInflater.from(context), R.layout.swiper, this, true)
        card.setViewModel(viewModel)
        card.lifecycleOwner = owner
        card.userRecycler.adapter = SwiperAdapter(
            true, appConfiguration, AppBehaviorProvider.getAppBehavior(), owner, viewModel, tikTokVideosViewModel!!,
            swipeConfigItems, mediaPlayer!!, imageLoader, userIdProvider, arrayListOf(), attributeImageAdapter, swiperUserUtilFactory,
        ).apply { updateUser(item.user, false, item.layoutId) }
    }
}
