/*
 * Hosts the main screen: it swaps the current tab's fragment into a container, keeps the top and
 * bottom nav bars and contextual menus in step with that fragment, and layers toasts, tooltips,
 * selfie-verification dialogs and a chain of interstitials on top. Navigation starts at
 * navViewModel.navFlow, collected from onCreate, and goes into applyNavState, which commits a
 * fragment replace and rebuilds the menus once the commit runs. onResume starts the foreground
 * listeners: balances, selfie commands, profile tooltip commands and the distance toast observer.
 * onPause cancels or removes them again. Interstitials run one at a time through
 * showInterstitials: onResume starts a launch pass, and each dismissal reported to
 * onInterstitialDismissed asks for the next one.
 */
package com.aa.swipe.main

import android.animation.Animator
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.NotificationCompat
import androidx.core.view.children
import androidx.core.view.doOnLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.aa.swipe.R
import com.aa.swipe.ads.SwipeCountManager
import com.aa.swipe.analytics.trackers.appsFlyer.RetentionTrackerViewModel
import com.aa.swipe.api.config.RemoteConfigViewModel
import com.aa.swipe.billing.client.BillingClient
import com.aa.swipe.core.BaseSwipeActivity
import com.aa.swipe.core.ScreenshotProtection
import com.aa.swipe.core.configuration.AppBehaviorProvider
import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.elvodex.databinding.MainNavBinding
import com.aa.swipe.firebase.fcm.FcmRegistrationViewModel
import com.elvodex.interstitial.DismissibleInterstitial
import com.elvodex.interstitial.EvaluationType
import com.elvodex.interstitial.InterstitialHelper
import com.elvodex.interstitial.InterstitialHost
import com.elvodex.interstitial.InterstitialTags
import com.elvodex.interstitial.InterstitialResult
import com.elvodex.interstitial.InterstitialType
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.nav.NavFlowState
import com.aa.swipe.nav.NavViewModel
import com.aa.swipe.nav.config.NavConfigProvider
import com.aa.swipe.nav.option.NavOption
import com.aa.swipe.network.domains.counts.provider.CountsProvider
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import com.aa.swipe.rtn.RtnEvent
import com.aa.swipe.selfie.capture.view.CaptureSelfieVerificationActivity
import com.aa.swipe.selfie.interstitial.model.SelfieVerificationInterstitialCommand
import com.aa.swipe.selfie.interstitial.view.SelfieInterstitialDialogFactory
import com.aa.swipe.selfie.interstitial.viewmodel.SelfieInterstitialViewModel
import com.aa.swipe.selfie.status.model.SelfieVerificationStatusCommand
import com.aa.swipe.selfie.status.viewmodel.SelfieVerificationStatusViewModel
import com.aa.swipe.streaks.toasts.model.StreaksToastsAction
import com.aa.swipe.streaks.toasts.model.StreaksToastsCommand
import com.aa.swipe.streaks.toasts.model.StreaksToastsState
import com.aa.swipe.streaks.toasts.view.StreaksToastAdapter
import com.aa.swipe.streaks.toasts.viewmodel.StreaksToastsViewModel
import com.aa.swipe.swiper.model.SwiperAction
import com.aa.swipe.swiper.viewmodel.SwiperViewModel
import com.aa.swipe.swly.LikesCountFormatter
import com.aa.swipe.tiktok.tooltip.model.TikTokTooltipAction
import com.aa.swipe.tiktok.tooltip.viewmodel.TikTokTooltipViewModel
import com.aa.swipe.ui.GenericTooltip
import com.aa.swipe.ui.animation.AnimationEndListener
import com.aa.swipe.user.BoostTimerViewModel
import com.aa.swipe.analytics.util.UserPreferenceStore
import communities.CommunitiesNavigationFacade
import consumable.ConsumableType
import contextmenu.ContextualMenuHost
import contextmenu.ContextualMenuProvider
import dagger.hilt.android.AndroidEntryPoint
import distance.DistanceInterrupterAction
import com.facetec.sdk.FaceTecSDK
import selfiedialog.SelfieFailedDialogFactory
import com.aa.swipe.distance.interrupter.viewmodel.DistanceInterrupterViewModel
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import navhost.NavBarHost
import settings.SettingType
import kotlinx.coroutines.flow.filterNotNull
import tracking.AnalyticsEventType
import events.AnalyticsEventBuilder

/**
 * Acts as nav bar host, tooltip host, interstitial host and contextual menu host at once, so
 * fragments and helpers reach the bars, the tooltip and the interstitial callbacks through this
 * one instance.
 */
@AndroidEntryPoint
class MainActivity : BaseSwipeActivity(), NavBarHost<MainActivity>, GenericTooltip.TooltipHost, InterstitialHost,
    ContextualMenuHost {

    /**
     * Flags such as lastSeenTrackingEnabled, whoLikedYouTooltipEnabled and
     * whoLikedYouTooltipMinLikes are read through .value at the moment of each check, so a changed
     * value takes effect on the next call.
     */
    @Inject lateinit var appConfiguration: AppConfiguration

    /**
     * Only used to restore purchases on resume, and only when no rating card is present.
     */
    @Inject lateinit var billingClient: BillingClient

    @Inject lateinit var communitiesNavigation: CommunitiesNavigationFacade

    /**
     * Decides which interstitial, if any, comes next in a pass; see showInterstitials.
     */
    @Inject lateinit var determineInterstitialHelper: InterstitialHelper

    @Inject lateinit var navConfigProvider: NavConfigProvider

    /**
     * Holds the first-launch, last-seen and tooltip timestamps; a stored 0 is treated as not yet
     * recorded.
     */
    @Inject lateinit var prefs: UserPreferenceStore

    @Inject lateinit var profileRepo: ProfileRepository

    @Inject lateinit var swipeCountManager: SwipeCountManager

    @Inject lateinit var userSettingsManager: UserSettingsManager

    /**
     * Supplies the likes count that gates the who-liked-you tooltip and is snapshotted when it is
     * tapped.
     */
    @Inject lateinit var affinityCountsProvider: CountsProvider

    private var user: User? = null
    private var swlyCountDisposable: io.reactivex.disposables.Disposable? = null
    /**
     * Likes count captured on the last tooltip tap; trackSwlyEvent reports this value, so a
     * presented event sent before any tap carries 0.
     */
    private var swlyLikeCount: Int = 0
    /**
     * Lazy, so the first access in onCreate inflates main_nav and sets it as the content view;
     * every later view lookup goes through this same binding.
     */
    private val binding: MainNavBinding by lazy {
        DataBindingUtil.setContentView<MainNavBinding>(this, R.layout.main_nav)
    }
    private val distanceInterrupterViewModel by viewModels<DistanceInterrupterViewModel>()
    private val fcmViewModel by viewModels<FcmRegistrationViewModel>()
    private val navViewModel by viewModels<NavViewModel>()
    private val remoteConfigViewModel by viewModels<RemoteConfigViewModel>()
    private val d7RetainedViewModel by viewModels<RetentionTrackerViewModel>()
    private val tiktokTooltipViewModel by viewModels<TikTokTooltipViewModel>()
    private val streaksToastsViewModel by viewModels<StreaksToastsViewModel>()
    private val swiperViewModel by viewModels<SwiperViewModel>()
    private var shouldCheckHappyHour: Boolean = true
    /**
     * Created once and reused, so each SetupStreaksToastAdapter command refills the same adapter.
     */
    private val streaksToastAdapter: StreaksToastAdapter by lazy { StreaksToastAdapter() }
    private val selfieVerificationInterstitialViewModel by viewModels<SelfieInterstitialViewModel>()
    private val selfieVerificationStatusViewModel by viewModels<SelfieVerificationStatusViewModel>()

    /**
     * Built on first show and kept for reuse; the dismiss helpers null it, so the next show builds
     * a fresh dialog.
     */
    private var selfieVerificationInterstitialDialog: androidx.appcompat.app.AlertDialog? = null
    private var selfieVerificationFailedDialog: androidx.appcompat.app.AlertDialog? = null
    /**
     * Collectors of the two selfie view models' commands; startSelfieCommandListeners starts them
     * in onResume and cancelSelfieJobs cancels them in onPause.
     */
    private var selfieVerificationInterstitialCommandJob: Job? = null
    private var selfieVerificationStatusCommandJob: Job? = null

    /**
     * Read through the binding on each access, so it must not be touched before onCreate has
     * inflated the layout.
     */
    private val whoLikedYouTooltipView: View
        get() = binding.whoLikedYouToolTipContainer

    /**
     * START_TOAST shows the toast. DISMISS_TOAST hides it and marks it handled, but only when it
     * is visible. Any other action is ignored.
     */
    private fun handleDistanceToast(it: DistanceInterrupterAction) {
        when (it) {
            DistanceInterrupterAction.START_TOAST -> {
                showDistanceToast()
            }

            DistanceInterrupterAction.DISMISS_TOAST -> {
                if (binding.distanceToastLayout.visibility == View.VISIBLE) {
                    binding.distanceToastLayout.hide()
                    distanceInterrupterViewModel.onToastHandled()
                }
            }

            else -> { }
        }
    }

    private var interstitialDisposable: io.reactivex.disposables.Disposable? = null
    /**
     * Set by the first back press that reaches the exit path and cleared DOUBLE_BACK_DELAY ms
     * later; a second press inside that window exits.
     */
    private var doubleBackPressedOnce = false
    private var returnData: Intent? = null

    /**
     * SystemClock.elapsedRealtime of the last remote config refresh. Starting at 0, the first
     * onResume refreshes only once the device has been up longer than FETCH_TIME_LIMIT.
     */
    private var lastUpdatedTime = 0L

    private var systemNotificationDialog: SystemNotificationDialog? = null
    /**
     * Collector of memberManager.balancesFlow; it is replaced on each resume and cancelled on
     * pause.
     */
    private var balancesJob: Job? = null
    /**
     * The running interstitial pass. While it is active, showInterstitials starts no other, so
     * passes never overlap.
     */
    private var interstitialJob: Job? = null
    /**
     * Collector of the profile tooltip commands; the isActive check in showNavigationTooltip keeps
     * it to one at a time.
     */
    private var tiktokCommandJob: Job? = null
    private var doubleBackToast: Toast? = null
    /**
     * Registered in onCreate. RedirectIntent interstitials are launched through it, so the
     * launched activity's result comes back to onInterstitialDismissed.
     */
    private var interstitialResult: ActivityResultLauncher<Intent>? = null

    override val TAG: String = "MainActivity"

    /**
     * Held in a field so that the same instance observed in onResume can be removed in onPause.
     */
    private val distanceToastInterrupterObserver = Observer<DistanceInterrupterAction> {
        handleDistanceToast(it)
    }

    //region Public Methods
    fun setUser(user: User?) {
        this.user = user
    }

    fun setInterstitialDisposable(interstitialDisposable: io.reactivex.disposables.Disposable?) {
        this.interstitialDisposable = interstitialDisposable
    }

    /**
     * Sets translationX = button x + half its width − the arrow's half width; for example x 300,
     * width 120 and arrow half width 12 give 348. If no SWLY child is in the bottom bar, nothing
     * moves.
     */
    fun alignWhoLikedYouTooltip() {
        // Center the tooltip arrow over the likes button
        bottomNavBar.children.firstOrNull {
            it.id == NavOption.SWLY.id
        }?.run {
            // x and width only hold final values after layout, so when a layout is pending the
            // same sum runs once after it completes.
            if (isLaidOut && !isLayoutRequested) {
                val chatButtonMiddleX = (x + (width / 2)) - this@MainActivity.resources.getDimensionPixelSize(R.dimen.swly_tooltip_arrow_half_width)
                binding.whoLikedYouToolTipContainer.translationX = chatButtonMiddleX
            } else {
                doOnLayout {
                    val chatButtonMiddleX = (it.x + (it.width / 2)) - this@MainActivity.resources.getDimensionPixelSize(R.dimen.swly_tooltip_arrow_half_width)
                    binding.whoLikedYouToolTipContainer.translationX = chatButtonMiddleX
                }
            }
        }
    }

    /**
     * Menu and bar updates wait for runOnCommit because they need the new fragment attached. The
     * tooltips are hidden and the badge and boost state refreshed right away, before the commit
     * runs.
     */
    fun applyNavState(state: NavFlowState) {
        val transaction = supportFragmentManager.beginTransaction()
        ScreenshotProtection.applyScreenshotProtection(this, state.config?.protectFromScreenshot)
        // Cleared before the new fragment exists, so a fragment that provides no contextual menu
        // leaves the top-left slot empty.
        binding.topContextualLeftMenu.removeAllViews()
        transaction.setCustomAnimations(state.direction.enter, state.direction.exit)

        val fragment = state.item.resolveFragment()
        // Extra data, when present, becomes the fragment's arguments; it has to be set before the
        // transaction commits.
        state.extraData?.also { extraBundle -> fragment.arguments = extraBundle }
        // replace removes whatever fragment was in the container and tags the new one with
        // CURRENT_VIEW_TAG.
        transaction.replace(binding.container.id, fragment, CURRENT_VIEW_TAG)
        // Runs after the transaction is applied, so the fragment is attached when its menus are
        // asked for.
        transaction.runOnCommit {
            navViewModel.updateNavBarVisibility(state.item, binding.topEndNavBar, binding.bottomNavBar)
            val contextualMenuProvider = fragment as? ContextualMenuProvider
            if (contextualMenuProvider != null) {
                attachTopLeftMenu(contextualMenuProvider)
                attachBottomNavMenu(contextualMenuProvider)
            }
            // A fragment that is not a ContextualMenuProvider, or whose centerMenu is null, gets
            // the default center view below.
            var centerMenu = contextualMenuProvider?.centerMenu()?.createView(this)
            var centerMenuWidth = resources.getDimensionPixelSize(2131166365)
            // Fall back to the default center menu when the fragment supplies none
            if (centerMenu == null) {
                centerMenu = View.inflate(this, 2131558761, null)
                centerMenuWidth = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            val navContextualCenterMenu = binding.navContextualCenterMenu
            // The center view is only swapped when its id differs from the current child's, so
            // moving to a tab with the same center menu keeps the existing view.
            if (navContextualCenterMenu.childCount == 0 ||
                navContextualCenterMenu.getChildAt(0).id != centerMenu.id
            ) {
                navContextualCenterMenu.removeAllViews()
                navContextualCenterMenu.addView(centerMenu)
            }
            // Width is the fixed dimension for a provided menu and wrap-content for the default
            // one, and it is reapplied on every commit.
            navContextualCenterMenu.layoutParams.width = centerMenuWidth
            navContextualCenterMenu.requestLayout()
        }
        // commitAllowingStateLoss lets a navigation that happens after onSaveInstanceState go
        // through instead of throwing; that change can be lost if the activity state is later
        // restored.
        transaction.commitAllowingStateLoss()

        hideWhoLikedYouTooltip()
        hideProfileTooltip()

        refreshNavState()
    }

    fun clearNotifications() {
        notifyClient.cancelAll()
    }

    /**
     * The Profile button in the top-end bar is looked up by id; if it is absent, no collector is
     * started.
     */
    fun showNavigationTooltip() {
        // Check if the profile tooltip meets the criteria to show, then start listening for its commands
        topEndNavBar.children.firstOrNull {
            it.id == NavOption.Profile.id
        }?.run {
            if (isLaidOut && !isLayoutRequested) {
                // canShow is checked again here, and a collector that is still running is left
                // alone, so commands are never collected twice.
                if (tiktokTooltipViewModel.canShow() && tiktokCommandJob?.isActive != true) {
                    tiktokCommandJob = lifecycleScope.launch {
                        tiktokTooltipViewModel.commands.collect { handleCommand(it) }
                    }
                }
            } else {
                // Deferred until the Profile button next lays out, and runs once.
                doOnLayout {
                    if (tiktokTooltipViewModel.canShow() && tiktokCommandJob?.isActive != true) {
                        tiktokCommandJob = lifecycleScope.launch {
                            tiktokTooltipViewModel.commands.collect { handleCommand(it) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Also works with no dialog present: the dismiss is skipped, the field is nulled and the view
     * model is still told the dialog is hidden.
     */
    fun dismissSelfieInterstitialDialog() {
        selfieVerificationInterstitialDialog?.dismiss()
        selfieVerificationInterstitialDialog = null
        selfieVerificationInterstitialViewModel.setDialogShowing(false)
    }

    /**
     * Writes the current time to each first-* timestamp that is still 0, so each is set once and
     * later calls keep the first value.
     */
    fun initPrefsTimestamps() {
        if (prefs.firstLaunchTime == 0L) {
            prefs.firstLaunchTime = Date().time
        }
        if (prefs.firstSessionTime == 0L) {
            prefs.firstSessionTime = Date().time
        }
        if (prefs.firstAppOpenTime == 0L) {
            prefs.firstAppOpenTime = Date().time
        }
    }

    fun hideStreaksToasts() {
        streaksToastsViewModel.dispatch(StreaksToastsAction.HideStreaksToasts)
    }

    fun updateLastSeenTimestamp() {
        // Records last-seen time once, only for a member that memberManager does not report as
        // returning and only while tracking is enabled; lastSeenRecorded stops later calls from
        // overwriting it.
        if (memberManager.isReturningMember().not()) {
            if (appConfiguration.lastSeenTrackingEnabled.value && prefs.lastSeenRecorded.not()) {
                prefs.lastSeenTime = Date().time
                prefs.lastSeenRecorded = true
            }
        }
    }

    fun dismissSelfieFailedDialog() {
        selfieVerificationFailedDialog?.dismiss()
        selfieVerificationFailedDialog = null
    }

    /**
     * onPause calls this, and onResume starts a new pair through startSelfieCommandListeners.
     */
    fun cancelSelfieJobs() {
        selfieVerificationStatusCommandJob?.cancel()
        selfieVerificationStatusCommandJob = null
        selfieVerificationInterstitialCommandJob?.cancel()
        selfieVerificationInterstitialCommandJob = null
    }
    //endregion

    //region Overrides
    override val host: MainActivity
        get() = this

    override val bottomNavBar: LinearLayout
        get() = binding.bottomNavBar

    override val topEndNavBar: LinearLayout
        get() = binding.topEndNavBar

    override val tooltip: GenericTooltip
        get() = binding.tooltip

    /**
     * Removes views that the provider does not supply and then adds the provider's parentless
     * items at their list index. Set membership compares the view objects themselves, so only the
     * same instances are kept.
     */
    override fun attachTopLeftMenu(contextualMenuProvider: ContextualMenuProvider) {
        val topContextualLeftMenu: ViewGroup = binding.topContextualLeftMenu
        val menuItems = contextualMenuProvider.topLeftMenuItems().toSet()
        val childCount = topContextualLeftMenu.childCount
        var keptCount = 0
        // Drop views the provider no longer supplies
        for (index in 0 until childCount) {
            val child = topContextualLeftMenu.getChildAt(index)
            if (!menuItems.contains(child)) {
                binding.topContextualLeftMenu.removeView(child)
            } else {
                keptCount++
            }
        }
        val extraCount = binding.topContextualLeftMenu.childCount - keptCount
        for (index in 0 until extraCount) {
            binding.topContextualLeftMenu.removeViewAt(keptCount)
        }
        contextualMenuProvider.topLeftMenuItems().forEachIndexed { index, item ->
            if (item.parent == null) {
                binding.topContextualLeftMenu.addView(
                    item,
                    index,
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )
                )
            }
        }
    }

    /**
     * Despite its name, this fills topEndNavBar with the provider's topEndMenuItems: bar children
     * whose id matches an item are removed, then parentless items are added at their index.
     */
    fun attachBottomNavMenu(contextualMenuProvider: ContextualMenuProvider) {
        val contextualMenuItemResources = contextualMenuProvider.topEndMenuItems()
        // Keyed by view id; associateBy keeps the last child for an id, so only that child is
        // found and removed.
        val currentMenuItemHashMap = topEndNavBar.children
            .associateBy { it.id }
        contextualMenuItemResources.forEach {
            currentMenuItemHashMap[it.id]?.run {
                topEndNavBar.removeView(this)
            }
        }
        contextualMenuItemResources.forEachIndexed { index, item ->
            if (item.parent == null) {
                // A single item wraps its content. Two or more items get width 0 and weight 1, so
                // three items each take a third of the bar.
                val (weight, width) = if (contextualMenuItemResources.size == 1) {
                    0.0f to LinearLayout.LayoutParams.WRAP_CONTENT
                } else {
                    1.0f to 0
                }
                val params = LinearLayout.LayoutParams(
                    width,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                params.weight = weight
                topEndNavBar.addView(
                    item,
                    index,
                    params
                )
            }
        }
    }

    /**
     * Single sink for commands from the streaks toasts, profile tooltip and both selfie view
     * models; commands not listed fall to the empty else branch.
     */
    override fun handleCommand(command: MviCommand) {
        when (command) {
            is StreaksToastsCommand.NavigateToProfile -> {
                navViewModel.navigateToMenuItem(NavOption.Profile.id, this, false, null)
            }

            is StreaksToastsCommand.NavigateToSpotlights -> {
                navViewModel.navigateToMenuItem(NavOption.Spotlight.id, this, false, null)
            }

            is StreaksToastsCommand.SetupStreaksToastAdapter -> {
                binding.streaksToast.streaksToastText.text = command.streak.title
                val streaksToastRecycler = binding.streaksToast.streaksToastRecycler
                // Seven columns per row, filled by the items the command submits.
                streaksToastRecycler.layoutManager =
                    GridLayoutManager(streaksToastRecycler.context, 7, GridLayoutManager.VERTICAL, false)
                val adapter = streaksToastAdapter
                adapter.submitItems(command.items)
                adapter.setStreak(command.streak)
                streaksToastRecycler.adapter = adapter
            }

            is StreaksToastsCommand.SetupRewardToast -> {
                val streaksRewardsToast = binding.streaksRewardsToast
                streaksRewardsToast.rewardsToastText.text = command.reward.title
                streaksRewardsToast.rewardsToastSubtext.text = command.reward.subtitle
                val rewardsToastConsumable = binding.streaksRewardsToast.rewardsToastConsumable
                // The same view is reused for every reward, so old listeners are cleared first;
                // otherwise each SetupRewardToast would stack another haptic callback.
                rewardsToastConsumable.removeAllAnimatorListeners()
                rewardsToastConsumable.addAnimatorListener(object : AnimationEndListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        binding.streaksRewardsToast.root.performHapticFeedback(HAPTIC_FEEDBACK_CONSTANT)
                    }
                })
                // Only three consumable types set an animation; for any other type the view keeps
                // whatever animation it had.
                when (command.reward.consumableType) {
                    ConsumableType.LikePlus -> rewardsToastConsumable.setAnimation(2131886601)
                    ConsumableType.TopSpot -> rewardsToastConsumable.setAnimation(2131886592)
                    ConsumableType.Note -> rewardsToastConsumable.setAnimation(2131886600)
                    else -> { }
                }
            }

            is SelfieVerificationInterstitialCommand.ShowInterstitialDialog -> {
                // FaceTecSDK.preload runs on every show request, before the dialog appears.
                FaceTecSDK.preload(this)
                // Built once and reused until dismissSelfieInterstitialDialog clears the field.
                if (selfieVerificationInterstitialDialog == null) {
                    selfieVerificationInterstitialDialog = SelfieInterstitialDialogFactory.createDialog(this, this, layoutInflater, selfieVerificationInterstitialViewModel)
                }
                selfieVerificationInterstitialDialog?.show()
                selfieVerificationInterstitialViewModel.setDialogShowing(true)
            }

            is SelfieVerificationInterstitialCommand.ChangePagerPosition -> {
                selfieVerificationInterstitialDialog?.let {
                    SelfieInterstitialDialogFactory.setPagerPosition(it, command.position)
                }
            }

            is SelfieVerificationInterstitialCommand.GoToSelfieVerification -> {
                // Dismissed first, so the dialog and its showing flag are cleared before the
                // capture screen opens.
                dismissSelfieInterstitialDialog()
                startActivity(CaptureSelfieVerificationActivity.createIntent(this))
            }

            is SelfieVerificationInterstitialCommand.DismissSelfieInterstitialDialog -> {
                dismissSelfieInterstitialDialog()
            }

            is SelfieVerificationInterstitialCommand.LearnMoreAboutSelfieVerification -> {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.learn_more_selfie_verification_url))))
            }

            is SelfieVerificationStatusCommand.ShowSelfieVerificationFailedDialogCommand -> {
                FaceTecSDK.preload(this)
                // Same reuse rule as the interstitial dialog; dismissSelfieFailedDialog clears it.
                if (selfieVerificationFailedDialog == null) {
                    selfieVerificationFailedDialog = SelfieFailedDialogFactory.createDialog(this, layoutInflater, selfieVerificationStatusViewModel)
                }
                selfieVerificationFailedDialog?.show()
            }

            is SelfieVerificationStatusCommand.TrySelfieVerificationAgainCommand -> {
                dismissSelfieFailedDialog()
                startActivity(CaptureSelfieVerificationActivity.createIntent(this))
            }

            is SelfieVerificationStatusCommand.TrySelfieVerificationLaterCommand -> {
                dismissSelfieFailedDialog()
            }

            else -> { }
        }
    }

    /**
     * After the base handling, shows an in-app toast only when no interstitial fragment is
     * present; otherwise the event gets the base handling alone. Message, like and interest events
     * also refresh the nav counts.
     */
    override fun handleRealTimeNotification(event: RtnEvent) {
        super.handleRealTimeNotification(event)
        if (!isInterstitialShowing()) {
            when (event) {
                is RtnEvent.MessageNotification -> {
                    binding.rtnToastLayout.showToast(lifecycleScope, event)
                    navViewModel.refreshCounts()
                }

                is RtnEvent.LikedYouNotification -> {
                    // A tap opens SWLY only for a like that has not matched; for a matched like
                    // the toast has no tap action.
                    val onClick: (() -> Unit)? = if (!event.payload.isMatched) {
                        { navViewModel.navigateToMenuItem(NavOption.SWLY.id, this) }
                    } else {
                        null
                    }
                    binding.rtnToastLayout.showToast(lifecycleScope, event, onClick)
                    navViewModel.refreshCounts()
                }

                is RtnEvent.InterestNotification -> {
                    // Same rule keyed on causedMutual: a mutual interest gives a toast with no tap
                    // action.
                    val onClick: (() -> Unit)? = if (!event.payload.causedMutual) {
                        { navViewModel.navigateToMenuItem(NavOption.SWLY.id, this) }
                    } else {
                        null
                    }
                    binding.rtnToastLayout.showToast(lifecycleScope, event, onClick)
                    navViewModel.refreshCounts()
                }

                is RtnEvent.MatchNotification -> {
                    // A match refreshes member info instead of the nav counts, and its toast
                    // always opens SWLY on tap.
                    memberManager.refreshMemberInfo()
                    binding.rtnToastLayout.showToast(lifecycleScope, event, { navViewModel.navigateToMenuItem(NavOption.SWLY.id, this) })
                }

                else -> { }
            }
        }
    }

    /**
     * Drives the streak toast and the rewards toast. A shown state applies its visibility, then
     * the enter animation, then optional haptics. A hidden state starts the exit animation before
     * applying its visibility.
     */
    override fun handleState(state: MviState) {
        if (state is StreaksToastsState.StreaksToastShown || state == StreaksToastsState.StreakToastHidden) {
            val view = binding.streaksToast.root
            if (state is StreaksToastsState.StreaksToastShown) {
                view.visibility = state.streaksToastVisibility
                view.startAnimation(AnimationUtils.loadAnimation(view.context, 2130772052))
                // performHaptic is nullable, and only true triggers feedback.
                if (state.performHaptic == true) {
                    view.performHapticFeedback(HAPTIC_FEEDBACK_CONSTANT)
                }
            } else if (state is StreaksToastsState.StreakToastHidden) {
                view.startAnimation(AnimationUtils.loadAnimation(view.context, 2130772067))
                view.visibility = state.streaksToastVisibility
            }
        } else if (state is StreaksToastsState.StreaksRewardsToastShown ||
            state == StreaksToastsState.StreaksRewardsToastHidden
        ) {
            val view = binding.streaksRewardsToast.root
            if (state is StreaksToastsState.StreaksRewardsToastShown) {
                view.visibility = state.rewardsToastVisibility
                view.startAnimation(AnimationUtils.loadAnimation(view.context, 2130772052))
                if (state.performHaptic == true) {
                    view.performHapticFeedback(HAPTIC_FEEDBACK_CONSTANT)
                }
            } else if (state is StreaksToastsState.StreaksRewardsToastHidden) {
                view.startAnimation(AnimationUtils.loadAnimation(view.context, 2130772067))
                view.visibility = state.rewardsToastVisibility
            }
        }
    }

    /**
     * Only streaksToastsViewModel is returned here; the selfie and profile tooltip view models'
     * commands are collected by this class's own jobs.
     */
    override fun onRegisterViewModels(): List<MviViewModel<*>> {
        return listOf(streaksToastsViewModel)
    }
    //endregion

    fun refreshNavState() {
        // Reads the current counts value, so the badge matches the latest counts without waiting
        // for the collector started in onCreate.
        updateBadgeNotification(navViewModel.counts.value.newActivityCount > 0)

        // memberInfoViewModel is null until the first onResume binds one, and the ?. call then
        // skips this.
        binding.memberInfoViewModel?.setMemberInfo(memberManager.memberInfo)

        updateContextualMenuVisibility()
    }

    fun updateContextualMenuVisibility() {
        // Boost counts as active only when the bound view model exists and reports it; a null view
        // model reads as inactive.
        navViewModel.setBoostActive(binding.memberInfoViewModel?.isBoostActive == true)
    }

    /**
     * Notifications are always cleared first; the badge is posted again only for true, so false or
     * null leaves none.
     */
    fun updateBadgeNotification(hasNewActivity: Boolean?) {
        clearNotifications()
        if (hasNewActivity == true) {
            showBadgeNotification()
        }
    }

    fun propagateScrollOffset(offset: Int) {
        // Scroll offsets are forwarded only while the who-liked-you tooltip is enabled.
        if (appConfiguration.whoLikedYouTooltipEnabled.value) {
            navViewModel.onScrollOffsetChanged(offset)
        }
    }

    fun hideWhoLikedYouTooltip() {
        whoLikedYouTooltipView.apply {
            visibility = View.GONE
            // clearAnimation stops the slide started by showTiktokTooltipFor, so the view stays
            // gone.
            clearAnimation()
        }
    }

    fun hideProfileTooltip() {
        tiktokTooltipViewModel.dispatch(TikTokTooltipAction.HideProfileToolTip)
    }

    fun showTiktokTooltipFor() {
        // Show at most once per calendar day, and not while the likes tab is open
        if ((appConfiguration.whoLikedYouTooltipEnabled.value) &&
            navViewModel.isOptionSelected(NavOption.SWLY).not() &&
            (prefs.whoLikedYouTooltipShownTime == 0L || daysSinceTimestamp(prefs.whoLikedYouTooltipShownTime) >= 1) &&
            affinityCountsProvider.countsFlow().value.swly >= appConfiguration.whoLikedYouTooltipMinLikes.value.toInt()
        ) {
            // Saved before the animation starts, so the tooltip counts as shown for the day even
            // if the screen is left mid-slide.
            prefs.whoLikedYouTooltipShownTime = Date().time
            whoLikedYouTooltipView.visibility = View.VISIBLE
            val anim = AnimationUtils.loadAnimation(this, R.anim.swly_tooltip_slide)
            anim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    trackSwlyEvent(AnalyticsEventType.SEE_WHO_LIKED_YOU_TOOLTIP_PRESENTED)
                }

                override fun onAnimationRepeat(animation: Animation) {}

                // The tooltip is visible only for the length of the slide animation and is hidden
                // again when it ends.
                override fun onAnimationEnd(animation: Animation) {
                    whoLikedYouTooltipView.apply {
                        clearAnimation()
                        visibility = View.GONE
                    }
                }
            })
            whoLikedYouTooltipView.startAnimation(anim)
        }
    }

    /**
     * Truncates both times to local midnight and divides the difference by 86,400,000 ms, counting
     * calendar days. From 23:50 yesterday to 00:10 today gives 1, from 00:10 to 23:50 on the same
     * day gives 0, and a future timestamp gives a negative value.
     */
    fun daysSinceTimestamp(timestamp: Long): Int {

        val confirmedDate = Calendar.getInstance()
        confirmedDate.timeInMillis = timestamp
        confirmedDate[Calendar.HOUR_OF_DAY] = 0
        confirmedDate[Calendar.MINUTE] = 0
        confirmedDate[Calendar.SECOND] = 0
        confirmedDate[Calendar.MILLISECOND] = 0

        val currentCalendar = Calendar.getInstance()
        currentCalendar.timeInMillis = Date().time
        currentCalendar[Calendar.HOUR_OF_DAY] = 0
        currentCalendar[Calendar.MINUTE] = 0
        currentCalendar[Calendar.SECOND] = 0
        currentCalendar[Calendar.MILLISECOND] = 0

        return ((currentCalendar.timeInMillis - confirmedDate.timeInMillis) / (1000 * 60 * 60 * 24)).toInt()
    }

    /**
     * Acts on the initial-state extra only when findNavItem returns an item for the id. A missing
     * extra or a null intent reads as -1.
     */
    fun handleLaunchIntent(intent: Intent?) {

        AppBehaviorProvider.getNavOptionResolver().findNavItem(
            intent?.getIntExtra(
                EXTRA_INITIAL_STATE,
                -1
            ) ?: -1
        )?.let {
            // Removed before navigating, so the next onResume, which calls this again, does not
            // repeat the navigation.
            intent?.removeExtra(EXTRA_INITIAL_STATE)
            communitiesNavigation.prepare(this)
            navViewModel.navigateToMenuItem(it.id, this, true)
        }
        // The forwarding intent is started and then removed, so it runs at most once per intent.
        startForwardingIntent(intent?.getParcelableExtra<Intent>(EXTRA_FORWARDING_INTENT))
        intent?.removeExtra(EXTRA_FORWARDING_INTENT)
    }

    fun setupWhoLikedYouTooltipClick() {
        // A tap opens SWLY, stores the current likes count, then tracks the tap with that count.
        whoLikedYouTooltipView.setOnClickListener {
            navViewModel.navigateToMenuItem(NavOption.SWLY.id, this)
            swlyLikeCount = affinityCountsProvider.countsFlow().value.swly
            trackSwlyEvent(AnalyticsEventType.SEE_WHO_LIKED_YOU_TOOLTIP_TAPPED)
        }
    }

    fun startForwardingIntent(intent: Intent?) {
        if (intent == null) {
            return
        }
        startActivity(intent)
    }

    //region Lifecycle events
    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        Logger.info("SwipeApplication", "onActivityReenter")
        // returnData stays null unless the result is OK with data; in that case it also resets nav
        // state when the home option is selected.
        var outData: Intent? = null
        if (resultCode == RESULT_OK && data != null) {
            if (navViewModel.isOptionSelected(NavOption.HomeOption)) {
                navViewModel.resetNavState()
            }
            outData = data
        }
        returnData = outData
    }

    /**
     * Outside a nav fragment, a back press goes to the system. Otherwise navViewModel handles it
     * first, and if it declines, the first press shows a toast and a second press within
     * DOUBLE_BACK_DELAY exits.
     */
    override fun onBackPressed() {
        if (!navViewModel.isFragmentActive(supportFragmentManager)) {
            super.onBackPressed()
            return
        }
        // The nav view model handled the back press itself
        if (navViewModel.navigateBack(this)) {
            return
        }
        if (doubleBackPressedOnce) {
            super.onBackPressed()
            return
        }
        doubleBackPressedOnce = true

        doubleBackToast = Toast.makeText(this, R.string.double_back_to_exit, Toast.LENGTH_SHORT)
        doubleBackToast?.show()

        // Presses 1.5 s apart exit, while presses 2.5 s apart show the toast again, because the
        // flag is cleared after 2000 ms.
        lifecycleScope.launch {
            delay(DOUBLE_BACK_DELAY)
            doubleBackPressedOnce = false
        }
    }

    /**
     * Starts collectors that live for the activity's whole lifetime in lifecycleScope: badge
     * counts, nav config (which rebinds the bars and realigns the tooltip) and navFlow (which
     * applies each non-null state). resetNavState is called after these are launched.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bind the view models to the layout
        binding.lifecycleOwner = this
        binding.navViewModel = navViewModel
        binding.tiktokTooltipViewModel = tiktokTooltipViewModel
        binding.selfieVerificationViewModel = selfieVerificationStatusViewModel
        binding.streaksViewModel = streaksToastsViewModel

        lifecycleScope.launch {
            navViewModel.counts.collect {
                updateBadgeNotification(it.newActivityCount > 0)
            }
        }

        setupWhoLikedYouTooltipClick()

        // Loads the profile only when no gender is cached; on success it stores the user and
        // caches the gender, and a failure is not retried here.
        if (AppSessionStore.hasGender().not()) {
            lifecycleScope.launch {
                val response = profileRepo.loadSelfUser()
                val user = response.data
                if (response.isSuccessful && user != null) {
                    setUser(user)
                    AppSessionStore.gender = user.gender
                }
            }
        }

        // The extra is removed after starting, so handleLaunchIntent in onResume does not start
        // the same intent again.
        startForwardingIntent(intent?.getParcelableExtra<Intent>(EXTRA_FORWARDING_INTENT))
        intent?.removeExtra(EXTRA_FORWARDING_INTENT)

        lifecycleScope.launch {
            navConfigProvider.config.collect {
                navViewModel.bindNavBars(this@MainActivity, it)
                alignWhoLikedYouTooltip()
            }
        }
        lifecycleScope.launch {
            navViewModel.navFlow.filterNotNull().collect {
                applyNavState(it)
            }
        }
        navConfigProvider.refresh(lifecycleScope)
        navViewModel.resetNavState()

        lifecycleScope.launch {
            // Kept collected for the activity's lifetime with an empty body, so every value is
            // discarded.
            remoteConfigViewModel.getFeatureSubscriptionFlow().collect { }
        }

        // Registered here because launchers must be registered before the activity is started. The
        // INTERSTITIAL_TYPE extra is passed on when it is an InterstitialType, and null is passed
        // otherwise.
        interstitialResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onInterstitialDismissed(result.data?.getSerializableExtra(INTERSTITIAL_TYPE) as? InterstitialType)
        }
        notifyClient.requestPostNotificationPermission(this, this).launch()

        swiperViewModel.dispatch(SwiperAction.EnableCrossSell)

        offensivePhrasesManager.load()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancels a pending double-back toast so it does not outlive the activity.
        doubleBackToast?.cancel()
        doubleBackToast = null
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces getIntent, so the onResume that follows handles the new intent's extras in
        // handleLaunchIntent.
        setIntent(intent)
    }

    /**
     * Undoes what onResume starts: removes the distance observer, cancels the balances, profile
     * tooltip and selfie collectors, and hides the toasts and dialogs.
     */
    override fun onPause() {
        super.onPause()

        distanceInterrupterViewModel.distanceInterrupterDialogCommand.removeObserver(distanceToastInterrupterObserver)

        balancesJob?.cancel()
        balancesJob = null

        swlyCountDisposable?.apply {
            if (!isDisposed) dispose()
        }

        // Stop listening for profile tooltip commands
        tiktokCommandJob?.cancel()
        tiktokCommandJob = null

        swiperViewModel.dispatch(SwiperAction.ViewPaused)
        // Saves 0 for LastKnowUserSelectedSwiperToggle on every pause.
        userSettingsManager.saveValue(SettingType.LastKnowUserSelectedSwiperToggle, 0)

        hideStreaksToasts()
        dismissSelfieInterstitialDialog()
        dismissSelfieFailedDialog()
        cancelSelfieJobs()
    }

    override fun onResume() {
        super.onResume()

        showStreaksToastsOnResume()

        startSelfieCommandListeners()

        fcmViewModel.registerToken()

        d7RetainedViewModel.trackD7Retention()

        maybeShowRatingPrompt()

        shouldCheckHappyHour = true

        // Observed with this activity as owner and removed in onPause, so each resume adds exactly
        // one observation.
        distanceInterrupterViewModel.distanceInterrupterDialogCommand.observe(this, distanceToastInterrupterObserver)

        memberManager.refreshMemberInfo()
        // A new BoostTimerViewModel is bound on each resume, using the freshly refreshed member
        // info.
        binding.memberInfoViewModel = BoostTimerViewModel(
            memberManager.memberInfo,
            memberManager
        )
        // Any earlier collector is cancelled first, so only one runs.
        balancesJob?.cancel()
        balancesJob = lifecycleScope.launch {
            memberManager.balancesFlow.collect {
                updateContextualMenuVisibility()
            }
        }

        // Refetch the remote config at most every FETCH_TIME_LIMIT milliseconds
        if (SystemClock.elapsedRealtime() - this.lastUpdatedTime >
            FETCH_TIME_LIMIT
        ) {
            // Both lines run together, so a refresh waits at least 30 minutes of elapsed time
            // after the previous one.
            lastUpdatedTime = SystemClock.elapsedRealtime()
            remoteConfigViewModel.refreshRemoteConfig()
        }

        // Check if there's a new, unhandled intent
        handleLaunchIntent(intent)

        showNavigationTooltip()

        promptSelfieVerificationIfNeeded()

        // The launch interstitials, one a pass (each dismissal evaluates the next); none left lets the swiper start
        showInterstitials(null, EvaluationType.OnLaunch)
    }

    override fun onStart() {
        super.onStart()

        memberManager.launchBoostSummaryCheck()

        eventTrackingManager.dispatchEvent(
            AnalyticsEventBuilder().setEventType("MAIN_ACTIVITY_START").build()
        )
    }
    //endregion

    //region Public Listener Methods
    override fun onInterstitialDismissed(viewDismissed: InterstitialType?) {
        // A null type skips the swiper notification but still asks for the next interstitial.
        viewDismissed?.run {
            swiperViewModel.dispatch(SwiperAction.InterstitialDismissed(this))
        }
        // Successive evaluation receives the dismissed type; if a pass is still running,
        // showInterstitials starts nothing.
        showInterstitials(viewDismissed, EvaluationType.Successive)
    }
    //endregion

    //region Private Methods
    private fun maybeShowRatingPrompt() {
        // Purchases are restored only when neither the rating card view nor its fragment is
        // present.
        val isGemRateCardShowing = findViewById<View>(R.id.gemRateCardParent) != null
        val isGemRateFragmentShowing = supportFragmentManager.findFragmentByTag("GemRateCardFragment") != null
        if (!isGemRateCardShowing && !isGemRateFragmentShowing)
            billingClient.restorePurchases()
    }

    fun promptSelfieVerificationIfNeeded() {
        // Checks selfie status unless the Profile option is selected; the status view model's
        // commands can then open the failed dialog through handleCommand.
        if (
            !navViewModel.isOptionSelected(NavOption.Profile, NavOption.Profile)
        ) {
            selfieVerificationStatusViewModel.checkSelfieVerificationStatus(true)
        }
    }

    private fun isInterstitialShowing(): Boolean {
        // An interstitial counts as showing when a fragment carries either tag: the one from
        // InterstitialTags or the one showInterstitials uses.
        return supportFragmentManager.findFragmentByTag(InterstitialTags.fragmentTag()) != null ||
            supportFragmentManager.findFragmentByTag("InterstitialHelperFragment") != null
    }

    private fun showStreaksToastsOnResume() {
        streaksToastsViewModel.dispatch(StreaksToastsAction.PostStreakLogin)
    }

    /**
     * Called on every resume; onPause cancels the previous pair, so only one pair collects at a
     * time.
     */
    private fun startSelfieCommandListeners() {
        selfieVerificationInterstitialCommandJob = lifecycleScope.launch {
            selfieVerificationInterstitialViewModel.commands.collect { handleCommand(it) }
        }
        selfieVerificationStatusCommandJob = lifecycleScope.launch {
            selfieVerificationStatusViewModel.commands.collect { handleCommand(it) }
        }
    }

    /**
     * Runs at most one pass, and only while the activity is at least STARTED and not finishing.
     * The helper picks a result, which is shown as a fragment or dialog, launched for a result, or
     * performed; after that the helper and the swiper are told it was shown.
     */
    fun showInterstitials(viewDismissed: InterstitialType?, evaluationType: EvaluationType) {
        // Don't try to show the dialog if we're in a background state
        if (interstitialJob?.isActive != true &&
            lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && !isFinishing
        ) {
            interstitialJob = lifecycleScope.launch {
                val result = determineInterstitialHelper.resolveInterstitial(
                    evaluationType,
                    supportFragmentManager,
                    streaksToastsViewModel,
                    selfieVerificationInterstitialViewModel,
                    { navViewModel.isOptionSelected(it) },
                    { !isFinishing },
                    viewDismissed
                )
                // A null result ends the chain. For example, launch, then A dismissed, then B
                // dismissed, then null dispatches OnLaunchInterstitialsFinished.
                if (result == null || isFinishing) {
                    swiperViewModel.dispatch(SwiperAction.OnLaunchInterstitialsFinished)
                    return@launch
                }
                when (result) {
                    is InterstitialResult.ShowFragment -> {
                        // Fragment transactions throw IllegalStateException once state is saved;
                        // the exception is logged, and the bookkeeping below still runs.
                        try {
                            val fragment = result.fragment
                            val transaction = supportFragmentManager.beginTransaction()
                            // A DialogFragment is shown through show(); other fragments are added
                            // with animations and pushed on the back stack under the same tag, so
                            // isInterstitialShowing finds either kind.
                            if (fragment is DialogFragment) {
                                fragment.show(transaction, "InterstitialHelperFragment")
                            } else {
                                transaction.setCustomAnimations(2130772066, 0, 0, 2130772051)
                                transaction.add(2131362207, fragment, "InterstitialHelperFragment")
                                transaction.addToBackStack("InterstitialHelperFragment")
                                transaction.commit()
                            }
                        } catch (e: IllegalStateException) {
                            Logger.error("MainActivity", e, e.message ?: "")
                        }
                    }

                    is InterstitialResult.RedirectIntent -> {
                        // When the launched activity finishes, the launcher calls
                        // onInterstitialDismissed.
                        interstitialResult?.launch(result.createIntent(this@MainActivity))
                    }

                    is InterstitialResult.DismissedResult -> {
                        result.perform()
                    }

                    else -> { }
                }
                determineInterstitialHelper.onViewDismissed(result)
                swiperViewModel.dispatch(SwiperAction.InterstitialShown(result.interstitialType))
                // Pop the interstitial off the back stack once it reports being dismissed
                val dismissibleInterstitial =
                    (result as? InterstitialResult.ShowFragment)?.fragment as? DismissibleInterstitial
                dismissibleInterstitial?.let {
                    // Each dismissal event pops the back stack; the subscription is stored through
                    // setInterstitialDisposable, replacing the previous one.
                    setInterstitialDisposable(it.dismissEvents().subscribe { supportFragmentManager.popBackStack() })
                }
            }
        }
    }

    private fun showDistanceToast() {
        // The view model is told the toast was handled before it is shown.
        distanceInterrupterViewModel.onToastHandled()
        binding.distanceToastLayout.show()
    }

    /**
     * Posts under the fixed BADGE_NOTIFICATION_ID, so each call replaces the previous badge
     * instead of adding another.
     */
    fun showBadgeNotification() {
        // Reopens this activity with its current intent. FLAG_UPDATE_CURRENT refreshes the extras
        // of an existing PendingIntent with request code 0, and FLAG_IMMUTABLE stops other apps
        // from changing it.
        val contentIntent = PendingIntent.getActivity(
            this, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val b = NotificationCompat.Builder(this, BADGE_NOTIFICATION_CHANNEL)
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(
                androidx.core.content.ContextCompat.getColor(
                    this,
                    R.color.JEsBlueTwo
                )
            )
            .setContentTitle(getString(R.string.btn_new_matches_messages))
            .setContentIntent(contentIntent)
        notifyClient.notify(
            BADGE_NOTIFICATION_ID,
            b.build()
        )
    }

    fun trackSwlyEvent(eventType: AnalyticsEventType) {
        // Sends the event with swlyLikeCount as formatted by LikesCountFormatter and TAG as the
        // source.
        val swlyNavigationCountString = LikesCountFormatter.formatLikeCount(swlyLikeCount)
        val trackedData: HashMap<String, String> = hashMapOf(
            "SWLYNavigationCount" to swlyNavigationCountString,
            "sourceOrigin" to TAG
        )
        eventTrackingManager.dispatchEvent(
            AnalyticsEventBuilder().setEventType(eventType.name)
                .setEventData(trackedData)
                .build()
        )
    }
    //endregion

    companion object {

        /**
         * Key read from the interstitial activity's result in the launcher registered in onCreate.
         */
        private const val INTERSTITIAL_TYPE: String = "interstitialType"

        const val DETERMINE_INTERSTITIAL_TAG: String = "DetermineInterstitialTag"

        /**
         * Holds a NavOption id; handleLaunchIntent reads it with -1 as the default and removes it
         * once it is used.
         */
        private val EXTRA_INITIAL_STATE = "extraInitialState"
        /**
         * Holds an Intent to start after the main screen opens; it is read in onCreate and
         * handleLaunchIntent and removed after each read.
         */
        private val EXTRA_FORWARDING_INTENT = "extraForwardingIntent"
        private val PEEK_TIME_INTERSTITIAL_TAG: String = "peekTimeInterstitialTag"
        private val CURRENT_VIEW_TAG = "currentFragmentTag"
        private const val TAG_FEED = "sns.live.boi"

        private const val SWLY_MIN_COUNT_FOR_BADGE: Int = 1

        private const val HAPTIC_FEEDBACK_CONSTANT: Int = 17

        /**
         * Window, in ms, for the second back press.
         */
        private const val DOUBLE_BACK_DELAY: Long = 2000

        /**
         * 30 × 60 × 1000 = 1,800,000 ms, compared against SystemClock.elapsedRealtime in onResume.
         */
        private const val FETCH_TIME_LIMIT = 30 * 60 * 1000

        /**
         * Builds an intent that opens [initialState] and then starts [forwardingIntent], if any.
         */
        fun createIntent(
            context: Context,
            initialState: NavOption,
            forwardingIntent: Intent? = null,
            flags: Int? = null,
            nameToBundle: Pair<String, Bundle>? = null
        ): Intent {
            val intent = Intent(context, MainActivity::class.java)
            // Both extras are always put, the forwarding intent even when it is null;
            // handleLaunchIntent later consumes both.
            intent.putExtra(EXTRA_INITIAL_STATE, initialState.id)
            intent.putExtra(EXTRA_FORWARDING_INTENT, forwardingIntent)
            if (nameToBundle != null) {
                // The optional bundle is stored under its given name.
                intent.putExtra(nameToBundle.first, nameToBundle.second)
            }
            if (flags != null) {
                // Replaces the intent's flags rather than adding to them.
                intent.flags = flags
            }
            return intent
        }
    }

}

private const val BADGE_NOTIFICATION_CHANNEL = "badgeNotificationChannel"

private const val BADGE_NOTIFICATION_ID = 8923847
