/*
 * Hosts the swipe deck. It builds the card pager once the swiper configuration arrives, loads
 * users into it, and turns commands from several view models into pager actions, dialogs, activity
 * launches, toasts and voice-prompt playback. handleState reacts to loading and rate-limit states,
 * while handleCommand is one long chain of type checks in which a command with no matching branch
 * has no effect. Between swipes, checkForInterrupters decides whether an ad card, a portal
 * interstitial or the distance dialog comes next, using a counter kept here and the advertisement
 * count in SwipeCountManager. Purchase and navigation results come back through launchers
 * registered at construction and are forwarded to SwiperViewModel as actions, several of them
 * deferred until the fragment is resumed.
 */
package com.aa.swipe.swiper.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import cards.CardController
import com.aa.swipe.R
import com.aa.swipe.ads.AdManager
import com.aa.swipe.ads.SwipeCountManager
import com.elvodex.advancedfilters.domain.AvailableUseCase
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.boost.ui.selection.BoostSelectionCommand
import com.aa.swipe.boost.ui.selection.BoostSelectionDialog
import com.aa.swipe.connections.model.ConnectionsOptionsCommand
import com.aa.swipe.core.BaseSwipeActivity
import com.aa.swipe.core.configuration.AppBehaviorProvider
import com.aa.swipe.core.configuration.ConfigManager
import com.elvodex.databinding.AdItemBinding
import com.elvodex.databinding.DatingToggleBinding
import com.elvodex.databinding.NavPreferencesBinding
import com.elvodex.databinding.RateLimitCardBinding
import com.elvodex.databinding.SwiperFragmentBinding
import com.elvodex.databinding.SwiperSettingsItemBinding
import com.aa.swipe.distance.interrupter.view.DistanceInterrupterDialogFragment
import com.elvodex.interstitial.InterstitialFragment
import com.elvodex.interstitial.SurveyInterstitialCommand
import com.elvodex.interstitial.SurveyViewModel
import com.aa.swipe.interstitial.domain.RetrievePortalInterstitials
import com.aa.swipe.location.LocationClient
import com.aa.swipe.location.model.Location as LocationModel
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.main.MemberManager
import com.aa.swipe.match.MatchActivity
import com.aa.swipe.messagemoderation.model.MessageModerationCommand
import com.aa.swipe.messagemoderation.view.MessageModerationDialog
import com.aa.swipe.messagemoderation.viewmodel.MessageModerationViewModel
import com.aa.swipe.model.Report
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.nav.NavViewModel
import com.aa.swipe.nav.option.NavOption
import com.aa.swipe.network.domains.interactions.model.PopularUsers
import com.aa.swipe.onboarding.intent.view.IntentHostFragment
import com.aa.swipe.photo.PhotoActivity
import com.aa.swipe.prioritylikes.view.PriorityLikesDialog
import com.aa.swipe.prompts.selectprompt.view.SelectPromptActivity
import com.aa.swipe.prompts.voice.editprofile.model.VoicePrompt
import com.aa.swipe.rtn.ToastSource
import com.aa.swipe.rtn.RtnToastView
import com.aa.swipe.settings.AdSettings
import com.aa.swipe.settings.SettingsActivity
import com.aa.swipe.spotlight.match.view.GemMatchActivity
import com.aa.swipe.spotlight.notesintro.view.NotesIntroInterstitialActivity
import com.aa.swipe.spotlight.notesratecard.view.GemRateCardFragment
import com.aa.swipe.spotlight.sendnote.view.SendNoteActivity
import com.aa.swipe.sticker.details.view.StickerDetailsActivity
import com.aa.swipe.streaks.toasts.viewmodel.StreaksToastsViewModel
import com.aa.swipe.superlikes.modal.model.SuperLikesModalAction
import com.aa.swipe.superlikes.modal.model.SuperLikesModalCommand
import com.aa.swipe.superlikes.modal.view.SuperLikesModalFragment2
import com.aa.swipe.swiper.model.SwiperAction
import com.aa.swipe.swiper.model.SwiperCommand
import com.aa.swipe.swiper.model.SwiperState
import com.aa.swipe.swiper.model.config.SwiperConfigItem
import com.aa.swipe.swiper.model.config.SwiperConfigState
import com.aa.swipe.swiper.viewmodel.SuperLikesModalViewModel
import com.aa.swipe.swiper.viewmodel.SwiperConfigViewModel
import com.aa.swipe.swiper.viewmodel.SwiperViewModel
import com.aa.swipe.swiper.viewmodel.TikTokVideosViewModel
import com.aa.swipe.swly.popup.view.SwlyPopupDialog
import com.aa.swipe.swlyalc.alcbomb.view.AlcBombView
import com.aa.swipe.swlyalc.carousel.view.SwlyCarouselActivity
import com.aa.swipe.swlyalc.fullscreen.view.SwlyAlcRateCardActivity
import com.aa.swipe.swlyalc.repository.SwlyAlcRepository
import com.aa.swipe.swlyalc.swiperinterstitial.model.SwlyALCInterstitialCommand
import com.aa.swipe.swlyalc.swiperinterstitial.model.SwlyALCInterstitialState
import com.aa.swipe.swlyalc.swiperinterstitial.viewmodel.SwlyALCInterstitialViewModel
import com.aa.swipe.tiktok.view.TikTokWebActivity
import com.aa.swipe.ui.GenericTooltip
import com.aa.swipe.upwardslowdown.peoplemissed.view.PeopleYouMissedActivity
import com.aa.swipe.upwardslowdown.ratelimitcard.model.RateLimitCardCommand
import com.aa.swipe.upwardslowdown.ratelimitcard.model.RateLimitCardState
import com.aa.swipe.upwardslowdown.ratelimitcard.viewmodel.RateLimitCardViewModel
import com.aa.swipe.user.BoostActiveDialogFragment
import com.aa.swipe.user.BoostProfileDialogFragment
import com.aa.swipe.user.BoostSummaryDialogFragment
import com.aa.swipe.user.injection.ReportDialogFragment
import com.aa.swipe.analytics.util.AnalyticsTracker
import com.aa.swipe.analytics.util.UserPreferenceStore
import com.aa.swipe.analytics.util.showDialogSafely
import com.aa.swipe.analytics.util.showOnce
import contextmenu.ContextualMenuHost
import contextmenu.ContextualMenuItem
import contextmenu.ContextualMenuProvider
import dagger.hilt.android.AndroidEntryPoint
import app.location.dialog.LocationDialogs
import distance.DistanceInterrupterAction
import com.aa.swipe.distance.interrupter.viewmodel.DistanceInterrupterViewModel
import events.AnalyticsEventBuilder
import tracking.AnalyticsEventType
import app.abtest.FeatureFlag
import app.abtest.FeatureFlagValue
import features.FeatureFlags
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.Logger
import app.navigation.IntentFactory2
import navigation.NavigationIntentFactory
import app.notes.ConnectionNotesHelper
import app.interstitials.Portals
import app.premium.ratecard.RateCardType
import app.premium.ratecard.SourceEvent
import app.premium.ratecard.SourceOrigin
import search.SearchMode
import profile.SelfUserUpdateTracker
import app.swipe.DefaultSwipeAdListener
import app.swipe.DefaultSwipePromptListener
import app.swipe.PromptRefreshState
import app.swipe.SwipeDecision
import app.swipe.cards.AdCardBindingWrapper
import app.swipe.cards.RateLimitCardBindingWrapper
import app.swipe.cards.SwipeableAd
import app.swipe.cards.SwipeablePrompt
import app.swipe.cards.SwiperCardBindingWrapper

/**
 * Implements ContextualMenuProvider so the host can pull the app bar views. topLeftMenuItems
 * returns the live mutable list, so views appended later show up once the host attaches the menu
 * again.
 */
@AndroidEntryPoint
class SwiperFragment : SwiperFragmentBase(), ContextualMenuProvider {

    /**
     * Used as the log tag and as the sourceOrigin value and origin in analytics events; holds the
     * same text as FRAGMENT_TAG.
     */
    val TAG: String = "SwipeFragment"

    private val navId: NavOption = NavOption.Swiper

    override fun getLogTag(): String = TAG

    override fun createNavOption(): NavOption = navId

    /**
     * Created once in onViewCreated, then destroyed and nulled in onDestroy. Every use goes
     * through a safe call, so calls before creation or after destruction do nothing.
     */
    private var adManager: AdManager? = null

    @Inject
    lateinit var adManagerFactory: AdManager.AdManagerFactory

    @Inject
    lateinit var locationClient: LocationClient

    @Inject
    lateinit var swipeCountManager: SwipeCountManager

    @Inject
    lateinit var prefs: UserPreferenceStore

    @Inject
    lateinit var configManager: ConfigManager

    @Inject
    lateinit var appConfiguration: AppConfiguration

    @Inject
    lateinit var eventTrackingManager: AnalyticsEventDispatcher

    @Inject
    lateinit var memberManager: MemberManager

    @Inject
    lateinit var advancedFiltersAvailableUseCase: AvailableUseCase

    @Inject
    lateinit var notesHelper: ConnectionNotesHelper

    @Inject
    lateinit var swlyAlcRepository: SwlyAlcRepository

    @Inject
    lateinit var retrievePortalInterstitials: RetrievePortalInterstitials

    /**
     * Activity-scoped view models are shared with the host activity, so their state survives this
     * fragment's view being recreated.
     */
    private val swiperViewModel: SwiperViewModel by activityViewModels()
    val rateLimitCardViewModel: RateLimitCardViewModel by activityViewModels()
    private val swiperConfigViewModel: SwiperConfigViewModel by activityViewModels()
    val swiperSuperLikesModalViewModel: SuperLikesModalViewModel by activityViewModels()
    private val navViewModel: NavViewModel by activityViewModels()
    private val tikTokVideosViewModel: TikTokVideosViewModel by activityViewModels()

    /**
     * Scoped to this fragment instance instead of the activity, unlike most view models here.
     */
    val swlyAlcInterstitialViewModel: SwlyALCInterstitialViewModel by viewModels(
        ownerProducer = { this },
    )

    private val streaksToastsViewModel: StreaksToastsViewModel by activityViewModels()
    private val messageModerationViewModel: MessageModerationViewModel by activityViewModels()

    val surveyInterstitialViewModel: SurveyViewModel by viewModels(
        ownerProducer = { this },
    )

    val centerContextualMenuItem: ContextualMenuItem by lazy { ContextualItem() }

    // The host's app bar shows the start views (and views added later, e.g. the ALC bomb timer), the end views and the center item.
    private val contextualMenuViews by lazy { startContextualMenuViews().toMutableList() }

    /**
     * Returns the same mutable list the app bar reads, so callers see views added through
     * addContextualMenuView.
     */
    fun contextualMenuViews(): List<View> = contextualMenuViews

    /**
     * pos must lie in 0..size, as for MutableList.add; handleState passes the current size to
     * append at the end.
     */
    fun addContextualMenuView(pos: Int, view: View) = contextualMenuViews.add(pos, view)

    override fun topLeftMenuItems(): List<View> = contextualMenuViews

    /**
     * Builds fresh views on every call, unlike the start views, which are built once and then
     * kept.
     */
    override fun topEndMenuItems(): List<View> = endContextualMenuViews()

    override fun centerMenu(): ContextualMenuItem = centerContextualMenuItem
    private val distanceInterrupterViewModel: DistanceInterrupterViewModel by activityViewModels()

    private lateinit var binding: SwiperFragmentBinding

    /**
     * Registered at construction, as the Activity Result API requires. A successful boost purchase
     * reopens the boost selection dialog, and any other result is ignored.
     */
    private val boostSelectionRateCardResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult

        BoostSelectionDialog.show(parentFragmentManager)
    }

    private val powerBoostCardRateCardResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        // A false or missing purchaseSuccessfulParameter extra stops the dispatch.
        if (result.data?.getBooleanExtra("purchaseSuccessfulParameter", false) != false) {
            swiperViewModel.dispatch(SwiperAction.BoostPurchasedFromPowerBoostCard)
        }
    }

    private val rateCardResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        swiperViewModel.dispatch(SwiperAction.ReturnedFromBoostRateCard)
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult

        // launchWhenResumed holds the dispatch until the fragment is resumed, because results
        // arrive before onResume. A result without a keyUser parcel dispatches nothing.
        lifecycleScope.launchWhenResumed {
            val item = result.data?.getParcelableExtra<User>("keyUser") ?: return@launchWhenResumed
            swiperViewModel.dispatch(SwiperAction.PurchaseSuccessfulFromRateCard(item))
        }
    }

    /**
     * Same flow as rateCardResult but without the return notice; it is used for subscription and
     * missed-match rate cards.
     */
    private val subscriptionRateCardResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult

        lifecycleScope.launchWhenResumed {
            val item = result.data?.getParcelableExtra<User>("keyUser") ?: return@launchWhenResumed
            swiperViewModel.dispatch(SwiperAction.PurchaseSuccessfulFromRateCard(item))
        }
    }

    /**
     * On a completed SWLY ALC purchase, the returned user goes on as SendingFirstMessage once the
     * fragment is resumed.
     */
    private val swlyAlcRateCardResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult

        lifecycleScope.launchWhenResumed {
            val item = result.data?.getParcelableExtra<User>("keyUser") ?: return@launchWhenResumed
            swiperViewModel.dispatch(SwiperAction.SendingFirstMessage(item))
        }
    }

    /**
     * A sent note comes back with the user, who is dispatched as SendingNote once the fragment is
     * resumed.
     */
    private val sendNoteResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult

        lifecycleScope.launchWhenResumed {
            val item = result.data?.getParcelableExtra<User>("keyUser") ?: return@launchWhenResumed
            swiperViewModel.dispatch(SwiperAction.SendingNote(item))
        }
    }

    /**
     * Unlike the launchers above, the user may be null here and is passed on as is, without
     * waiting for resume.
     */
    private val notesIntroLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        val user = result.data?.getParcelableExtra<User>("user")
        swiperViewModel.dispatch(SwiperAction.ReturnedFromNotesInterstitial(user))
    }

    /**
     * Only a successful return reports that search preferences changed.
     */
    private val searchPreferencesResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        swiperViewModel.dispatch(SwiperAction.SearchPreferencesUpdated(true))
    }

    /**
     * Only a cancelled return counts as a dismissed match, and RESULT_OK does nothing here;
     * matchActivityResult follows the same rule.
     */
    private val gemMatchResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_CANCELED) {
            navViewModel.onMatchDismissed()
        }
    }

    private val matchActivityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_CANCELED) {
            navViewModel.onMatchDismissed()
        }
    }

    /**
     * Read at construction and again on every onResume, so a changed AdSettings interval applies
     * from the next resume.
     */
    private var adInterval: Long = AdSettings.getAdInterval()

    /**
     * Set once from the first SwiperConfigState.Loaded. Its isInitialized check is how
     * onCreateView, reloadSwiper and handleState tell whether the config has arrived.
     */
    private lateinit var swipeConfigItems: List<SwiperConfigItem>

    /**
     * Replaced by each value collected from retrievePortalInterstitials while portalsJob runs.
     */
    private var portals: Portals? = Portals()
    /**
     * Counts calls to maybeShowPortals and is compared for equality with portalsInterval.
     */
    private var portalsSwipeCount = 0
    private var portalsInterval = DEFAULT_PORTALS_SWIPE_INTERVAL
    /**
     * True from the moment showPortals starts until its coroutine ends, so a trigger in between is
     * ignored.
     */
    private var showPortalsProcessing = false
    /**
     * Kept so onResume can cancel the previous collector before starting another; showPortalsJob
     * and swlyTooltipJob are kept for the same reason.
     */
    private var portalsJob: Job? = null
    private var showPortalsJob: Job? = null
    private var swlyTooltipJob: Job? = null

    /**
     * Both callbacks reset the advertisement swipe count, so the next ad is due only after another
     * adInterval swipes. onSwipeStarted also moves the pager past the ad card at once instead of
     * waiting for the decision.
     */
    private val swipeableAdListener = object : DefaultSwipeAdListener() {
        override fun onSwipeStarted(swipeableAd: SwipeableAd) {
            swipeCountManager.resetAdvertisementCount()
            adManager?.onAdConsumed()
            binding.swiperPager.advancePastAd()
        }

        override fun onDecisionMade(swipeableAd: SwipeableAd, decision: SwipeDecision) {
            swipeCountManager.resetAdvertisementCount()
            adManager?.onAdConsumed()
        }
    }

    /**
     * Hands the rate-limit card to the pager with the default prompt behaviour.
     */
    private val swipeablePromptListener = object : DefaultSwipePromptListener<RateLimitCardViewModel>() {
    }

    /**
     * Reacts only to START_DIALOG, and shows the dialog only when no fragment with its tag is in
     * the child manager, so repeated emissions do not stack dialogs. The view model is told before
     * the dialog is shown.
     */
    private val distanceInterrupterDialogObserver = Observer<DistanceInterrupterAction> {
        if (it == DistanceInterrupterAction.START_DIALOG) {
            if (childFragmentManager.findFragmentByTag(DistanceInterrupterDialogFragment.getTag()) == null) {
                distanceInterrupterViewModel.onDialogShown()

                // show dialog
                val dialog = DistanceInterrupterDialogFragment.newInstance()
                dialog.show(
                    childFragmentManager,
                    DistanceInterrupterDialogFragment.getTag(),
                )
            }
        }
    }

    private val fabTouchListener: View.OnTouchListener = View.OnTouchListener { _, motionEvent ->
        // Forward the touch events to the SwiperPager while the primary card can handle a right swipe.
        if (binding.swiperPager.primaryCanHandleRightSwipe) {
            binding.swiperPager.forwardTouchEvent(motionEvent)
        }
        // Returning false leaves the event unconsumed, so the button still handles its own tap
        // after the pager has seen the same touch.
        return@OnTouchListener false
    }

    private fun onPersonalizeTooltipTapped() {
        swiperViewModel.dispatch(SwiperAction.PersonalizeTooltipTapped)
    }

    /**
     * Leaves out navViewModel, streaksToastsViewModel and distanceInterrupterViewModel; the last
     * one is observed by hand in onResume and onPause.
     */
    override fun getViewModels(): List<MviViewModel<*>> {
        return listOf(
            swiperConfigViewModel,
            swiperViewModel,
            swiperSuperLikesModalViewModel,
            rateLimitCardViewModel,
            tikTokVideosViewModel,
            surveyInterstitialViewModel,
            swlyAlcInterstitialViewModel,
            messageModerationViewModel,
        )
    }

    /**
     * Dismisses the toast only while it is on screen. With no toast view in the activity, nothing
     * happens.
     */
    fun hideRtnToast() {
        if (rtnToastView?.visibility == View.VISIBLE) {
            rtnToastView?.dismiss()
        }
    }

    /**
     * Needs swipeConfigItems to be set first, which handleState does just before calling this.
     * Reading mediaPlayer here creates the lazy player that the pager shares.
     */
    fun setUpSwiperPager() {
        binding.swiperPager.setUp(
            swiperViewModel,
            tikTokVideosViewModel,
            rateLimitCardViewModel,
            this,
            swipeConfigItems,
            mediaPlayer,
        )
    }

    /**
     * Super likes take the pager's own superLike path, and every other decision goes through
     * swipe.
     */
    fun makeDecision(decision: SwipeDecision) {
        if (decision == SwipeDecision.SUPER) {
            binding.swiperPager.superLike()
        } else {
            binding.swiperPager.swipe(decision)
        }
    }

    /**
     * Injects a card only when shouldShowAd reports a ready ad and createSwipeableAd gets one.
     * Otherwise shouldShowAd may only start a load or a prefetch.
     */
    fun maybeInjectAd() {
        if (shouldShowAd()) {
            createSwipeableAd()?.let { binding.swiperPager.injectAd(it) }
        }
    }

    /**
     * Also keeps both super-like tooltip layouts from appearing while the toggle card is in the
     * deck.
     */
    fun showDatingToggleCard() {
        binding.swiperPager.injectPrompt(createDatingTogglePrompt())
        binding.superLikeTooltipLayout.isAllowedToDisplay = false
        binding.superLikeTooltipLayoutNew.isAllowedToDisplay = false
    }

    fun showRateLimitCard() {
        val promptSwipeable = createRateLimitPrompt()
        binding.swiperPager.injectPrompt(promptSwipeable)
    }

    /**
     * Returns the settings button only when the contextual menu flag is on and Social is among the
     * search modes. Advanced filtering is marked enabled only when the feature is on and the
     * member is entitled. Uses requireContext, so it must run while the fragment is attached.
     */
    fun startContextualMenuViews(): List<View> {
        return if (FeatureFlags.ContextualMenu.isEnabled() &&
            appConfiguration.searchModes.value.contains(SearchMode.Social)
        ) {
            val template = SwiperSettingsItemBinding.inflate(LayoutInflater.from(requireContext()))
            template.isAdvancedFilteringEnabled = advancedFiltersAvailableUseCase.isFeatureEnabled() && advancedFiltersAvailableUseCase.isMemberEntitled()
            template.lifecycleOwner = this
            template.viewmodel = swiperViewModel
            listOf(template.root)
        } else {
            emptyList()
        }
    }

    /**
     * The counter rises on every call. Portals open only on the call that makes the counter equal
     * to portalsInterval (for example the 12th call with the default), and only if no portal is
     * being shown, both portal flags allow it and the portal list has at least one entry.
     */
    fun maybeShowPortals() {
        portalsSwipeCount++
        if (portalsSwipeCount == portalsInterval &&
            !showPortalsProcessing &&
            FeatureFlags.PortalsEnabled.isEnabled() &&
            FeatureFlag.Portals.getVariant(userIdProvider.getUserId()) == FeatureFlagValue.Portals
        ) {
            val surveys = portals?.portalList
            if (surveys != null && surveys.isNotEmpty()) {
                showPortalsProcessing = true
                showPortals()
            }
        }
    }

    /**
     * If the location service is refused, the host activity is finished. If it is granted, the
     * flow moves on to the permission prompt check.
     */
    fun onLocationPermissionResult(satisfied: Boolean) {
        if (satisfied) {
            showLocationPromptIfNeeded()
        } else {
            activity?.finish()
        }
    }

    /**
     * Offers the preferences view only when the contextual menu flag, the notes config state and
     * the notes flag are all true.
     */
    fun endContextualMenuViews(): List<View> {
        return if (FeatureFlags.ContextualMenu.isEnabled() &&
            appConfiguration.notesEnabledState().value &&
            FeatureFlags.NotesEnabled.isEnabled()
        ) {
            val template = NavPreferencesBinding.inflate(LayoutInflater.from(requireContext()))
            template.lifecycleOwner = this
            template.viewmodel = swiperViewModel
            listOf(template.root)
        } else {
            emptyList()
        }
    }

    /**
     * Ad injection runs before the portal counter increments. The distance check receives the
     * current primary user, and is skipped when no user is on top.
     */
    fun checkForInterrupters() {
        // inject an ad card if one is due
        maybeInjectAd()

        // Portals interruptor call
        maybeShowPortals()

        // hide the toast that is currently shown
        hideRtnToast()

        binding.swiperPager.primaryUser.value?.let {
            distanceInterrupterViewModel.onPrimaryUserChanged(it)
        }
    }

    /**
     * The user is stored first because the consent result returns later as
     * MessageModerationCommand.Done, which reads moderationUser.
     */
    fun checkModerationConsents(currentUser: User) {
        moderationUser = currentUser
        messageModerationViewModel.checkModerationConsents()
    }

    /**
     * Clears the first bomb timer among the contextual views; with none present, nothing happens.
     */
    fun clearAlcBombTimer() {
        this.contextualMenuViews().filterIsInstance<AlcBombView>().firstOrNull()?.clearTimer()
    }

    /**
     * Binds the toggle card to SwiperViewModel with a fresh default listener. The view is inflated
     * with the pager as parent but not attached, leaving insertion to injectPrompt.
     */
    fun createDatingTogglePrompt(): SwipeablePrompt<SwiperViewModel> {
        val promptSwipeable = SwipeablePrompt<SwiperViewModel>(this)
        val toggleBinding = DatingToggleBinding.inflate(LayoutInflater.from(context), binding.swiperPager, false)
        promptSwipeable.bind(
            SwiperCardBindingWrapper(toggleBinding),
            swiperViewModel,
            DefaultSwipePromptListener(),
        )
        return promptSwipeable
    }

    /**
     * Returns null when there is no ad manager or it hands out no ad; ad cards report to
     * swipeableAdListener.
     */
    fun createSwipeableAd(): SwipeableAd? {
        val ad = adManager?.nextAd()
        if (ad != null) {
            val swipeableAd = SwipeableAd()
            val inflate: AdItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.ad_item, binding.swiperPager, false)
            swipeableAd.bind(AdCardBindingWrapper(inflate), ad, swipeableAdListener)
            return swipeableAd
        }

        return null
    }

    /**
     * Binds the rate-limit card to the shared RateLimitCardViewModel, with swipeablePromptListener
     * as its listener.
     */
    fun createRateLimitPrompt(): SwipeablePrompt<RateLimitCardViewModel> {
        val promptSwipeable = SwipeablePrompt<RateLimitCardViewModel>(this)
        val inflate: RateLimitCardBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.rate_limit_card, binding.swiperPager, false)
        promptSwipeable.bind(
            RateLimitCardBindingWrapper(inflate),
            rateLimitCardViewModel,
            swipeablePromptListener,
        )
        return promptSwipeable
    }

    /**
     * Plays the swipe_right animation on the rewind button when a rewind is declined.
     */
    fun playRewindDeclinedAnimation() {
        val anim = AnimationUtils.loadAnimation(requireContext(), R.anim.swipe_right)
        binding.rewind.startAnimation(anim)
    }

    /**
     * With resetSwiper, the deck is emptied before the new items go in. Otherwise they are
     * appended after the cards already queued.
     */
    fun loadSwiperItems(swiperItems: List<CardController>, resetSwiper: Boolean) {
        if (resetSwiper) {
            binding.swiperPager.clear()
        }

        binding.swiperPager.addItems(swiperItems)
    }

    fun playRewind(user: User) {
        binding.swiperPager.playDecision(SwipeDecision.REWIND, user)
    }

    /**
     * Clears the deck, then reloads users if a non-empty config is known, or requests the config
     * again.
     */
    fun reloadSwiper() {
        binding.swiperPager.clear()

        if (this::swipeConfigItems.isInitialized && swipeConfigItems.isNotEmpty()) {
            swiperViewModel.loadUsers()
        } else {
            swiperConfigViewModel.loadSwiperConfig()
        }
    }

    /**
     * Decides from the advertisement swipe count and returns false whenever a prompt card is on
     * top. Example with adInterval 10: a count of 5 to 9 prefetches and returns false. A count of
     * 10 or more returns true if an ad is ready, and otherwise starts a load and returns false.
     */
    fun shouldShowAd(): Boolean {
        val swipeCount = swipeCountManager.getAdvertisementCount()
        var interstitialedNow = false

        if (!binding.swiperPager.isPrimaryPrompt()) {
            when {
                swipeCount >= adInterval -> {
                    val ready = adManager?.isAdReady() ?: false
                    if (ready) {
                        interstitialedNow = true
                    } else {
                        adManager?.loadAd()
                    }
                }
                (swipeCount + 5) >= adInterval -> adManager?.prefetchAd()
            }
        }

        return interstitialedNow
    }

    /**
     * Shown through a new transaction on the parent fragment manager, tagged with the dialog's own
     * TAG.
     */
    fun showBoostActiveDialog() {
        val dlg = BoostActiveDialogFragment()
        dlg.show(parentFragmentManager.beginTransaction(), BoostActiveDialogFragment.TAG)
    }

    fun showBoostInterstitial() {
        val dialogFragment = BoostProfileDialogFragment()
        dialogFragment.show(parentFragmentManager.beginTransaction(), BoostProfileDialogFragment.getTag())
    }

    /**
     * Matches the command by type, in order; the first matching branch runs, and an unmatched
     * command does nothing. Branches test SwiperCommand as well as connection, super-like,
     * rate-limit, survey, SWLY ALC, boost and moderation command types.
     */
    override fun handleCommand(command: MviCommand) {
        if (command is SwiperCommand.LoadAdvancedFilters) {
            // A short 100 ms auto transition animates the filter change when the command asks for
            // it.
            if (command.animateFilterChanges) {
                val sceneRoot = binding.root as ViewGroup
                TransitionManager.beginDelayedTransition(sceneRoot, androidx.transition.AutoTransition().setDuration(100L))
            }
            this.binding.advancedFilters = command.filters
        } else if (command is SwiperCommand.ShowPersonalizeTooltip) {
            // Anchors the tooltip under the icon of the first contextual view. With no contextual
            // views, or a host that is not a TooltipHost, no tooltip appears. Tapping the tooltip
            // dispatches PersonalizeTooltipTapped.
            this.contextualMenuViews().firstOrNull()?.findViewById<View>(R.id.item_icon_image)?.let {
                (activity as? GenericTooltip.TooltipHost)?.tooltip?.showBelow(
                    getString(R.string.prompts_exp3_tooltip_text),
                    PERSONAL_TOAST_MESSAGE_DURATION,
                    it,
                    R.style.tooltip_alert_style,
                ) { onPersonalizeTooltipTapped() }
            }
        } else if (command is SwiperCommand.ShowPriorityLikesDrawer) {
            activity?.supportFragmentManager?.let {
                PriorityLikesDialog.show(it)
            }
        } else if (command is SwiperCommand.LoadUsersIntoSwiper) {
            loadSwiperItems(command.swiperItems, command.resetSwiper)
        } else if (command is SwiperCommand.GoToFullScreenPhoto) {
            // Screenshot protection is passed as true only when the nav config asks for it; a
            // missing config counts as false.
            startActivity(
                PhotoActivity.createIntent(
                    requireContext(),
                    command.photoUrl,
                    navViewModel.navFlow.value?.config?.protectFromScreenshot == true,
                ),
            )
        } else if (command is SwiperCommand.GoToStickerDetails) {
            showStickerDetails(command)
        } else if (command is SwiperCommand.GoToTikTokVideo) {
            // A user must be on top to build the title; without one, the video is not opened.
            binding.swiperPager.primaryUser.value?.let { user ->
                val title = resources.getString(R.string.user_tiktok_videos, user.name)
                startActivity(TikTokWebActivity.newIntent(requireContext(), title, command.url))
            }
        } else if (command is SwiperCommand.ScrollToTop) {
            binding.swiperPager.scrollToTop()
        } else if (command is SwiperCommand.ReportUser) {
            val fm = requireActivity().supportFragmentManager
            // Only one report dialog at a time: a ReportUser arriving while one is shown is
            // skipped.
            if (fm.findFragmentByTag(ReportDialogFragment.TAG) == null) {
                ReportDialogFragment.newInstance(command.user.id, false).apply {
                    reportStream().subscribe(
                        object : io.reactivex.observers.DisposableObserver<Report>() {
                            override fun onComplete() {
                            }

                            // Each confirmed report becomes ReportConfirmed, with an empty
                            // tracking id when the user has none.
                            override fun onNext(report: Report) {
                                swiperViewModel.dispatch(
                                    SwiperAction.ReportConfirmed(
                                        report.userId,
                                        command.user.trackingId ?: "",
                                        report.concern.detail,
                                        report.concern.reportType,
                                    ),
                                )
                            }

                            override fun onError(e: Throwable) {
                            }
                        },
                    )
                }.show(fm, ReportDialogFragment.TAG)
            }
        } else if (command is SwiperCommand.ShowBoostInterstitial) {
            showBoostInterstitial()
        } else if (command is SwiperCommand.ShowRateCard) {
            // With pullUserFromPager, the rate card targets the user on top. When no user is on
            // top but a prompt is, the prompt is swiped away with YES instead of a card being
            // launched.
            if (command.pullUserFromPager) {
                binding.swiperPager.primaryUser.value?.let {
                    command.rateCardType.launch(
                        requireContext(),
                        command.source,
                        command.event,
                        rateCardResult,
                        it,
                    )
                } ?: run {
                    if (binding.swiperPager.isPrimaryPrompt()) {
                        makeDecision(SwipeDecision.YES)
                    }
                }
            } else {
                command.rateCardType.launch(
                    requireContext(),
                    command.source,
                    command.event,
                    rateCardResult,
                    command.user,
                )
            }
        } else if (command is SwiperCommand.ShowBoostActiveDialog) {
            showBoostActiveDialog()
        } else if (command is SwiperCommand.ShowSWLYPopup) {
            showSwlyPopup(command.fennoLia)
        } else if (command is SwiperCommand.ShowSubscriptions) {
            command.rateCardType.launch(
                requireContext(),
                command.source,
                command.event,
                subscriptionRateCardResult,
                command.user,
            )
        } else if (command is SwiperCommand.PlayVoicePrompt) {
            playVoicePrompt(command)
        } else if (command is SwiperCommand.PauseVoicePrompt) {
            pauseVoicePrompt()
        } else if (command is SwiperCommand.ResetVoicePrompt) {
            resetVoicePrompt()
        } else if (command is SwiperCommand.PlayRewindDeclined) {
            playRewindDeclinedAnimation()
        } else if (command is SwiperCommand.PlayRewind) {
            playRewind(command.user)
        } else if (command is SwiperCommand.ResetSwipe) {
            binding.swiperPager.resetSwipe(command.user)
        } else if (command is SwiperCommand.AttemptDecision) {
            // Example: SUPER with a user on top stays SUPER. SUPER on a prompt shows the intercept
            // and becomes YES. NO on a prompt swipes NO without the intercept. With no user,
            // prompt or interstitial on top, nothing is swiped.
            val swipeDecision = when {
                binding.swiperPager.primaryUser.value != null -> command.decision
                binding.swiperPager.isPrimaryPrompt() || binding.swiperPager.isPrimaryInterstitial() -> {
                    if (binding.swiperPager.isPrimaryPrompt() &&
                        command.decision != SwipeDecision.NO
                    ) {
                        binding.swiperIntercept.show()
                    }
                    if (command.decision == SwipeDecision.SUPER) SwipeDecision.YES else command.decision
                }
                else -> null
            }

            swipeDecision?.let { makeDecision(it) }
        } else if (command is SwiperCommand.ShowUserMatched) {
            // A missing theirSearchMode falls back to mySearchMode.
            showMatch(command.user, command.mySearchMode, command.theirSearchMode ?: command.mySearchMode)
        } else if (command is SwiperCommand.LoadAds) {
            adManager?.loadAds(command.selfUser)
        } else if (command is SwiperCommand.Error) {
            showErrorDialog()
        } else if (command is SwiperCommand.CheckForInterrupters) {
            checkForInterrupters()
        } else if (command is SwiperCommand.ShowBoostSummary) {
            val summaryFragment = BoostSummaryDialogFragment.newInstance(command.summary)
            summaryFragment.show(parentFragmentManager, "BoostSummaryDialogFragment")
        } else if (command is SwiperCommand.MaybeShowSuperLikesModal) {
            swiperSuperLikesModalViewModel.dispatch(SuperLikesModalAction.SwiperDecisionAttempted(command.data))
        } else if (command is SwiperCommand.InjectSurvey) {
            val survey = command.survey
            // Surveys marked to display in the swiper become a card in the deck; the others open
            // as a dialog.
            if (survey.surveyTemplate.displaysInSwiper) {
                binding.swiperPager
                    .injectSurvey(survey, surveyInterstitialViewModel, this)
            } else {
                showDialogSafely(
                    InterstitialFragment.newInstance(survey),
                    parentFragmentManager,
                    InterstitialFragment.TAG,
                )
            }
        } else if (command is ConnectionsOptionsCommand.ShowBlockConfirmation) {
            // Blocking happens only through the positive button; cancel just closes the dialog.
            AlertDialog.Builder(requireContext()).apply {
                val titleString = getString(R.string.block_confirmation_title, command.username)
                val messageString = getString(R.string.block_confirmation_body, command.username)
                setMessage(messageString).setTitle(titleString)
                setPositiveButton(R.string.block) { _, _ ->
                    swiperViewModel.dispatch(SwiperAction.ConfirmBlockTapped(command.userId))
                }
                setNegativeButton(android.R.string.cancel, null)
            }.create().show()
        } else if (command is ConnectionsOptionsCommand.CloseConnection) {
            binding.swiperPager.closeConnection(command.userId)
        } else if (command is ConnectionsOptionsCommand.ErrorBlocking) {
            showErrorDialog()
        } else if (command is ConnectionsOptionsCommand.ErrorReporting) {
            showErrorDialog()
        } else if (command is SuperLikesModalCommand.ShowSuperLikeModal) {
            val superLikesModalFragment = SuperLikesModalFragment2()
            superLikesModalFragment.show(
                this@SwiperFragment.parentFragmentManager,
                "SuperLikesModalFragment",
            )

            // Raises the stored presentation count by one after the modal is shown.
            with(prefs) {
                val preference = this
                val currentCount = preference.superLikesPresentationCount
                superLikesPresentationCount = currentCount + 1
                preference.superLikesPresentationCount
            }
        } else if (command is SuperLikesModalCommand.DoSwiperComplete) {
            swiperViewModel.dispatch(command.decision)
        } else if (command is RateLimitCardCommand.GoToPeopleMissedScreen) {
            startActivity(PeopleYouMissedActivity.createIntent(requireContext(), command.slowDatingReview))
        } else if (command is RateLimitCardCommand.GoToCommunitiesExperience) {
            navViewModel.navigateToMenuItem(NavOption.Communities.id, requireActivity())
        } else if (command is SurveyInterstitialCommand.LaunchBrowser) {
            startActivity(Intent(Intent.ACTION_VIEW, command.uri))
        } else if (command is SurveyInterstitialCommand.NavigateToTab) {
            // Resolution order: the nav menu id through the nav option resolver, then an intent
            // factory built from the CTA, then the main option as the last fallback.
            val navOption: Any = command.ctaAction.navMenuId?.let {
                AppBehaviorProvider
                    .getNavOptionResolver()
                    .findNavItem(it)?.menuId
            } ?: NavigationIntentFactory.from(command.ctaAction) ?: NavOption.MainOption

            // An intent factory opens its own activity. A nav option switches tab with
            // sourceOrigin set to Interstitial.
            if (navOption is IntentFactory2) {
                startActivity(
                    navOption
                        .createIntent(requireContext()),
                )
            } else {
                val extras = Bundle().apply {
                    putString("sourceOrigin", "Interstitial")
                }
                navViewModel.navigateToMenuItem(
                    (navOption as NavOption).id,
                    requireActivity(),
                    extraData = extras,
                )
            }
        } else if (command is SurveyInterstitialCommand.Dismiss) { // no-op
        } else if (command is SwiperCommand.InjectSwlyAlcInterstitial) {
            binding.swiperPager.injectSwlyAlcInterstitial(
                requireActivity(),
                swlyAlcInterstitialViewModel,
                viewLifecycleOwner,
                command.rateCard,
                swlyAlcRepository,
            )
        } else if (command is SwlyALCInterstitialCommand.OpenChest) {
            // After the carousel opens, the pager swipes the interstitial away with YES once
            // DELAYED_ANIMATION_TIME, 2000 ms, has passed.
            SwlyCarouselActivity.start(
                requireActivity(),
                command.users,
                swiperViewModel.searchMode.value ?: SearchMode.defaultMode(),
            )
            binding.swiperPager.postDelayed({ binding.swiperPager.swipe(SwipeDecision.YES) }, DELAYED_ANIMATION_TIME)
        } else if (command is SwlyALCInterstitialCommand.Dismiss) {
            // Dismissal clears the interstitial with a NO swipe. An error does the same, but only
            // after the error dialog's button is pressed.
            binding.swiperPager.swipe(SwipeDecision.NO)
        } else if (command is SwlyALCInterstitialCommand.ShowError) {
            showErrorDialog { binding.swiperPager.swipe(SwipeDecision.NO) }
        } else if (command is SwiperCommand.ShowPowerBoostCard) {
            binding.swiperPager
                .showPowerBoostCard(
                    command.showNow,
                    command.model,
                    { swiperViewModel.dispatch(SwiperAction.ActivatePowerBoostTapped) },
                    { swiperViewModel.dispatch(SwiperAction.DismissPowerBoostTapped) },
                )
        } else if (command is SwiperCommand.DismissPowerBoostCard) {
            binding.swiperPager.dismissPowerBoostCard()
        } else if (command is SwiperCommand.ShowRateCardFromPowerBoostCard) {
            // The power boost card is swiped away first, and the boost rate card opens from
            // onComplete.
            binding.swiperPager.swipe(SwipeDecision.NO, onComplete = {
                RateCardType.BoostType.launch(
                    requireActivity(),
                    SourceOrigin.SWIPER_CARD,
                    SourceEvent.BOOST_CTA,
                    powerBoostCardRateCardResult,
                )
            })
        } else if (command is SwiperCommand.AddYourOwnPrompt) {
            trackEvent(AnalyticsEventType.PROMPTS_BANNER_ADD_PROMPT_TAPPED)
            // A voice prompt with only null fields and zero is handed to the prompt selection
            // screen.
            val prompt = VoicePrompt(null, 0, null, null, null, null)
            val intent = SelectPromptActivity.createVoicePromptIntent(requireContext(), prompt, null)
            startActivity(intent)
        } else if (command is SwiperCommand.ShowMissedMatchToast) {
            // The activity is captured now because the toast may be tapped after the fragment has
            // detached.
            val tierContext = requireActivity()
            rtnToastView?.showToastContent(
                lifecycleScope,
                ToastSource.MissedMatch,
                command.message,
                getString(R.string.view),
                R.drawable.ic_super_likes_icon,
                command.image,
                null,
                appConfiguration.missedMatchCoolDown.value,
                {
                    // If the fragment is no longer added when the toast is tapped, no result
                    // launcher is passed.
                    val launcher = if (isAdded) subscriptionRateCardResult else null
                    trackEvent(AnalyticsEventType.TAPPED_MISSED_MATCH_TOAST)
                    RateCardType.TierTwoType.launch(
                        tierContext,
                        SourceOrigin.MISSED_MATCH,
                        SourceEvent.MISSED_MATCH_TOAST,
                        launcher,
                        command.missedMatchUser,
                    )
                },
            )
            // The displayed event is tracked right after the toast is requested.
            trackEvent(AnalyticsEventType.DISPLAYED_MISSED_MATCH_TOAST)
        } else if (command is SwiperCommand.HideMissedMatchToast) {
            rtnToastView?.dismissIfSource(ToastSource.MissedMatch)
        } else if (command is SwiperCommand.OpenSwiperSettingsActivity) {
            searchPreferencesResult.launch(
                SettingsActivity.createIntent(
                    requireContext(),
                    false,
                    getString(R.string.menu_filters),
                    false,
                ),
            )
        } else if (command is SwlyALCInterstitialCommand.ShowFullScreenAlcRateCard) {
            val rateCardIntent = SwlyAlcRateCardActivity.newIntent(
                requireActivity(),
                command.swlyAlcModel,
            )
            (swiperViewModel.searchMode.value ?: SearchMode.defaultMode()).putInto(rateCardIntent)
            swlyAlcRateCardResult.launch(rateCardIntent)
        } else if (command is SwlyALCInterstitialCommand.ClearTimer) {
            clearAlcBombTimer()
        } else if (command is SwiperCommand.ShowCrossSellModal) {
            showCrossSellModal()
        } else if (command is SwiperCommand.ShowDatingIntentPopup) {
            val parameters = HashMap<String, String>().apply {
                this["sourceOrigin"] = TAG
            }
            eventTrackingManager.dispatchEvent(
                AnalyticsEventBuilder()
                    .setEventType("DATING_INTENT_REVEALED")
                    .setEventData(parameters)
                    .build(),
            )
            IntentHostFragment.show(parentFragmentManager)
        } else if (command is SwiperCommand.SendNote) {
            sendNoteResult.launch(
                SendNoteActivity.createIntent(
                    context = requireContext(),
                    user = command.user,
                ),
            )
            // Applies an enter transition to the launched screen with no exit animation.
            activity?.overridePendingTransition(2130772068, 0)
        } else if (command is SwiperCommand.ShowNotesIntro) {
            notesIntroLauncher.launch(
                NotesIntroInterstitialActivity.newIntent(
                    context = requireContext(),
                    connectionAboutToAccept = command.user,
                ),
            )
        } else if (command is SwiperCommand.RevealUserDatingIntents) {
            reloadSwiper()
        } else if (command is SwiperCommand.ShowNotesRateCard) {
            // The result listener is registered before the card is shown so its rateCardResult is
            // caught. A returned keyUser is dispatched as a purchase once the fragment is resumed.
            setFragmentResultListener("rateCardResult") { _, bundle ->
                bundle.getParcelable<User>("keyUser")?.let {
                    lifecycleScope.launchWhenResumed {
                        swiperViewModel.dispatch(SwiperAction.PurchaseSuccessfulFromRateCard(it))
                    }
                }
            }
            GemRateCardFragment.show(
                parentFragmentManager,
                command.rateCard,
                SourceOrigin.MAIN,
                SourceEvent.NOTES_SWIPER_BUTTON_TAPPED,
                command.user,
            )
        } else if (command is SwiperCommand.ShowNotesRateCardError) {
            showErrorDialog()
        } else if (command is SwiperCommand.ShowBoostOptions) {
            BoostSelectionDialog.show(
                command.source,
                parentFragmentManager,
                DialogEvents(),
            )
        } else if (command is BoostSelectionCommand.DisplayRateCard) {
            RateCardType.BoostType.launch(
                requireContext(),
                SourceOrigin.MAIN,
                SourceEvent.BOOST_DRAWER,
                boostSelectionRateCardResult,
            )
        } else if (command is SwiperCommand.CheckModerationConsents) {
            checkModerationConsents(command.currentUser)
        } else if (command is MessageModerationCommand.Show) {
            MessageModerationDialog.show(parentFragmentManager)
        } else if (command is MessageModerationCommand.Done) {
            // Notes handling proceeds only when the command asks for it and
            // checkModerationConsents has stored a user.
            if (command.shouldFinishHandling) {
                moderationUser?.let { swiperViewModel.dispatch(SwiperAction.ProceedToHandleNotes(it)) }
            }
        }
    }

    /**
     * Only the first Loaded state sets up the pager and loads users with the config's csiIndexes.
     * Later Loaded states are ignored because swipeConfigItems is already set.
     */
    override fun handleState(state: MviState) {
        if (state is SwiperConfigState.Loaded) {
            if (!this::swipeConfigItems.isInitialized) {
                swipeConfigItems = state.configItems
                setUpSwiperPager()
                swiperViewModel.loadUsers(csiIndexes = state.csiIndexes)
            }
        } else if (state is SwiperState.SwiperItemsLoaded) {
            rateLimitCardViewModel.onSwiperItemsLoaded()
        } else if (state is SwiperState.UpdateRewindBoostState) {
            // Reloads when the pager asks for it; otherwise a pager with no children shows its
            // empty state.
            when {
                binding.swiperPager.shouldReload() -> swiperViewModel.loadUsers()
                !binding.swiperPager.shouldReload() && binding.swiperPager.childCount == 0 -> binding.swiperPager.showEmptyState()
            }
        } else if (state is SwiperState.RateLimitReached) {
            rateLimitCardViewModel.onRateLimitReached(state.datingDetails)
        } else if (state is SwiperState.LockedToggleType) {
            showDatingToggleCard()
        } else if (state is RateLimitCardState.SlowdownReached) {
            showRateLimitCard()
        } else if (state is RateLimitCardState.SlowdatingRemoved) {
            reloadSwiper()
        } else if (state is SwiperState.Loading) {
            binding.swiperPager.clear()
        } else if (state is SwlyALCInterstitialState.ShowBombTimer) {
            // At most one bomb timer exists: a repeated ShowBombTimer state returns early.
            if (contextualMenuViews().filterIsInstance<AlcBombView>().firstOrNull() != null) return

            AlcBombView(requireContext())
                .apply {
                    // Sits closer under existing contextual views, or uses the row offset when it
                    // is the first one.
                    val bottomMargin = if (contextualMenuViews().isNotEmpty()) {
                        this@SwiperFragment.resources.getDimensionPixelSize(R.dimen.default_margin_small)
                    } else {
                        this@SwiperFragment.resources.getDimensionPixelSize(R.dimen.contextual_menu_row_offset)
                    }
                    this.start(
                        state.endDate,
                        swlyAlcInterstitialViewModel,
                        this@SwiperFragment,
                        bottomMargin,
                    )
                    // Appended at the end of the shared list; the host then attaches the top-left
                    // menu again so the new view appears.
                    addContextualMenuView(contextualMenuViews().size, this)
                    (activity as? ContextualMenuHost)?.attachTopLeftMenu(this@SwiperFragment)
                }
        }
    }

    /**
     * Ref.ObjectRef lets the dismiss callback reach the dialog that the same call creates. When
     * showPierToPierModal returns null, nothing is shown.
     */
    fun showCrossSellModal() {
        val dlg: Ref.ObjectRef<DialogFragment?> = Ref.ObjectRef()
        dlg.element = swiperViewModel.showPierToPierModal(requireContext()) {
            dlg.element?.dismiss()
            swiperViewModel.dispatch(SwiperAction.CrossSellModalDismissed)
        }
        dlg.element?.show(parentFragmentManager, null)
    }

    /**
     * Looked up in the activity on every access. Null when the fragment is detached or the
     * activity has no toast view.
     */
    val rtnToastView
        get() = activity?.findViewById<RtnToastView>(R.id.toast)

    /**
     * The plain match screen is used only when the app behaviour does not use the gem match screen
     * and either Social is a search mode or the match screen is on by default. Every other case
     * opens the gem match screen, flagged as a gem match when the user has been noted. A missing
     * thumbnail is passed as an empty string.
     */
    fun showMatch(user: User, mySearchMode: SearchMode, theirSearchMode: SearchMode) {
        val behavior = AppBehaviorProvider.getAppBehavior()

        if ((!behavior.usesGemMatchScreen() &&
                appConfiguration.searchModes.value.contains(SearchMode.Social)) ||
            (!behavior.usesGemMatchScreen() && behavior.isMatchScreenDefaultOn())
        ) {
            MatchActivity.createIntent(
                requireContext(),
                user.thumbnail ?: "",
                mySearchMode,
                theirSearchMode,
                user,
            ).let { matchActivityResult.launch(it) }
        } else {
            gemMatchResult.launch(
                GemMatchActivity.createIntent(
                    context = requireContext(),
                    user = user,
                    isGemMatch = notesHelper.isUserNoted(user),
                ),
            )
        }
    }

    /**
     * Reuses the existing binding when the view is created again, so the pager and its cards
     * survive the view being torn down. The config is requested only while none has arrived.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return if (this::binding.isInitialized) {
            binding.root
        } else {
            binding = SwiperFragmentBinding.inflate(inflater, container, false)
                .also {
                    // Bound to the activity lifecycle rather than the view lifecycle, matching the
                    // binding that is kept across views.
                    it.lifecycleOwner = requireActivity()
                    it.viewModel = swiperViewModel
                    it.rateLimitCardViewModel = rateLimitCardViewModel
                    it.advancedFilters = persistentListOf()
                }

            if (!this::swipeConfigItems.isInitialized) {
                swiperConfigViewModel.loadSwiperConfig()
            }

            binding.root
        }
    }

    /**
     * Releases the ad manager, the pager and the media player here, once per fragment instance,
     * because the binding outlives single views.
     */
    override fun onDestroy() {
        adManager?.destroy()
        adManager = null

        binding.swiperPager.release()
        mediaPlayer.release()

        super.onDestroy()
    }

    /**
     * Dismisses a shown location dialog, stops voice playback and removes the distance observer
     * that onResume adds, so each resume holds one registration.
     */
    override fun onPause() {
        super.onPause()

        locationDialog?.let {
            it.dismiss()
            locationDialog = null
        }

        resetVoicePrompt()

        swipeCountManager.setUserId()
        distanceInterrupterViewModel.distanceInterrupterDialogCommand.removeObserver(distanceInterrupterDialogObserver)
    }

    /**
     * Pending reload flags are consumed before the location check. Older portal and primary-user
     * jobs are cancelled before new ones start, and ViewResumed is dispatched after the contextual
     * menu bindings are set.
     */
    @SuppressLint("MissingPermission")
    override fun onResume() {
        super.onResume()

        swiperViewModel.dispatch(SwiperAction.EnableCrossSell)
        swiperViewModel.consumePushNotificationIntent(activity?.intent)

        if (PromptRefreshState.forceReload) {
            reloadSwiper()
            // Cleared after the reload so one request triggers one reload.
            PromptRefreshState.forceReload = false
        }

        if (PromptRefreshState.shouldRefreshAddPromptBanner) {
            PromptRefreshState.shouldRefreshAddPromptBanner = false
            binding.swiperPager.refresh()
        }

        checkLocationPermission()

        adInterval = AdSettings.getAdInterval()

        portalsJob?.cancel()
        if (FeatureFlags.PortalsEnabled.isEnabled() &&
            FeatureFlag.Portals.getVariant(userIdProvider.getUserId()) == FeatureFlagValue.Portals
        ) {
            val portalsFlow = retrievePortalInterstitials.portals
            portalsJob = lifecycleScope.launch {
                portalsFlow.collect { portals = it }
            }
            lifecycleScope.launch {
                // Waits for the first location state that carries a location, then passes its
                // coordinates to the portal source.
                val locationResult = locationClient.locationState.first { it.location != null }
                val location = locationResult.location
                if (location != null) {
                    retrievePortalInterstitials.updateLocation(
                        LocationModel(location.latitude, location.longitude),
                    )
                }
            }
        }
        // Paired with removeObserver in onPause.
        distanceInterrupterViewModel.distanceInterrupterDialogCommand.observe(viewLifecycleOwner, distanceInterrupterDialogObserver)

        rateLimitCardViewModel.refresh()

        binding.fabSuperLikeNew.setOnTouchListener(fabTouchListener)
        binding.fabYesNew.setOnTouchListener(fabTouchListener)

        if (SelfUserUpdateTracker.getInstance().hasPendingUpdate()) {
            swiperViewModel.dispatch(SwiperAction.UpdateSelf)
        }

        swlyTooltipJob?.cancel()

        val primaryUser = binding.swiperPager.primaryUser
        // On each new primary user, the SWLY ALC view model learns the top card type, and
        // isUserCard is set true only for user cards.
        swlyTooltipJob = lifecycleScope.launch {
            primaryUser.collect {
                swlyAlcInterstitialViewModel.onPrimaryCardChanged(binding.swiperPager.primaryCardType())
                binding.isUserCard = binding.swiperPager.primaryCardType() == cards.CardType.User
            }
        }

        binding.swiperYuzuTutorial.setOnClickListener {
            // track event
            AnalyticsTracker.trackEvent(
                TAG,
                AnalyticsEventType.TUTORIAL_COMPLETED,
            )

            // Remember that the tutorial was seen
            prefs.isSwiperYuzuTutorialShown = true

            // Hide the Tutorial
            binding.swiperYuzuTutorial.visibility = View.GONE
        }
        binding.swiperYuzuTutorial.bringToFront()
        binding.swiperYuzuTutorial.elevation = 50f

        binding.fabYuzuNotesContextualContainer.translationZ = 60f

        // The notes contextual layout needs the contextual menu flag, app behaviour permission,
        // the notes flag and the notes config. The general contextual layout applies only when the
        // notes layout is off. The bottom bar notes icon shows only when both layouts are off and
        // the send-note button is visible.
        binding.contextualMenusNotesYuzuEnabled =
            FeatureFlags.ContextualMenu.isEnabled() &&
            !!AppBehaviorProvider.getAppBehavior().shouldShowContextualOptions() &&
            FeatureFlags.NotesEnabled.isEnabled() &&
            appConfiguration.notesEnabledState().value

        binding.contextualMenusEnabled =
            FeatureFlags.ContextualMenu.isEnabled() &&
            !!AppBehaviorProvider.getAppBehavior().shouldShowContextualOptions() &&
            binding.contextualMenusNotesYuzuEnabled == false

        binding.notesIconBottomBarVisibile =
            binding.contextualMenusNotesYuzuEnabled == false &&
            binding.contextualMenusEnabled == false &&
            (swiperViewModel.state.value as SwiperState).sendNoteButtonVisibility ==
            View.VISIBLE

        swiperViewModel.dispatch(SwiperAction.ViewResumed)

        // Reports the current top card right away, since the collector above only fires on new
        // primary users.
        swlyAlcInterstitialViewModel.onPrimaryCardChanged(binding.swiperPager.primaryCardType())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Created once per fragment instance; a later view recreation keeps the existing manager.
        if (this.adManager == null) {
            adManager = adManagerFactory.create(requireContext())
        }
    }

    fun showSwlyPopup(fennoLia: PopularUsers) {
        // Shown only with more than two popular users, that is three or more, while the fragment
        // is attached, through showOnce with a fixed tag.
        if (
            fennoLia.size > 2 &&
            isAdded
        ) {
            showOnce(
                SwlyPopupDialog.newInstance(fennoLia),
                childFragmentManager,
                "SwlyPopupFragment",
            )
        }
    }

    /**
     * Shows only the first portal, with the shared additional info, then clears
     * showPortalsProcessing even when the list turned out empty.
     */
    fun showPortals() {
        showPortalsJob?.cancel()
        showPortalsJob = lifecycleScope.launch {
            val additionalInfo = portals?.portalsAdditionalInfo
            portals?.portalList?.firstOrNull()?.let { contest ->
                showDialogSafely(
                    InterstitialFragment.newPortalInstance(contest, additionalInfo),
                    parentFragmentManager,
                    InterstitialFragment.TAG,
                )
            }
            showPortalsProcessing = false
        }
    }

    fun checkLocationPermission() {
        // Suspends on the location service request and passes its outcome to
        // onLocationPermissionResult.
        lifecycleScope.launch {
            val satisfied = locationClient.requestLocationService(requireActivity())
            onLocationPermissionResult(satisfied)
        }
    }

    /**
     * Does nothing unless a source is loaded. Afterwards, playVoicePrompt prepares the player from
     * scratch.
     */
    private fun resetVoicePrompt() {
        currentMediaSource?.let {
            mediaPlayer.stop()
            mediaPlayer.reset()
            currentMediaSource = null
        }
    }

    private fun trackEvent(eventType: AnalyticsEventType) {
        eventTrackingManager.dispatchEvent(AnalyticsEventBuilder().setEventType(eventType.name).build())
    }

    /**
     * onDismiss runs only through the positive button; the default does nothing.
     */
    private fun showErrorDialog(onDismiss: () -> Unit = {}) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage(getString(2131952454)).setTitle(2131952456)
        builder.setPositiveButton(2131952367) { _, _ -> onDismiss() }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Set when app settings are opened for location, so the next check that finds permission
     * records LOCATION_GRANTED once.
     */
    private var mLocationPermInProgress = false
    private var moderationUser: User? = null
    /**
     * Non-null while the player holds a prepared source; playVoicePrompt and resetVoicePrompt
     * treat it as the loaded flag.
     */
    private var currentMediaSource: String? = null
    /**
     * Created on first use and shared with the pager through setUpSwiperPager.
     */
    private val mediaPlayer: MediaPlayer by lazy { MediaPlayer() }
    private var locationDialog: AlertDialog? = null

    private fun pauseVoicePrompt() {
        mediaPlayer.pause()
    }

    /**
     * The first call sets the source and prepares the player. Once prepared, it seeks to
     * command.progress and hooks completion to run onComplete and then reset. Later calls while a
     * source is loaded just resume. A failed prepare logs the error, resets the player and returns
     * without playing or recording the source.
     */
    private fun playVoicePrompt(command: SwiperCommand.PlayVoicePrompt) {
        // prepare the player only when nothing is loaded yet
        if (currentMediaSource == null) {
            try {
                mediaPlayer.setDataSource(command.source)
                mediaPlayer.setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .build(),
                )
                mediaPlayer.setOnPreparedListener { mp ->
                    mp.setOnCompletionListener {
                        command.onComplete?.invoke()
                        resetVoicePrompt()
                    }
                    mp.seekTo(command.progress)
                }
                mediaPlayer.prepare()
            } catch (e: java.io.IOException) {
                Logger.error(TAG, e, e.message ?: "")
                mediaPlayer.reset()
                return
            }
            currentMediaSource = command.source
        }

        try {
            mediaPlayer.start()
        } catch (e: java.io.IOException) {
            Logger.error(TAG, e, e.message ?: "")
        }
    }

    /**
     * The flag is set before the launch so it is on when the user returns. A failure to open
     * settings is logged.
     */
    private fun openAppSettings() {
        try {
            mLocationPermInProgress = true
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", activity?.packageName, null)
            startActivity(intent)
        } catch (e: Exception) {
            Logger.error("SwipeApplication", e, e.message ?: "")
        }
    }

    private fun showLocationPromptIfNeeded() {
        // Without permission, tracks the prompt and shows a dialog whose actions open app settings
        // or log out. With permission after a settings trip, tracks the grant and clears the flag.
        // A null context skips the prompt.
        if (context?.let { !locationClient.hasLocationPermission(it) } == true) {
            AnalyticsTracker.trackEvent(TAG, AnalyticsEventType.LOCATION_PROMPT)

            locationDialog = LocationDialogs.show(
                requireContext(),
                { openAppSettings() },
                { (activity as? BaseSwipeActivity)?.logout() },
            )
        } else if (mLocationPermInProgress) {
            mLocationPermInProgress = false
            AnalyticsTracker.trackEvent(TAG, AnalyticsEventType.LOCATION_GRANTED)
        }
    }

    private fun showStickerDetails(command: SwiperCommand.GoToStickerDetails) {
        // Uses only the user's first sticker; with none, nothing opens. isMySticker compares
        // sticker ids, and hasAnyStickers checks for any own sticker of type 1.
        command.user.userStickers?.firstOrNull()?.let { sticker ->
            val selfHasSticker = command.me.userStickers?.any { it.id == sticker.id } ?: false
            val selfHasSelfieRate = command.me.userStickers?.any { it.type == 1 } ?: false

            startActivity(
                StickerDetailsActivity.createIntent(
                    context = requireContext(),
                    sticker = sticker,
                    isMySticker = selfHasSticker,
                    hasAnyStickers = selfHasSelfieRate,
                    isFromSwiper = true,
                    searchMode = swiperViewModel.searchMode.value,
                    user = command.user,
                ),
            )
        }
    }

    private inner class ContextualItem : ContextualMenuItem

    private inner class DialogEvents : BoostSelectionDialog.Listener

    companion object {
        private const val AD_SWIPE_PREFETCH = 5

        const val FRAGMENT_TAG = "SwipeFragment"

        const val SWIPED_USER_ID = "SWIPED_USER_ID"
        /**
         * Display time in milliseconds for the personalize tooltip.
         */
        private const val PERSONAL_TOAST_MESSAGE_DURATION = 3000

        const val SWLY_POPUP = "SWLYv3"

        /**
         * Number of maybeShowPortals calls before portals may appear.
         */
        private const val DEFAULT_PORTALS_SWIPE_INTERVAL = 12

        fun newInstance(): SwiperFragment {
            return SwiperFragment()
        }

        // Delay before the pager swipes on after the chest has been opened
        const val DELAYED_ANIMATION_TIME: Long = 2000
    }
}
