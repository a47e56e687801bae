/*
 * Shows the people who liked the member as a two-column grid with category filters, a filter
 * bottom sheet, swipe and tap decisions, and upsell rate cards. SwlyFiltersViewModel fetches and
 * pages connections and emits commands, which observeUsers collects through a SwlyCommandCollector
 * built on this fragment; onConnectionsLoaded then pushes the data into the fragment-scoped
 * swlyAdapter. A decision, from a swipe or from the result of SingleUserActivity, goes through
 * processSwipe or processDecisionForUser into handleConnectionClick. That step removes the user
 * from the adapter, launches DecisionRegistrationLambda and updates the count, and
 * handleDecisionResult then shows the connection shade. State that outlives the view (swlyAdapter,
 * needToLoadUsers, newLikesCount, the lazy bottom-sheet binding) is kept on the fragment, while
 * the binding and the filters adapter are rebuilt in each onCreateView.
 */
package com.aa.swipe.swly

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.aa.swipe.R
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.conversation.view.ConversationActivity
import com.aa.swipe.network.di.MoshiModule
import com.elvodex.databinding.CategoryFilterBinding
import com.elvodex.databinding.SwlyFragmentBinding
import com.aa.swipe.image.BaseImageLoader
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.main.AppSessionStore
import com.aa.swipe.main.BoostSource
import com.aa.swipe.main.MainActivity
import com.aa.swipe.main.MemberFeature
import com.aa.swipe.main.MemberManager
import com.aa.swipe.model.User
import com.aa.swipe.nav.NavViewModel
import com.aa.swipe.nav.option.NavOption
import com.aa.swipe.network.domains.counts.provider.CountsProvider
import com.aa.swipe.network.domains.interactions.model.Connection
import com.aa.swipe.network.domains.interactions.model.RegisterDecisionResult
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.rtn.RtnManager
import com.aa.swipe.swiper.view.single.SingleUserActivity
import com.aa.swipe.swly.categories.model.SwlyFiltersAction
import com.aa.swipe.swly.categories.view.SwlyFiltersAdapter
import com.aa.swipe.swly.categories.viewmodel.SwlyFiltersViewModel
import com.aa.swipe.analytics.util.AnalyticsTracker
import com.aa.swipe.analytics.util.ClickDebouncer
import com.aa.swipe.analytics.util.DimensionUtil
import com.aa.swipe.analytics.util.UserPreferenceStore
import com.google.android.material.bottomsheet.BottomSheetDialog
import types.ConnectionType
import types.ThumbnailType
import app.dispatchers.DispatcherProvider
import events.AnalyticsEventBuilder
import features.FeatureFlags
import feedback.FeedbackEvent
import feedback.FeedbackPresenter
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import memberlist.MemberItem
import app.notes.ConnectionNotesHelper
import app.premium.ratecard.RateCardType
import app.premium.ratecard.SourceEvent
import app.premium.ratecard.SourceOrigin
import search.SearchMode
import notes.spotlight.NotesSpotlightState
import app.swipe.PromptRefreshState
import app.swipe.SwipeDecision
import tracking.AnalyticsEventType

/**
 * Implements the swipe callbacks used by SwipeCallback (onSwipedLeft, onSwipedRight,
 * onSwipedOther), the grid item click (onItemClicked) and the boost and visibility callbacks.
 * binding must be set by onCreateView before any of these callbacks or the lifecycle methods after
 * it touch the view.
 */
@Suppress("LargeClass", "TooManyFunctions")
class SeeWhoLikedYouFragment : WhoLikedYouFragmentBase(), SwipeListener,
    ItemClickListener, VisibilityCallbacks {
    /**
     * Returned by createNavOption.
     */
    private val navId: NavOption = NavOption.SWLY
    /**
     * Serves as the screen id in every analytics call and as the sourceOrigin parameter built by
     * buildEventParams.
     */
    private val TAG = FRAGMENT_TAG
    internal lateinit var binding: SwlyFragmentBinding
    internal lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * True only while the grid is dragging or settling. onScrolled resets it once the last item is
     * reached, so a single gesture triggers onScrollEnd at most once.
     */
    private var isUserScrolling = false
    /**
     * onResume resets it to false, and onConnectionsLoaded sets it after the first real update.
     * The screen view carrying the likes count is therefore sent from onConnectionsLoaded at most
     * once per resume.
     */
    private var swlyEventCountSentOnScreenViewed = false
    /**
     * Holds the latest value from memberManager.swlySubject and is used as the count in analytics
     * events. It stays 0 when likes are disabled, because the collector is then never launched.
     */
    private var swlyCount: Int = 0
    private val navViewModel: NavViewModel by activityViewModels()
    /**
     * Starts true and is cleared by onCreateView and refreshUsers. A started boost session sets it
     * again, so the next onResume reloads users instead of only tracking the screen view.
     */
    private var needToLoadUsers = true

    @Inject
    internal lateinit var scope: DispatcherProvider

    @Inject
    internal lateinit var interactionsRepo: InteractionsRepository

    @Inject
    internal lateinit var eventTrackingManager: AnalyticsEventDispatcher

    @Inject
    internal lateinit var memberManager: MemberManager

    @Inject
    internal lateinit var rtnManager: RtnManager

    @Inject
    internal lateinit var appConfiguration: AppConfiguration

    @Inject
    internal lateinit var prefs: UserPreferenceStore

    @Inject
    internal lateinit var countsProvider: CountsProvider

    @Inject
    internal lateinit var notesSpotlightConfigRepository: NotesSpotlightState

    @Inject
    internal lateinit var notesHelper: ConnectionNotesHelper

    @Inject
    internal lateinit var feedbackPresenter: FeedbackPresenter

    /**
     * Replaced on every onResume when InterestReceived is enabled, and cancelled in onPause, so
     * only one RTN collector runs at a time.
     */
    private var rtnJob: Job? = null

    @Inject
    lateinit var affinityProfileRepo: ProfileRepository

    /**
     * Collects member balances on the fragment lifecycle scope. onCreateView cancels and
     * relaunches it, and onDestroyView cancels it.
     */
    private var balancesJob: Job? = null

    // Swipe result contract
    private var userDetailResult: ActivityResultLauncher<Intent>? = null
    /**
     * Stays null until onAttach. Both launchers are passed to the rate card launches, so their
     * results arrive in onRateCardResult.
     */
    private var rateCardResult: ActivityResultLauncher<Intent>? = null

    private val swlyFiltersViewModel: SwlyFiltersViewModel by viewModels()

    /**
     * Registers both result launchers while attaching, which is before the fragment is created, as
     * the Activity Result API requires. Each callback only forwards the ActivityResult to its
     * handler.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // to receive result from Rate Card
        rateCardResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                onRateCardResult(it)
            }

        userDetailResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                onUserDetailResult(it)
            }
    }

    /**
     * Unregisters the launchers, so stale callbacks cannot fire after the fragment leaves its
     * host.
     */
    override fun onDetach() {
        super.onDetach()
        rateCardResult?.unregister()
        userDetailResult?.unregister()
    }

    /**
     * The swly adapter is a lazy field of the fragment, so it and its cached users outlive a
     * destroyed view. This is why onConnectionsLoaded can compare new data against what the
     * adapter already holds. The filters adapter is built per view, for that view's lifecycle.
     */
    internal val swlyAdapter by lazy { createSwlyAdapter() }
    /**
     * Rebuilt in every onCreateView and bound to that view's lifecycle owner.
     */
    internal lateinit var swlyFiltersAdapter: SwlyFiltersAdapter
    /**
     * Decoded from prefs in onCreateView. When a successful decision targets this user,
     * handleDecisionResult clears the stored rewind prefs.
     */
    private var rewindableUserInQueue: User? = null
    /**
     * A single lazy instance for the fragment. onConnectionsLoaded attaches it to the grid only
     * when InterestReceived is enabled, which is what enables swiping.
     */
    private val itemTouchHelper: ItemTouchHelper by lazy { ItemTouchHelper(SwipeCallback(this)) }
    /**
     * Inflated once for each fragment instance and reused across view recreations.
     * setupBottomSheet detaches its root from any earlier dialog before reusing it.
     */
    private val bottomSheetBinding: CategoryFilterBinding by lazy { createBottomSheetBinding() }

    fun getScreenId(): String {
        return TAG
    }

    override fun createNavOption(): NavOption {
        return navId
    }

    /**
     * Wires the binding, the filters row, the two-column grid with end-of-list detection, the
     * profile load, the balances watcher, the users collector and the bottom sheet, in that order.
     * The data binding variables are set before the adapters, so the layout can read them.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SwlyFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.interactor = this
        binding.swlyFiltersViewModel = swlyFiltersViewModel
        // imageWidth is half the display width, so the view model is reset for a two-column cell
        // size.
        swlyFiltersViewModel.resetForImageWidth(imageWidth)
        // Clearing the flag here makes the first onResume after view creation skip refreshUsers
        // and only track the screen view.
        needToLoadUsers = false

        // setup swly categories filters
        val recyclerView = binding.swlyCategories.categoryRecyclerView
        swlyFiltersAdapter = createFiltersAdapter()
        recyclerView.adapter = swlyFiltersAdapter
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        val gridLayoutManager = GridLayoutManager(context, 2)

        // items of view type 0 take the full row
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // An item of view type 0 fills both spans as a full-width row, and every other
                // item takes one of the two columns.
                return if (swlyAdapter.getItemViewType(position) == 0) 2 else 1
            }
        }
        binding.usersList.setHasFixedSize(false)
        binding.usersList.layoutManager = gridLayoutManager
        binding.usersList.adapter = swlyAdapter
        binding.usersList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Any state other than dragging or settling (that is, idle) clears the flag, so a
                // list that only moves by code never triggers onScrollEnd.
                isUserScrolling =
                    newState == RecyclerView.SCROLL_STATE_SETTLING || newState == RecyclerView.SCROLL_STATE_DRAGGING
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // childCount is the number of attached child views, not the adapter size, and a
                // value of 0 skips the check while the grid has no children.
                val totalItemCount = gridLayoutManager.childCount
                val lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition()
                if (totalItemCount != 0) {
                    val adapterLastPos = gridLayoutManager.itemCount - 1
                    // pagination to load next set of users
                    val needsToLoadMore = lastVisibleItem >= totalItemCount
                    if (needsToLoadMore && isUserScrolling) {
                        if (lastVisibleItem == adapterLastPos) {
                            isUserScrolling = false
                            onScrollEnd()
                        }
                    }
                }
            }
        })
        // Runs on its own coroutine, so the member's visibility and gender are applied whenever
        // the profile call returns, after the view has been returned.
        loadAffinityProfile()
        // hasLikes reads likesInCategory from the fragment-scoped adapter, so a recreated view
        // starts with the previous count until new data arrives.
        val memberItem = MemberItem(
            memberManager.memberInfo,
            hasLikes = swlyAdapter.likesInCategory > 0,
            memberManager = memberManager,
            appConfiguration = appConfiguration
        )
        binding.swlyViewModel = memberItem
        rewindableUserInQueue = loadRewindableUser()
        // Cancels the job from an earlier view before a new collector is bound to the fresh
        // binding.
        balancesJob?.cancel()
        balancesJob = lifecycleScope.launch {
            memberManager.balancesFlow.collect {
                // Every balances emission rebinds all variables, so boost and membership state in
                // the layout follows the latest balances.
                binding.invalidateAll()
            }
        }
        observeUsers()
        // Must run after the filters view model is bound, because the bottom sheet reads its
        // distance config and current distance.
        setupBottomSheet()
        return binding.root
    }

    /**
     * Loads the member's own profile on the fragment lifecycle scope and applies it through
     * applyUserResponse.
     */
    private fun loadAffinityProfile(): Job {
        return lifecycleScope.launch {
            val result = affinityProfileRepo.loadSelfUser()
            applyUserResponse(result)
        }
    }

    /**
     * A failed response or a null user changes nothing. A success updates the global gender and
     * the visibility that onBoostClicked passes to onUserVisibilityChanged, then forces the
     * bindings to run at once.
     */
    private fun applyUserResponse(response: ApiResponse<User?>) {
        val user = response.data
        if (response.isSuccessful && user != null) {
            AppSessionStore.gender = user.gender
            binding.swlyViewModel?.memberVisibility = user.isVisible
            binding.executePendingBindings()
        }
    }

    /**
     * Builds the count parameters with buildEventParams and dispatches one event named after the
     * enum constant.
     */
    private fun trackSwlyEvent(
        totalLikes: Int,
        eventType: AnalyticsEventType
    ) {
        val params = buildEventParams(totalLikes)
        val event = AnalyticsEventBuilder()
            .setEventType(eventType.name)
            .setEventData(params)
            .build()
        eventTrackingManager.dispatchEvent(event)
    }

    /**
     * Called once per user removed from the adapter. It decrements the category count and asks the
     * counts provider to refresh the badge. Only when the count lands exactly on 0 (for example 1
     * to 0) is the grid hidden and the empty state bound.
     */
    private fun onUserRemoved() {
        swlyAdapter.likesInCategory -= 1
        // update the Who Liked You badge count
        countsProvider.refresh()
        if (swlyAdapter.likesInCategory == 0) {
            binding.usersList.visibility = View.GONE
            binding.swlyViewModel?.hasLikes = false
            binding.invalidateAll()
            binding.executePendingBindings()
        }
    }

    /**
     * Returns false when message moderation consent is switched off,
     * otherwise the result of [fetchMessageConsent].
     */
    private suspend fun isMessageModerationConsentEnabled(): Boolean {
        return if (FeatureFlags.MessageModerationConsentEnabled.isEnabled()) {
            fetchMessageConsent()
        } else false
    }

    /**
     * Returns without doing anything when there is no context or the fragment is not added.
     * Otherwise it stops the refresh spinner. OK retries through refreshUsers without forcing, and
     * Cancel finishes the host activity.
     */
    internal fun showErrorDialog() {
        val ctx = context ?: return
        if (!isAdded) return

        binding.refreshView.isRefreshing = false
        AlertDialog.Builder(ctx)
            .setTitle(R.string.error_title)
            .setMessage(R.string.error_swly)
            .setPositiveButton(android.R.string.ok) { _: DialogInterface?, _: Int ->
                refreshUsers()
            }
            .setNegativeButton(R.string.cancel) { _: DialogInterface?, _: Int ->
                activity?.finish()
            }
            .show()
    }

    /**
     * Suspends for the consent lookup before touching any view, so the value captured by the click
     * listener matches the moment the shade was shown.
     */
    private suspend fun showConnectionShade(connection: Connection) {
        val isIsMessageModerationConsentEnabled = isMessageModerationConsentEnabled()

        // An immediate hide removes any pending hide runnable, so a shade already on screen cannot
        // cut this new one short.
        hideConnectionShade(true)

        val primaryPhotoUri = connection.primaryPhotoUri ?: ""
        // Set on every shown shade, before the shade's views are filled.
        PromptRefreshState.forceReload = true
        val shadeRootBinding = binding.swlyConnectionShadeRoot

        shadeRootBinding.shadeRoot.setOnClickListener { onShadeClicked(isIsMessageModerationConsentEnabled, connection, it) }

        shadeRootBinding.subTitle.text = getString(R.string.swly_shade_subtitle, connection.handle)

        imageLoader.loadImage(
            shadeRootBinding.userImage,
            trackingCode = "SeeWhoLikedYouUserImage",
            url = primaryPhotoUri
        )

        shadeRootBinding.shadeRoot.visibility = View.VISIBLE
        val fadeInAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in)
        shadeRootBinding.shadeRoot.startAnimation(fadeInAnimation)
        // Schedules the fade-out after SHADE_DISPLAY_DURATION (2000 ms). hideConnectionShade(true)
        // and the next shade cancel this runnable.
        handler.postDelayed(shadeHelperRunnable, SHADE_DISPLAY_DURATION)
    }

    /**
     * Always hides the shade and switches to the primary tab. It opens the conversation only when
     * moderation consent is not required, so a member who must still give consent is left on the
     * tab.
     */
    private fun onShadeClicked(isMessageModerationEnabled: Boolean, connection: Connection, view: View?) {
        hideConnectionShade(true)
        navViewModel.navigateToPrimaryTab()
        if (!isMessageModerationEnabled) {
            openConversation(connection)
        }
    }

    /**
     * A null argument moves its control to its own bound. For example, a null maxDistance puts the
     * seek bar at its max, and a null minAge puts the lower thumb at the slider minimum of 18 set
     * in setupBottomSheet.
     */
    internal fun showFilterBottomSheet(
        maxDistance: Float?,
        minAge: Int?,
        maxAge: Int?
    ) {
        val bottomSheetBinding = bottomSheetBinding
        with(bottomSheetBinding.distanceSeekBar) {
            setProgress(maxDistance ?: max)
        }

        with(bottomSheetBinding.ageRangeSlider) {
            val minThumb = getThumb(0)
            minThumb.setValue(minAge ?: min)
            val maxThumb = getThumb(1)
            maxThumb.setValue(maxAge ?: max)
        }
        bottomSheetDialog.show()
    }

    internal fun setMembershipButtonVisible(show: Boolean) {
        binding.swlyMembershipBtn.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * RESULT_OK means a purchase was made, so member info is refreshed. Any other result forces a
     * reload of the users.
     */
    private fun onRateCardResult(result: ActivityResult) {
        // Successful purchase from the Rate Card
        if (result.resultCode == RESULT_OK) {
            memberManager.refreshMemberInfo()
        } else {
            refreshUsers(true)
        }
    }

    /**
     * With RESULT_OK and a decision extra, the decision is dispatched and the method returns
     * without reloading. A missing USER_ID_EXTRA falls back to an empty id. An unknown decision is
     * only logged. Every other case, such as a cancel, no data or no decision extra, forces a
     * reload.
     */
    private fun onUserDetailResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            if (data != null && data.hasExtra("decision")) {
                val decision =
                    result.data?.getStringExtra("decision") ?: return
                val userId =
                    result.data?.getStringExtra("USER_ID_EXTRA") ?: ""
                if (decision == SwipeDecision.YES.value) {
                    likeUser(userId)
                } else if (decision == SwipeDecision.NO.value) {
                    declineUser(userId)
                } else if (decision == SwipeDecision.SUPER.value) {
                    superLikeUser(userId)
                } else if (decision == SwipeDecision.BLOCK.value) {
                    // Blocking only removes the user from the adapter. No decision is registered
                    // from here.
                    blockUser(userId)
                } else {
                    Logger.warn("SwipeApplication", "Unsupported Decision [$decision]")
                }
                return
            }
        }
        refreshUsers(true)
    }

    internal fun setBoostEnabled(enabled: Boolean) {
        binding.fabBoost.isEnabled = enabled
    }

    /**
     * Starts the RTN collector for entitled members. It then either reloads users or tracks the
     * screen view, resets the once-per-resume analytics flag and presents the feedback event.
     */
    override fun onResume() {
        super.onResume()
        if (memberManager.isFeatureEnabled(MemberFeature.InterestReceived)) {
            observeRtnEvents()
        }
        if (needToLoadUsers) {
            refreshUsers()
        } else {
            // send the swly count event after a short delay
            Handler().postDelayed({
                AnalyticsTracker.trackScreenView(
                    userIdProvider.getUserId(),
                    getScreenId(),
                    getScreenId(),
                    buildEventParams(swlyCount)
                )
            }, 200)
        }
        // A pull-to-refresh always forces a fetch.
        binding.refreshView.setOnRefreshListener { refreshUsers(true) }
        swlyEventCountSentOnScreenViewed = false
        feedbackPresenter.present(
            FeedbackEvent.SwlyEvent(
                memberManager.isFeatureEnabled(MemberFeature.InterestReceived)
            )
        , requireActivity())
    }

    /**
     * Every screen id entry uses TAG. For example, totalLikes 5 gives SWLYHeaderCount "5", and
     * SWLYNavigationCount is whatever LikesCountFormatter returns for 5.
     */
    private fun buildEventParams(totalLikes: Int): Map<String, String> {
        val swlyCountFormatted = LikesCountFormatter.formatLikeCount(totalLikes)
        val params = HashMap<String, String>()
        params["screenId"] = getScreenId()
        params["SWLYHeaderCount"] = totalLikes.toString()
        params["SWLYNavigationCount"] = swlyCountFormatted
        params["sourceOrigin"] = getScreenId()
        return params
    }

    /**
     * Hides the shade at once, closes the global filters and stops RTN collection before the
     * superclass pauses, so none of them act on a paused screen.
     */
    override fun onPause() {
        hideConnectionShade(true)
        swlyFiltersViewModel.dispatch(SwlyFiltersAction.CloseGlobalFilters)
        rtnJob?.cancel()
        super.onPause()
    }

    override fun onDestroyView() {
        // The balances job runs on the fragment scope, not the view scope, so without this cancel
        // it would keep rebinding a destroyed view's binding.
        balancesJob?.cancel()
        balancesJob = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val refreshView = binding.refreshView
        refreshView.setColorSchemeColors(ContextCompat.getColor(requireContext(), 2131100191))
        val offsetStartResId = R.dimen.swipe_refresh_offset_start
        val offsetEndResId = R.dimen.swipe_refresh_offset_end
        val offsetStartDpVal = resources.getDimensionPixelSize(offsetStartResId)
        val offsetEndDpVal = resources.getDimensionPixelSize(offsetEndResId)
        // Positions the refresh spinner between the start and end offsets from dimens, and false
        // turns off scaling.
        refreshView.setProgressViewOffset(false, offsetStartDpVal, offsetEndDpVal)

        // listen for the swly number
        if (appConfiguration.likesEnabled().value) {
            viewLifecycleOwner.lifecycleScope.launch {
                memberManager.swlySubject.collect {
                    this@SeeWhoLikedYouFragment.onNewSwlyValueReceived(it)
                }
            }
        }

        observeNewLikesCount()
        // The membership button shows only when likes are enabled and the member lacks
        // InterestReceived.
        setMembershipButtonVisible(appConfiguration.likesEnabled().value && !memberManager.isFeatureEnabled(MemberFeature.InterestReceived))
    }

    override fun onNewCountClicked() {
        refreshUsers(true)
    }

    override fun onBoostClicked(view: View, boostDisabled: Boolean) {
        // A disabled boost does nothing. Visibility falls back to true when no profile has been
        // applied yet.
        if (!boostDisabled) onUserVisibilityChanged(view, binding.swlyViewModel?.memberVisibility ?: true)
    }

    override fun onTierThreeClicked() {
        RateCardType.TierThreeType.launch(
            requireContext(),
            SourceOrigin.SEE_WHO_LIKED_YOU,
            RateCardType.TierThreeType.tierType.sourceEvent,
            rateCardResult
        )
    }

    override fun onMembershipClicked() {
        // Shares the ELITE_RATE_CARD_OPENING debounce key with the other Elite entry points, so
        // rapid taps on different triggers open one card.
        if (!ClickDebouncer.isClickAllowed(ELITE_RATE_CARD_OPENING)) return
        trackSwlyEvent(swlyCount, AnalyticsEventType.SEE_WHO_LIKED_YOU_CTA_TAP)
        showEliteRateCard(SourceEvent.SWLY_M4_ELITE_CTA)
    }

    // private methods
    private fun refreshUsers(refresh: Boolean = false) {
        needToLoadUsers = false
        swlyFiltersViewModel.fetchConnections(refresh)
    }

    private fun observeUsers() {
        // Runs only while the view is at least started, and stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            swlyFiltersViewModel.commands.collect(SwlyCommandCollector(this@SeeWhoLikedYouFragment))
        }
    }

    private fun observeRtnEvents() {
        rtnJob?.cancel()
        rtnJob = lifecycleScope.launch {
            rtnManager.events.collect {
                // A null value counts as 0, so the first event yields 1, then 2, and so on.
                // postValue delivers the value to the observer on the main thread.
                newLikesCount.postValue((newLikesCount.value ?: 0) + 1)
            }
        }
    }

    /**
     * Stops the spinner and binds hasLikes, then does one of three things. If the count, the users
     * and the entitlement all match the adapter, it only scrolls to the top. If the list is empty,
     * it leaves the adapter as it is. Otherwise it updates the adapter, tracks the screen view
     * once per resume and refreshes the boost button.
     */
    internal fun onConnectionsLoaded(
        users: List<Connection>,
        likesInCategory: Int
    ) {
        binding.refreshView.isRefreshing = false
        binding.swlyViewModel?.hasLikes = users.isNotEmpty()
        binding.invalidateAll()
        binding.executePendingBindings()
        // the same data is already shown, only scroll back to the top
        val cacheHasExistingLikes = swlyAdapter.likesInCategory == likesInCategory
        val sameUsers = swlyAdapter.users == users
        val sameStateForInterestReceived =
            (swlyAdapter.isInterestReceivedEntitled == memberManager.isFeatureEnabled(
                MemberFeature.InterestReceived
            ))
        if (cacheHasExistingLikes && sameUsers && sameStateForInterestReceived) {
            binding.usersList.scrollToPosition(0)
        } else if (users.isEmpty()) {
            // an empty list leaves the current items in place
        } else {
            swlyAdapter.updateUsers(
                users,
                likesInCategory,
                memberManager.isFeatureEnabled(MemberFeature.InterestReceived)
            )
            binding.usersList.scrollToPosition(0)
            if (!swlyEventCountSentOnScreenViewed) {
                val params = buildEventParams(likesInCategory)
                AnalyticsTracker.trackScreenView(
                    userIdProvider.getUserId(),
                    getScreenId(),
                    getScreenId(),
                    params
                )
            }
            // Set after any real update, even when the event was already sent, so later loads in
            // this resume send no screen view.
            swlyEventCountSentOnScreenViewed = true
            setBoostEnabled(!memberManager.isBoostActive())
            Logger.debug("SwipeApplication", "###....usersResult().. updating UI..total count - ${users.size}")
        }

        // attach swipe action callback
        when (memberManager.isFeatureEnabled(MemberFeature.InterestReceived)) {
            true -> {
                // Repeated calls with the same grid leave the helper attached once, and members
                // without InterestReceived never get swiping.
                itemTouchHelper.attachToRecyclerView(binding.usersList)
            }
            else -> {}
        }
    }

    private fun onNewSwlyValueReceived(likesCount: Int) {
        this.swlyCount = likesCount
    }

    /**
     * For a member without InterestReceived with likes enabled, reaching the end of more than
     * MIN_ITEMS_FOR_SCROLL items opens the Elite card instead of paging. For example, 8 items show
     * the card and 7 load the next page. Entitled members always page.
     */
    private fun onScrollEnd() {
        if (appConfiguration.likesEnabled().value &&
            !memberManager.isFeatureEnabled(MemberFeature.InterestReceived) &&
            swlyAdapter.itemCount > MIN_ITEMS_FOR_SCROLL
        ) {
            trackSwlyEvent(swlyCount, AnalyticsEventType.SEE_WHO_LIKED_YOU_SCROLL_END)
            showEliteRateCard(SourceEvent.SWLY_M4_BOTTOM_REACHED)
        } else {
            swlyFiltersViewModel.loadNextPage()
        }
    }

    // swly item click
    override fun onItemClicked(
        id: String,
        photoUrl: String?,
        user: Connection,
        view: View
    ) {
        // One tap tracks a profile tap and, for a user with a note, also a notes tap. A locked
        // user shows the Elite card, and any other user opens SingleUserActivity through
        // userDetailResult, whose decision returns to onUserDetailResult.
        if (!ClickDebouncer.isClickAllowed("onItemClicked.swlyUserDetails")) return
        trackSwlyEvent(swlyCount, AnalyticsEventType.SEE_WHO_LIKED_YOU_PROFILE_TAP)
        if (user.isNoteReceived == true) {
            trackSwlyEvent(swlyCount, AnalyticsEventType.SEE_WHO_LIKED_YOU_NOTES_PROFILE_TAP)
        }
        val isInteractable = user.isInteractable
        val isSocialProfile =
            user.interactionIntent == ConnectionType.Social && appConfiguration.searchModes.value!!.contains(
                SearchMode.Social
            )
        val assignedSearchMode = if (isSocialProfile) SearchMode.Social else SearchMode.Dating
        if (appConfiguration.likesEnabled().value &&
            !memberManager.isFeatureEnabled(MemberFeature.InterestReceived) &&
            !isInteractable
        ) {
            if (ClickDebouncer.isClickAllowed(ELITE_RATE_CARD_OPENING)) {
                showEliteRateCard(SourceEvent.SWLY_M4_USER_TAPPED)
            }
        } else {
            // A null userId or a detached activity launches nothing.
            user.userId?.let { userId ->
                activity?.let { activity ->
                    userDetailResult?.launch(
                        SingleUserActivity.createUserIdIntent(
                            activity,
                            userId,
                            SourceOrigin.SEE_WHO_LIKED_YOU,
                            searchMode = assignedSearchMode
                        )
                    )
                    activity.overridePendingTransition(
                        R.anim.fade_in_only,
                        R.anim.fade_out_only
                    )
                }
            }
        }
    }

    /**
     * declineUser, superLikeUser and likeUser differ only in the decision. Each one tags the
     * action with the profile origin and a button click, because they come from the detail screen
     * result.
     */
    private fun declineUser(userId: String) {
        processDecisionForUser(
            userId,
            SwipeDecision.NO,
            SourceOrigin.SEE_WHO_LIKED_YOU_PROFILE,
            SourceEvent.BUTTON_CLICK
        )
    }

    private fun superLikeUser(userId: String) {
        processDecisionForUser(
            userId,
            SwipeDecision.SUPER,
            SourceOrigin.SEE_WHO_LIKED_YOU_PROFILE,
            SourceEvent.BUTTON_CLICK
        )
    }

    private fun likeUser(userId: String) {
        processDecisionForUser(
            userId,
            SwipeDecision.YES,
            SourceOrigin.SEE_WHO_LIKED_YOU_PROFILE,
            SourceEvent.BUTTON_CLICK
        )
    }

    /**
     * Only an id that is actually found and removed lowers the count, so repeating a block does
     * not decrement twice.
     */
    private fun blockUser(userId: String) {
        val removedUser = swlyAdapter.removeUser(userId)
        if (removedUser != null) {
            onUserRemoved()
        }
    }

    /**
     * Debounced. A hidden member only sees a toast. A visible member with no active boost either
     * starts a boost or, with none left, gets a boost rate card whose source depends on which
     * button was tapped. An active boost makes the tap do nothing.
     */
    override fun onUserVisibilityChanged(view: View, userVisible: Boolean) {
        if (!ClickDebouncer.isClickAllowed("boostClicked.initiatingBoost")) {
            return
        }
        if (!userVisible) {
            Toast.makeText(requireContext(), getString(R.string.hidden_user_alert), Toast.LENGTH_LONG).show()
        } else {
            if (!memberManager.isBoostActive()) {
                if (memberManager.hasBoost()) {
                    // once a boost session has started, the users are reloaded the next time the screen resumes
                    lifecycleScope.launch(scope.computeContext()) {
                        // first() suspends for the first emission. A non-null value means a
                        // session started, and only then is the reload flag set on the main
                        // context for the next onResume.
                        val boostSessionStarted = memberManager.boostSessionStartedFlow.first()
                        if (boostSessionStarted != null) {
                            withContext(scope.mainContext()) {
                                this@SeeWhoLikedYouFragment.needToLoadUsers = true
                            }
                        }
                    }
                    memberManager.startBoost(BoostSource.SWLY)
                } else {
                    if (view.id == R.id.btn_boost_extend) {
                        showRateCard(SourceEvent.BOOST_PERSISTENT_CTA)
                    } else {
                        showRateCard(SourceEvent.BOOST_ZERO_STATE_CTA)
                        // Only the non-extend button records the empty-state boost event.
                        swlyFiltersViewModel.trackEvent(AnalyticsEventType.SWLY_M4_EMPTY_STATE_BOOST)
                    }
                }
            }
        }
    }

    /**
     * A left swipe is a NO and a right swipe is a YES. Both pass the adapter position to
     * processSwipe with the swipe source.
     */
    override fun onSwipedLeft(adapterPosition: Int) {
        processSwipe(
            adapterPosition,
            SwipeDecision.NO,
            SourceOrigin.SEE_WHO_LIKED_YOU,
            SourceEvent.SWIPE
        )
    }

    override fun onSwipedRight(adapterPosition: Int) {
        processSwipe(
            adapterPosition,
            SwipeDecision.YES,
            SourceOrigin.SEE_WHO_LIKED_YOU,
            SourceEvent.SWIPE
        )
    }

    override fun onSwipedOther(adapterPosition: Int) {
        // Any other swipe direction rebinds the item, so the swiped row returns to place.
        swlyAdapter.refreshItem(adapterPosition)
    }

    // Show RateCard
    private fun showRateCard(sourceEvent: SourceEvent) {
        val ctx = requireContext()
        RateCardType.BoostType.launch(
            ctx,
            SourceOrigin.SEE_WHO_LIKED_YOU,
            sourceEvent,
            rateCardResult
        )
    }

    /**
     * Elite (tier two) card, shared by the CTA, the end-of-list and the locked-user triggers, with
     * results returned to onRateCardResult.
     */
    internal fun showEliteRateCard(sourceEvent: SourceEvent) {
        val ctx = requireContext()
        RateCardType.TierTwoType.launch(
            ctx,
            SourceOrigin.SEE_WHO_LIKED_YOU,
            sourceEvent,
            rateCardResult
        )
    }

    fun openConversation(user: Connection) {
        // Uses the universal thumbnail when a thumbnail URI exists, and the silhouette otherwise.
        val thumbnailType =
            if (user.primaryPhotoThumbnailUri != null) ThumbnailType.Universal.value else ThumbnailType.Silhouette.value
        // Missing id, handle and thumbnail are passed as empty strings, and the gender is always
        // UNDEFINED.
        val intent = ConversationActivity.createIntent(
            requireContext(),
            user.userId ?: "",
            user.handle ?: "",
            user.primaryPhotoThumbnailUri ?: "",
            thumbnailType,
            null,
            user.match,
            Gender.UNDEFINED
        )
        startActivity(intent)
    }

    companion object {
        const val FRAGMENT_TAG = "SeeWhoLikedYouFragment"

        // section value that is shown as a capitalized label
        private const val SEARCH_DISTANCE_MAX = "max"

        // Debounce key for opening the Elite rate card
        private const val ELITE_RATE_CARD_OPENING = "EliteRateCardOpening"

        // How long the connection shade stays on screen
        private const val SHADE_DISPLAY_DURATION: Long = 2000

        // Above this many items, reaching the end of the list opens the Elite rate card
        private const val MIN_ITEMS_FOR_SCROLL = 7

        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment SeeWhoLikedYouFragment.
         */
        fun newInstance(): SeeWhoLikedYouFragment {
            return SeeWhoLikedYouFragment()
        }
    }

    @Inject lateinit var imageLoader: BaseImageLoader
    /**
     * Bound to the looper of the thread that constructs the fragment. Every post and removal of
     * shadeHelperRunnable goes through this one instance, so removeCallbacks can find it.
     */
    private val handler = Handler()
    /**
     * Fed by RTN events and observed by updateNewCountButton. It is held by the fragment, so the
     * count outlives a recreated view.
     */
    internal val newLikesCount = MutableLiveData<Int>()

    // runnable for the affinity shade display
    private val shadeHelperRunnable: Runnable = Runnable { hideConnectionShade(false) }

    /**
     * Half the display width in pixels, for example 1080 becomes 540. It is evaluated on first use
     * in onCreateView, so it needs an attached activity.
     */
    private val imageWidth: Int by lazy {
        val display = requireActivity().windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        val width = size.x
        (width * 0.5).toInt()
    }

    /**
     * Refills the array from the configured distance sections by index, turning each "max" entry
     * into the capitalized label. For example, ["10", "50", "max"] becomes {0: "10", 1: "50", 2:
     * "Max"}.
     */
    private fun fillCustomSectionText(i: Int, array: SparseArray<String>): SparseArray<String> {
        array.clear()
        val items = appConfiguration.distanceSections().value
        items.forEachIndexed { index, s ->
            val text: String? = when (s) {
                SEARCH_DISTANCE_MAX -> null
                else -> s
            }
            array.put(index, text ?: SEARCH_DISTANCE_MAX.capitalize())
        }
        return array
    }

    /**
     * Reads the InterestReceived entitlement at creation, and later changes reach the adapter
     * through updateUsers.
     */
    private fun createSwlyAdapter(): LikedUsersAdapter {
        return LikedUsersAdapter(
            memberManager.isFeatureEnabled(MemberFeature.InterestReceived),
            this,
            imageLoader,
            appConfiguration,
            notesHelper
        )
    }

    /**
     * Bound to the current view's lifecycle owner, so it must be created after the view lifecycle
     * exists, which is why onCreateView builds it.
     */
    private fun createFiltersAdapter(): SwlyFiltersAdapter {
        return SwlyFiltersAdapter(
            prefs = prefs,
            viewModel = swlyFiltersViewModel,
            lifecycleOwner = viewLifecycleOwner
        )
    }

    /**
     * Inflated without a parent, so the root can be given to the bottom sheet dialog.
     */
    private fun createBottomSheetBinding(): CategoryFilterBinding {
        return CategoryFilterBinding.inflate(layoutInflater, null, false)
    }

    private fun observeNewLikesCount() {
        newLikesCount.observe(viewLifecycleOwner, this::updateNewCountButton)
    }

    /**
     * A null or 0 count hides the button. A count of 1 uses the singular string, and any larger
     * count the plural one.
     */
    private fun updateNewCountButton(count: Int?) {
        if ((count ?: 0) > 0) {
            binding.newCountBtn.visibility = View.VISIBLE
            binding.newCountBtn.transformationMethod = null
            binding.newCountBtn.text = if (count == 1) {
                getString(R.string.affinities_new_like_singular, count)
            } else {
                getString(R.string.affinities_new_like_plural, count)
            }
        } else {
            binding.newCountBtn.visibility = View.GONE
        }
    }

    /**
     * There are three cases. An immediate hide of a visible shade cancels the pending runnable and
     * the animation, then hides it. A shade that is already GONE is left alone. Any other case
     * fades out and sets GONE when the animation ends.
     */
    private fun hideConnectionShade(hideImmediately: Boolean) {
        val shadeRootBinding = binding.swlyConnectionShadeRoot
        // Hide the shade immediately and remove the callback
        if (hideImmediately && shadeRootBinding.shadeRoot.visibility == View.VISIBLE) {
            handler.removeCallbacks(shadeHelperRunnable)
            shadeRootBinding.shadeRoot.clearAnimation()
            shadeRootBinding.shadeRoot.visibility = View.GONE
            return
        }

        // Bail if no shade to hide
        if (shadeRootBinding.shadeRoot.visibility == View.GONE) {
            return
        }

        // The shade is on screen, it is going to be hidden with an animation.
        val fadeOutAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_out)
        shadeRootBinding.shadeRoot.startAnimation(fadeOutAnimation)
        fadeOutAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                shadeRootBinding.shadeRoot.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /**
     * Binds the shared view model, configures the distance seek bar and the 18 to 100 age slider,
     * and wraps the lazy root in a new non-draggable, non-cancellable dialog stored in
     * bottomSheetDialog.
     */
    private fun setupBottomSheet() {
        // setup layout for bottom sheet dialog
        val bottomSheetBinding = bottomSheetBinding
        bottomSheetBinding.lifecycleOwner = this
        bottomSheetBinding.setViewModel(swlyFiltersViewModel)

        with(bottomSheetBinding.distanceSeekBar) {
            configBuilder
                .min(swlyFiltersViewModel.minDistanceConfig)
                .max(swlyFiltersViewModel.maxDistanceConfig)
                .progress(swlyFiltersViewModel.currentDistance)
                .build()
            setCustomSectionTextArray { i: Int, sectionTextArray: SparseArray<String> ->
                fillCustomSectionText(i, sectionTextArray)
            }
        }

        with(bottomSheetBinding.ageRangeSlider) {
            setMin(18)
            setMax(100)
        }

        (bottomSheetBinding.root.parent as? ViewGroup)?.removeView(bottomSheetBinding.root)
        val dialog = BottomSheetDialog(requireContext())
        with(dialog) {
            // With dragging and cancel turned off, the sheet cannot be dismissed by a drag, by
            // back or by a tap outside.
            behavior.isDraggable = false
            setCancelable(false)
            setContentView(bottomSheetBinding.root)
        }
        this.bottomSheetDialog = dialog
    }

    // region send swipe decision
    private fun processSwipe(
        adapterPosition: Int,
        decision: SwipeDecision,
        origin: SourceOrigin,
        event: SourceEvent
    ) {
        val user = swlyAdapter.users.getOrNull(adapterPosition)

        // when a Super Like is attempted, ensure that a Super Like exists to be awarded,
        // otherwise use this as an opportunity to present the benefits of membership.
        if (decision.value == SwipeDecision.SUPER.value && !memberManager.hasSuperLike()) {
            RateCardType.SuperLikeType.launch(
                requireActivity(),
                SourceOrigin.SEE_WHO_LIKED_YOU,
                SourceEvent.LIKE_CTA,
                thumbnailUri = user?.primaryPhotoThumbnailUri,
                gender = Gender.UNDEFINED
            )
        } else if (user?.userId != null && swlyAdapter.removeAt(adapterPosition) != null) {
            handleConnectionClick(user, decision, origin, event)
        }
    }

    /**
     * Finds the user by id rather than by position, and applies the same Super Like gate and
     * removal rule as processSwipe.
     */
    private fun processDecisionForUser(
        userId: String,
        decision: SwipeDecision,
        origin: SourceOrigin,
        event: SourceEvent
    ) {
        val user = swlyAdapter.users.find { it.userId == userId }

        // when a Super Like is attempted, ensure that a Super Like exists to be awarded,
        // otherwise use this as an opportunity to present the benefits of membership.
        if (decision.value == SwipeDecision.SUPER.value && !memberManager.hasSuperLike()) {
            RateCardType.SuperLikeType.launch(
                requireActivity(),
                SourceOrigin.SEE_WHO_LIKED_YOU,
                SourceEvent.LIKE_CTA,
                thumbnailUri = user?.primaryPhotoThumbnailUri,
                gender = Gender.UNDEFINED
            )
        } else if (user?.userId != null && swlyAdapter.removeUser(userId) != null) {
            handleConnectionClick(user, decision, origin, event)
        }
    }

    /**
     * For a member without InterestReceived who acts on a hidden profile, this only shows the
     * Elite card and returns. Otherwise it launches registration on the fragment lifecycle scope
     * and updates the count at once, without waiting for the decision result.
     */
    private fun handleConnectionClick(connection: Connection, decision: SwipeDecision, origin: SourceOrigin, event: SourceEvent) {
        // show Elite upsell when a blurred user tries to be accessed
        if (appConfiguration.likesEnabled().value && !memberManager.isFeatureEnabled(MemberFeature.InterestReceived)) {
            val isBlurred = connection.isProfileHidden == true
            if (isBlurred) {
                if (ClickDebouncer.isClickAllowed(ELITE_RATE_CARD_OPENING)) {
                    showEliteRateCard(SourceEvent.PROFILE_CLICK)
                }
                return
            }
        }
        // if the userId is defined, proceed with decision.
        val userId = connection.userId ?: return
        lifecycleScope.launch(block = DecisionRegistrationLambda(userId, connection, this, decision, event, origin))
        // Update the badge count
        onUserRemoved()
    }

    /**
     * Fetches user's message consent via interactionsRepo.getMessageConsent().
     * Returns true only if the API response indicates the user has requiresInput = true for eu moderation,
     * false if the API call fails or if the response indicates no input required
     */
    private suspend fun fetchMessageConsent(): Boolean {
        val consentResponse = interactionsRepo.getMessageConsent()
        val data = consentResponse.data
        if (consentResponse.isSuccessful && data != null && data.requiresInput == true) {
            // Only the first item of type "message" and its first "send_message_eu" consent are
            // checked. A missing item, consent or flag yields false.
            val messagingItem = data.items?.firstOrNull { it.type == "message" }
            val euModerationConsent = messagingItem?.consents?.firstOrNull {
                it.consentId == "send_message_eu"
            }
            return euModerationConsent?.requiresInput == true
        }
        return false
    }

    /**
     * Only a success has any effect. The stored rewind user is cleared when the decided connection
     * is that same user, and then the connection shade is shown.
     */
    internal suspend fun handleDecisionResult(
        connection: Connection,
        response: RegisterDecisionResult
    ) {
        if (response.success == true) {
            if (rewindableUserInQueue != null && connection.userId == rewindableUserInQueue?.id) {
                UserPreferenceStore.clearRewindPrefs(requireContext())
            }
            showConnectionShade(connection)
        }
    }

    private fun loadRewindableUser(): User? {
        // A null or empty stored string gives null. Otherwise the JSON is parsed with a Moshi
        // adapter for User, and malformed JSON makes fromJson throw.
        return prefs.rewindUser?.takeIf { it.isNotEmpty() }?.let {
            val moshiInstance = MoshiModule.provideMoshi()
            val adapter = moshiInstance.adapter(User::class.java)
            adapter.fromJson(it)
        }
    }
    // endregion
}
