/*
 * Shows two lists fed by ConnectionsViewModel, a horizontal strip of new connections and a
 * vertical list of conversations, and turns commands from the connections, options and moderation
 * view models into dialogs, banner ads, navigation and list updates. onCreateView builds the
 * adapters first, then the two RecyclerViews and their scroll listeners. Each onResume reloads
 * data, starts collectors for real-time events and balance updates, and attaches the scroll
 * listeners; onPause cancels the collectors and detaches the listeners. The scroll listeners ask
 * for another page when a user scroll reaches the last item. updateDelay links openConversation to
 * the next onResume, which then reloads after a short pause.
 */
package com.aa.swipe.connections

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.aa.swipe.ads.AdManager
import com.aa.swipe.connections.model.ConnectionOptionsAction
import com.aa.swipe.connections.model.ConnectionsAction
import com.aa.swipe.connections.model.ConnectionsCommand
import com.aa.swipe.connections.model.ConnectionsOptionsCommand
import com.aa.swipe.connections.model.ConnectionsState
import com.aa.swipe.connections.viewmodel.ConnectionsOptionsViewModel
import com.aa.swipe.connections.viewmodel.ConnectionsViewModel
import com.aa.swipe.conversation.view.ConversationActivity
import com.elvodex.databinding.ConnectionsBinding
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.main.MainActivity
import com.aa.swipe.main.MemberManager
import com.aa.swipe.messagemoderation.model.MessageModerationCommand
import com.aa.swipe.messagemoderation.view.MessageModerationDialog
import com.aa.swipe.messagemoderation.viewmodel.MessageModerationViewModel
import com.aa.swipe.model.BalanceUpdateSource
import com.aa.swipe.model.Match
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.nav.NavViewModel
import com.aa.swipe.nav.option.NavOption
import com.aa.swipe.network.domains.interactions.model.Connection
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.rtn.RtnEvent
import com.aa.swipe.rtn.RtnManager
import com.aa.swipe.swly.SeeWhoLikedYouActivity
import com.aa.swipe.user.injection.ReportDialogFragment
import com.aa.swipe.analytics.util.ClickDebouncer
import com.aa.swipe.widget.recyclerview.BaseViewHolder
import com.aa.swipe.widget.recyclerview.ItemClickListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import app.connections.options.ConnectionOptionsDialog
import features.FeatureFlags
import types.ConnectionType
import notes.spotlight.NotesSpotlightState
import com.aa.swipe.core.BaseScreen
import app.premium.ratecard.RateCardType
import app.premium.ratecard.SourceEvent
import app.premium.ratecard.SourceOrigin
import search.SearchMode
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConnectionsFragment :
    BaseScreen() {
    /**
     * Mirrors the companion FRAGMENT_TAG and is returned as the log tag.
     */
    private val TAG = FRAGMENT_TAG
    override fun getLogTag(): String = TAG
    /**
     * Holds the three view models whose commands are matched in handleCommand; navViewModel is not
     * listed and is only called directly for navigation.
     */
    override fun getViewModels(): List<MviViewModel<*>> =
        listOf(connectionsViewModel, connectionsOptionsViewModel, messageModerationViewModel)

    val navId: NavOption = NavOption.Connections

    /**
     * viewModels() scopes these to this fragment, while activityViewModels() gives the instance
     * shared with the host activity, so navigation and moderation state outlive this screen.
     */
    private val connectionsViewModel: ConnectionsViewModel by viewModels()
    private val navViewModel: NavViewModel by activityViewModels()
    private val connectionsOptionsViewModel: ConnectionsOptionsViewModel by viewModels()
    private val messageModerationViewModel: MessageModerationViewModel by activityViewModels()

    /**
     * These four lateinit fields are assigned from onCreateView, so onResume, onPause and
     * handleState must only run after a view exists, as the fragment lifecycle ensures.
     */
    private lateinit var connectionsScrollListener: RecyclerView.OnScrollListener
    private lateinit var conversationsScrollListener: RecyclerView.OnScrollListener
    private lateinit var newConnectionsAdapter: ConnectionListAdapter
    private lateinit var conversationsAdapter: ConnectionsAdapter

    /**
     * Assigned in onCreateView and read by every later callback that touches views or listeners.
     */
    private lateinit var binding: ConnectionsBinding

    @Inject
    lateinit var adManagerFactory: AdManager.AdManagerFactory

    @Inject
    lateinit var appConfiguration: AppConfiguration

    @Inject
    lateinit var notesSpotlightConfigRepository: NotesSpotlightState

    @Inject
    lateinit var memberManager: MemberManager

    @Inject
    lateinit var rtnManager: RtnManager

    /**
     * Created at most once in onViewCreated and kept on the fragment, so a recreated view reuses
     * it; while null, ShowAdBanner does nothing.
     */
    private var adManager: AdManager? = null
    /**
     * rtnJob and balancesJob live from onResume to onPause; reportDialogJob lives until onDestroy
     * or until the next Report command replaces it.
     */
    private var rtnJob: Job? = null
    private var balancesJob: Job? = null
    private var reportDialogJob: Job? = null
    private var connectionsCarousel: ConnectionsCarousel? = null

    /**
     * True while the matching list is dragging or settling; load-more fires only while the flag is
     * true, and it is cleared when a request is dispatched.
     */
    private var isUserScrollingConnections = false
    private var isUserScrollingConversations = false

    /**
     * Set when a conversation is opened, so that the next resume reloads the data after a short delay.
     */
    private var updateDelay = false

    companion object {
        /**
         * Request code passed to startActivityForResult when a conversation is opened.
         */
        const val CONVERSATION_REQ = 54382
        const val FRAGMENT_TAG = "ConnectionsFragment"
        /**
         * Delay in milliseconds before the reload on the first resume after returning from a
         * conversation.
         */
        const val NEW_MATCHES_UPDATE_DELAY = 500L

        fun newInstance(): ConnectionsFragment =
            ConnectionsFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject()
    }

    /**
     * The cast throws ClassCastException if the generated component does not implement
     * ConnectionsFragmentInjector.
     */
    override fun inject() {
        (generatedComponent() as ConnectionsFragmentInjector).injectConnectionsFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.connections,
            container,
            false
        )

        // Lets LiveData used in layout expressions observe this fragment's lifecycle, and exposes
        // the connections view model to those expressions.
        binding.lifecycleOwner = this
        binding.viewModel = connectionsViewModel

        // Order matters: the adapters must exist before the list setup methods attach them to the
        // RecyclerViews.
        setupAdapters()
        setupNewConnectionsList()
        setupConversationsList()

        return binding.root
    }

    override fun onPause() {
        super.onPause()

        // The RTN and balances collectors stop while paused. Setting them to null lets onResume
        // start fresh collectors.
        rtnJob?.cancel()
        balancesJob?.cancel()
        rtnJob = null
        balancesJob = null

        // Matches the addOnScrollListener calls in onResume, so load-more requests stop while the
        // screen is not resumed.
        binding.newMatchesList.removeOnScrollListener(connectionsScrollListener)
        binding.conversationsList.removeOnScrollListener(conversationsScrollListener)
    }

    override fun onDestroy() {
        // The report collector is kept across pauses so a report submitted after returning is
        // still sent.
        reportDialogJob?.cancel()
        reportDialogJob = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // See description for 'updateDelay'
        if (updateDelay) {
            updateDelay = false
            // Runs in lifecycleScope, so it is dropped if the fragment is destroyed first, but a
            // pause during the 500 ms wait does not cancel it.
            lifecycleScope.launch {
                withContext(Dispatchers.Main) {
                    delay(NEW_MATCHES_UPDATE_DELAY)
                    connectionsViewModel.loadInitialData()
                }
            }
        } else {
            connectionsViewModel.loadInitialData()
        }

        // Cancels any earlier collector before replacing it, so there is never more than one
        // collector of RTN events.
        rtnJob?.cancel()
        val rtnEvents = rtnManager.events
        rtnJob = lifecycleScope.launch {
            rtnEvents.collect { event ->
                currentCoroutineContext().ensureActive()
                when (event) {
                    // In the case of a match, update everything
                    is RtnEvent.MatchNotification ->
                        connectionsViewModel.loadInitialData()

                    is RtnEvent.MessageNotification -> {
                        // Message and interest events reload only when their payload asks for it;
                        // any other event type is ignored.
                        if (event.payload.shouldReload()) {
                            connectionsViewModel.loadInitialData()
                        }
                    }
                    is RtnEvent.InterestNotification -> {
                        if (event.payload.shouldReload()) {
                            connectionsViewModel.loadInitialData()
                        }
                    }
                    else -> Unit
                }
            }
        }

        // Same cancel-then-replace pattern as rtnJob, for balance updates.
        balancesJob?.cancel()
        val balancesFlow = memberManager.balancesFlow
        balancesJob = lifecycleScope.launch {
            balancesFlow.collect { balancesInfo ->
                currentCoroutineContext().ensureActive()
                // Only balances that come from the Api source refresh the SWLY section; updates
                // from any other source are ignored.
                if (balancesInfo.updateSource == BalanceUpdateSource.Api) {
                    connectionsViewModel.dispatch(ConnectionsAction.RefreshSWLYAction)
                }
            }
        }

        memberManager.refreshMemberInfo()

        // Listeners are re-added on every resume, so a removal made by a
        // RemoveConnectionsScrollListener or RemoveConversationsScrollListener command lasts only
        // until the next pause and resume.
        binding.newMatchesList.addOnScrollListener(connectionsScrollListener)
        binding.conversationsList.addOnScrollListener(conversationsScrollListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The consent check runs only when both the feature flag and the configuration value are
        // true.
        if (FeatureFlags.MessageModerationConsentEnabled.isEnabled() && appConfiguration.getMessageConsentFlow().value) {
            messageModerationViewModel.checkModerationConsents()
        }
        // Setup Ads
        if (adManager == null) {
            adManager = adManagerFactory.create(requireContext())
        }
        // If the search modes include Social, friend wording is used for the label and the
        // empty-state text; otherwise match wording is used.
        if (appConfiguration.searchModes.value.contains(SearchMode.Social)) {
            binding.newMatchesLabel.setText(R.string.connections_cell_new_friends_title)
            binding.noNewMatches.setText(R.string.connections_coach_mark_no_new_friends_title)
        } else {
            binding.newMatchesLabel.setText(R.string.connections_cell_new_matches_title)
            binding.noNewMatches.setText(R.string.connections_coach_mark_no_new_matches_title)
        }
    }

    fun setConnectionsCarousel(carousel: ConnectionsCarousel?) {
        this.connectionsCarousel = carousel
    }

    /**
     * Builds both adapters; their click callbacks all funnel into openConversation, the options
     * dialog or the elite rate card.
     */
    private fun setupAdapters() {
        newConnectionsAdapter = ConnectionListAdapter(
            notesSpotlightConfigRepository,
            appConfiguration
        ).apply {
            setItemClickListener(object : ItemClickListener<Connection> {
                override fun onItemClick(model: Connection?, holder: BaseViewHolder<Connection, *>) {
                    // A null model is ignored; null fields become empty strings, a missing
                    // mutualIntent falls back to Dating's code, and gender is always UNDEFINED for
                    // taps in this list.
                    model?.let {
                        openConversation(
                            holder.itemView,
                            it.userId ?: "",
                            it.handle ?: "",
                            it.primaryPhotoThumbnailUri ?: "",
                            it.primaryPhotoUriType,
                            (it.mutualIntent ?: ConnectionType.Dating).code,
                            it.match,
                            Gender.UNDEFINED
                        )
                    }
                }
            })
        }

        conversationsAdapter =
            ConnectionsAdapter(
                mConversationsInteractor = object : ConnectionsInteractor {
                    // Shows the options dialog for the connection and always reports the click as
                    // handled.
                    override fun onOptionsClick(connection: Connection): Boolean {
                        val dialog = ConnectionOptionsDialog.create(
                            requireContext(),
                            connectionsOptionsViewModel,
                            connection
                        )
                        dialog.show()
                        return true
                    }

                    override fun onNotesClick() {
                        showEliteCard(SourceEvent.NOTES_CONNECTIONS)
                    }

                    override fun onConversationClick(
                        view: View,
                        userId: String,
                        name: String,
                        photoUrl: String?,
                        photoType: Int,
                        connectionType: Int,
                        match: Match,
                        gender: Gender
                    ) {
                        openConversation(
                            view,
                            userId,
                            name,
                            photoUrl.orEmpty(),
                            photoType,
                            connectionType,
                            match,
                            gender
                        )
                    }

                    override fun onSwlyClick() {
                        showEliteCard(SourceEvent.SWLY_CLICK)
                    }

                    // Looks the userId up among the conversation items currently shown, uses the
                    // first match, and does nothing if there is none.
                    override fun onOptionsClicked(userId: String) {
                        conversationsAdapter.currentList.filterIsInstance<ConnectionItem.ConversationItem>()
                            .firstOrNull { it.connection.userId == userId }?.let { onOptionsClick(it.connection) }
                    }
                },
                notesSpotlightConfigRepository,
                appConfiguration
            )
    }

    private fun setupNewConnectionsList() {
        // Horizontal, non-reversed layout for the new-connections strip.
        val manager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.newMatchesList.let {
            it.setLayoutManager(manager)
            it.adapter = newConnectionsAdapter

            connectionsScrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    isUserScrollingConnections = newState == RecyclerView.SCROLL_STATE_DRAGGING ||
                        newState == RecyclerView.SCROLL_STATE_SETTLING
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Example: with 20 items and 5 attached views, a user scroll showing item 19
                    // passes, since 19 >= 5 and 19 == 20 - 1; a 4-item list that fits on screen
                    // fails, since 3 >= 4 is false, so it never asks for more.
                    if (manager.childCount != 0 && manager.findLastVisibleItemPosition() >= manager.childCount
                        && isUserScrollingConnections
                        && manager.findLastVisibleItemPosition() == manager.itemCount - 1
                    ) {
                        // Clearing the flag blocks further dispatches until the scroll state next
                        // changes to dragging or settling.
                        isUserScrollingConnections = false
                        connectionsViewModel.dispatch(ConnectionsAction.LoadMoreConnections)
                    }
                }
            }
        }
    }

    private fun setupConversationsList() {
        val manager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.conversationsList.let {
            // Adds vertical dividers between conversation rows.
            it.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            it.setLayoutManager(manager)
            it.adapter = conversationsAdapter

            conversationsScrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    isUserScrollingConversations = newState == RecyclerView.SCROLL_STATE_DRAGGING ||
                        newState == RecyclerView.SCROLL_STATE_SETTLING
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Same end-of-list rule as the new-connections strip, applied to the vertical
                    // conversations list.
                    if (manager.childCount != 0 && manager.findLastVisibleItemPosition() >= manager.childCount
                        && isUserScrollingConversations
                        && manager.findLastVisibleItemPosition() == manager.itemCount - 1
                    ) {
                        isUserScrollingConversations = false
                        connectionsViewModel.dispatch(ConnectionsAction.LoadMoreConversations)
                    }
                }
            }
        }
    }

    private fun openConversation(
        listItem: View,
        userId: String,
        name: String,
        photoUrl: String,
        photoType: Int,
        mutualIntent: Int,
        match: Match,
        gender: Gender
    ) {
        if (listItem.translationX < 0) {
            // Ignore clicks while the item is shifted to the left
            return
        }
        // The key is the same for every conversation opened from this fragment, so ClickDebouncer
        // limits opening any conversation, not just one user's.
        val debounceKey = ConnectionsFragment::class.java.name + ConversationActivity::class.java.name
        if (!ClickDebouncer.isClickAllowed(debounceKey)) return

        val chatIntent = ConversationActivity.createIntent(
            requireContext(),
            userId,
            name,
            photoUrl,
            photoType,
            mutualIntent,
            match,
            gender
        )
        // Set before launching so the onResume after the conversation closes waits
        // NEW_MATCHES_UPDATE_DELAY before reloading.
        updateDelay = true
        startActivityForResult(chatIntent, CONVERSATION_REQ)
    }

    override fun handleState(state: MviState) {
        when (state) {
            is ConnectionsState.LoadingSuccess -> {
                // Each list is replaced and then fully redrawn with notifyDataSetChanged; states
                // other than LoadingSuccess change nothing.
                conversationsAdapter.submitList(state.conversationsAdapterItems)
                conversationsAdapter.notifyDataSetChanged()
                newConnectionsAdapter.submitList(state.newConnectionsItems)
                newConnectionsAdapter.notifyDataSetChanged()
            }
            else -> Unit
        }
    }

    /**
     * Matches commands from all three view models; a command that matches no branch does nothing.
     */
    override fun handleCommand(command: MviCommand) {
        when (command) {
            is ConnectionsCommand.GoToSwly -> goToSwly()

            is ConnectionsCommand.ShowEliteCard -> showEliteCard(command.sourceEvent)

            is ConnectionsCommand.AddMoreConnectionsToAdapter ->
                newConnectionsAdapter.addItems(command.connections)

            is ConnectionsCommand.AddMoreConversationsToAdapter ->
                conversationsAdapter.submitList(command.conversations)

            is ConnectionsCommand.RemoveConnectionsScrollListener ->
                binding.newMatchesList.removeOnScrollListener(connectionsScrollListener)

            is ConnectionsCommand.RemoveConversationsScrollListener ->
                binding.conversationsList.removeOnScrollListener(conversationsScrollListener)

            is ConnectionsOptionsCommand.Report -> {
                val reportDialog = ReportDialogFragment.newInstance(command.userId, false)
                // Cancels the previous dialog's collector so that only the latest report dialog's
                // submissions are forwarded.
                reportDialogJob?.cancel()
                val reportFlow = reportDialog.reportFlow()
                reportDialogJob = lifecycleScope.launch {
                    reportFlow.collect { report ->
                        currentCoroutineContext().ensureActive()
                        // Reports whose userId equals "DEFAULT_USER_ID" are not forwarded.
                        if (report.userId != "DEFAULT_USER_ID") {
                            connectionsOptionsViewModel.dispatch(
                                ConnectionOptionsAction.ReportUser(
                                    report.userId,
                                    report.concern.reportType,
                                    report.concern.detail
                                )
                            )
                        }
                    }
                }

                // Shown on the activity's fragment manager instead of this fragment's child
                // manager.
                reportDialog.show(requireActivity().supportFragmentManager, "ReportDialogFragment")
            }

            is ConnectionsOptionsCommand.CloseConnection ->
                connectionsViewModel.loadInitialData()

            is ConnectionsOptionsCommand.ErrorBlocking ->
                showErrorDialog()
            is ConnectionsOptionsCommand.ErrorReporting ->
                showErrorDialog()
            is ConnectionsOptionsCommand.ErrorUnmatching ->
                showErrorDialog()
            is ConnectionsCommand.LoadLiveStreamingCarousel -> Unit

            is ConnectionsCommand.ShowAdBanner -> {
                // Does nothing while adManager is null; a null ad unit is reported as a failed
                // load and no view is added.
                adManager?.loadBannerAd { adUnit ->
                    if (adUnit == null) {
                        connectionsViewModel.dispatch(ConnectionsAction.BannerAdFailedToLoad)
                        return@loadBannerAd
                    }

                    // A new AdView with the standard banner size is built on each ShowAdBanner
                    // command.
                    val adView = AdView(requireContext())
                    adView.adUnitId = adUnit.adUnitId
                    adView.setAdSize(AdSize.BANNER)

                    // Setup tracking listeners
                    adView.adListener = object : AdListener() {
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            connectionsViewModel.dispatch(ConnectionsAction.BannerAdFailedToLoad)
                            // On a load failure the view model is told and the container is
                            // emptied, so no blank banner remains.
                            binding.adviewContainer.removeAllViews()
                        }

                        override fun onAdClicked() {
                            connectionsViewModel.dispatch(ConnectionsAction.BannerAdClicked)
                        }
                        override fun onAdImpression() {
                            connectionsViewModel.dispatch(ConnectionsAction.BannerAdImpression)
                        }
                    }

                    // Clearing first keeps at most one banner in the container when the command
                    // repeats.
                    binding.adviewContainer.removeAllViews()
                    binding.adviewContainer.addView(adView)
                    adView.loadAd(adUnit.adRequest)
                }
            }
            is MessageModerationCommand.Done -> if (!command.shouldFinishHandling) navViewModel.navigateToMenuItem(NavOption.Swiper.id)
            is MessageModerationCommand.Show -> MessageModerationDialog.show(
                this.childFragmentManager
            )
        }
    }

    /**
     * Opens the tier-two rate card with CONNECTIONS as its origin and the given source event.
     */
    private fun showEliteCard(sourceEvent: SourceEvent) {
        RateCardType.TierTwoType.launch(
            requireContext(),
            SourceOrigin.CONNECTIONS,
            sourceEvent
        )
    }

    /**
     * Inside MainActivity it switches tabs through the shared nav view model; any other host
     * starts the SWLY activity instead.
     */
    private fun goToSwly() {
        if (activity is MainActivity) {
            navViewModel.navigateToMenuItem(NavOption.SWLY.id)
        } else {
            startActivity(SeeWhoLikedYouActivity.createIntent(requireContext()))
        }
    }

    /**
     * Generic error dialog; its OK button has no listener, so a tap only closes the dialog.
     */
    private fun showErrorDialog() {
        val alertDialogBuilder = AlertDialog.Builder(requireContext())
        alertDialogBuilder.setTitle(getString(R.string.activity_matches_error_dialog_title))
            .setMessage(R.string.activity_matches_error_dialog_message)
        alertDialogBuilder.setPositiveButton(R.string.ok, null)
        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }
}
