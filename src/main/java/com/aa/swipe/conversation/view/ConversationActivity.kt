/*
 * Shows one chat conversation with another user, driven by three MVI view models whose commands
 * and states reach handleCommand and handleState. onCreate reads the user extras, asks
 * ConversationViewModel to load that user and builds the message list; onResume requests a refresh
 * and attaches two layout listeners, and onPause removes them along with the scroll listener.
 * Commands replace, prepend or append messages in MessageListAdapter, open dialogs or close the
 * screen, while states only set the toolbar avatar. A scroll listener asks for more messages near
 * the top of the list and is detached whenever the code scrolls the list itself.
 */
package com.aa.swipe.conversation.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.aa.swipe.connections.model.ConnectionOptionsAction
import com.aa.swipe.connections.model.ConnectionsOptionsCommand
import com.aa.swipe.connections.viewmodel.AvatarViewModel
import com.aa.swipe.connections.viewmodel.ConnectionsOptionsViewModel
import com.aa.swipe.conversation.areyousure.model.AreYouSureCommand
import com.aa.swipe.conversation.areyousure.view.AreYouSureDialogFragment
import com.aa.swipe.conversation.areyousure.viewmodel.AreYouSureViewModel
import com.aa.swipe.conversation.model.ConversationAction
import com.aa.swipe.conversation.model.ConversationCommand
import com.aa.swipe.conversation.model.ConversationState
import com.aa.swipe.conversation.viewmodel.ConversationViewModel
import com.elvodex.databinding.ConversationBinding
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.model.Match
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.interactions.model.Connection
import com.aa.swipe.network.domains.interactions.model.Message
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.rtn.RtnEvent
import com.aa.swipe.swiper.view.single.SingleUserActivity
import com.aa.swipe.user.injection.ReportDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import feedback.FeedbackEvent
import feedback.FeedbackPresenter
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import messagedate.MessageDateParser
import notes.spotlight.NotesSpotlightState
import app.connections.options.ConnectionOptionsDialog
import app.premium.ratecard.RateCardType
import app.premium.ratecard.SourceOrigin
import search.SearchMode
import app.swipe.SwipeDecision
import types.ConnectionType
import messaging.MessageType
import types.ThumbnailType

@AndroidEntryPoint
class ConversationActivity : ConversationActivityBase() {
    override val TAG: String = "ConversationActivity"

    /**
     * EXTRA_USER_ID and EXTRA_DELAY_DATA_RETRIEVAL are public so other screens can build or read
     * these extras; the rest are used only inside this class.
     */
    companion object {
        const val EXTRA_USER_ID = "extraUserId"
        private const val EXTRA_USERNAME = "extraUsername"
        private const val EXTRA_THUMB_URL = "extraThumbUrl"
        private const val EXTRA_THUMB_TYPE = "extraThumbType"
        private const val EXTRA_MUTUAL_INTENT = "extraMutualIntent"
        private const val EXTRA_MATCH = "extraMatchType"
        private const val EXTRA_GENDER = "gender"
        const val EXTRA_DELAY_DATA_RETRIEVAL = "extraDelayDataRetrieval"
        private const val VIEW_USER = 1999

        /**
         * Match and gender are stored as their int values and turned back into types in onCreate
         * and applyUserLoaded.
         */
        fun createIntent(
            context: Context,
            userId: String,
            username: String,
            thumbUrl: String,
            thumbType: Int,
            mutualIntent: Int?,
            match: Match,
            gender: Gender,
        ): Intent =
            Intent(context, ConversationActivity::class.java).apply {
                putExtra(EXTRA_USER_ID, userId)
                putExtra(EXTRA_THUMB_URL, thumbUrl)
                putExtra(EXTRA_THUMB_TYPE, thumbType)
                putExtra(EXTRA_USERNAME, username)
                putExtra(EXTRA_MATCH, match.value)
                // The extra is left out when mutualIntent is null, so onCreate can tell absence
                // apart through hasExtra.
                mutualIntent?.let { putExtra(EXTRA_MUTUAL_INTENT, it) }
                putExtra(EXTRA_GENDER, gender.value)
            }
    }

    @Inject
    lateinit var appConfiguration: AppConfiguration

    @Inject
    lateinit var notesSpotlightConfigRepository: NotesSpotlightState

    @Inject
    lateinit var feedbackPresenter: FeedbackPresenter

    @Inject
    lateinit var messageReadParser: MessageDateParser

    /**
     * The layout is inflated on the first access to binding, which happens in onCreate right after
     * super.onCreate when the banner listener is set.
     */
    private val binding: ConversationBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_conversation)
    }

    private val connectionsOptionsViewModel: ConnectionsOptionsViewModel by viewModels()

    private val conversationViewModel: ConversationViewModel by viewModels()

    private val areYouSureViewModel: AreYouSureViewModel by viewModels()

    private lateinit var messagesAdapter: MessageListAdapter

    /**
     * Holds the collector for the report dialog on screen; it is cancelled before a new one
     * starts, so only the latest dialog's reports are dispatched.
     */
    private var reportDialogJob: Job? = null

    /**
     * The launcher is registered as a field initializer because the Activity Result API requires
     * registration before the activity starts. When the profile screen returns RESULT_OK with a
     * decision equal to BLOCK's value, the conversation closes. Posting to the root view runs
     * onBackPressed after this callback returns.
     */
    private val userDetailResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                if (data != null && data.hasExtra("decision")) {
                    val decision = data.getStringExtra("decision")
                    if (decision != null && decision == SwipeDecision.BLOCK.value) {
                        binding.root.post {
                            onBackPressed()
                        }
                    }
                }
            }
        }

    /**
     * Runs on each layout pass and uses the base class keyboardDetector and isKeyboardOpen. Once
     * the keyboard is seen open, it jumps to the last message and unregisters itself, so it acts
     * once per resume; onResume adds it again.
     */
    private val globalLayoutListener =
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                keyboardDetector()
                if (isKeyboardOpen) {
                    scrollToBottom(binding.messagesList)
                    binding.messagesList.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        }

    /**
     * Smooth-scrolls to the last message when the list's bottom edge moves down, for example from
     * 900 to 1200. The itemCount check keeps the target position from being -1.
     */
    private val layoutChangedListener =
        View.OnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (bottom > oldBottom && messagesAdapter.itemCount > 0) {
                binding.messagesList.smoothScrollToPosition(messagesAdapter.itemCount - 1)
            }
        }

    /**
     * Pagination trigger that works only with a LinearLayoutManager. It fires when the first
     * visible position is above 0 and the last visible position is exactly 3; for example, with
     * positions 1 to 3 on screen it calls retrieveMessages.
     */
    private val mScrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int,
            ) {
                super.onScrolled(recyclerView, dx, dy)
                if (recyclerView.layoutManager is LinearLayoutManager) {
                    val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val firstItem = linearLayoutManager.findFirstVisibleItemPosition()
                    val lastItem = linearLayoutManager.findLastVisibleItemPosition()
                    if (firstItem > 0) {
                        if (lastItem == 3) {
                            retrieveMessages()
                        }
                    }
                }
            }
        }

    /**
     * Generic error alert; the OK button only dismisses it.
     */
    private fun showErrorDialog() {
        val alertDialog =
            AlertDialog
                .Builder(this)
                .setMessage(getString(R.string.general_error))
                .setTitle(R.string.error_title)
                .setPositiveButton(R.string.ok, null)
                .create()
        alertDialog.show()
    }

    /**
     * The null-background guard means the avatar is built once, as soon as a background resource
     * has been applied. If backgroundResource is null, the background stays null, so every later
     * UserLoaded state rebuilds the AvatarViewModel. Gender comes from the intent and falls back
     * to MALE.
     */
    private fun applyUserLoaded(userLoaded: ConversationState.UserLoaded) {
        if (binding.toolbarBackground.background == null) {
            userLoaded.backgroundResource?.let {
                binding.toolbarBackground.setBackgroundResource(it)
            }
            binding.avatarViewModel =
                AvatarViewModel(
                    notesSpotlightRepository = notesSpotlightConfigRepository,
                    thumbnailUrl = userLoaded.thumbnailUrl,
                    thumbnailType = userLoaded.thumbnailType,
                    gender = Gender.from(intent.getIntExtra(EXTRA_GENDER, Gender.MALE.value)),
                    showNameByAvatar = true,
                    match = userLoaded.match,
                )
        }
    }

    /**
     * Receives commands from all three view models listed in onRegisterViewModels; other command
     * types fall through with no effect.
     */
    override fun handleCommand(command: MviCommand) {
        when (command) {
            is ConversationCommand.UpdateLatestMessageToIncludeReadReceiptIcon -> {
                messagesAdapter.refreshLastMessage()
            }
            is ConversationCommand.ShowConnectionOptionsDialog -> {
                showConnectionOptions(command.connection)
            }
            is ConversationCommand.CloseConversation -> {
                onBackPressed()
            }
            is ConversationCommand.ScrollMessageToTop -> {
                binding.messageEditText.scrollTo(0, 0)
            }
            is ConversationCommand.GoToUser -> {
                goToUser(command.userId)
            }
            is ConversationCommand.LoadMessages -> {
                // LoadMessages replaces the whole list, AddMessages prepends an older page, and
                // AddMessageToList appends one sent message.
                val messages = command.messages
                loadMessages(messages)
            }
            is ConversationCommand.AddMessages -> {
                val messages = command.messages
                addMessages(messages)
            }
            is ConversationCommand.AddMessageToList -> {
                val sentMessage = command.sentMessage
                addMessage(sentMessage)
            }
            is ConversationCommand.ShowMessageFailedToSend -> {
                Toast.makeText(this, R.string.message_not_sent, Toast.LENGTH_LONG).show()
            }
            is ConnectionsOptionsCommand.Report -> {
                // A new dialog is built each time. Its report flow is collected in lifecycleScope
                // before the dialog is shown, so the collector ends when the activity is
                // destroyed.
                val reportDialog = ReportDialogFragment.newInstance(command.userId, false)

                //
                // We start one job per invocation of the dialog.
                //
                reportDialogJob?.cancel()
                reportDialogJob =
                    lifecycleScope.launch {
                        reportDialog.reportFlow().collect { report ->
                            currentCoroutineContext().ensureActive()
                            // Emissions whose userId equals the literal "DEFAULT_USER_ID" are
                            // ignored. Any other report dispatches ReportUser with the concern's
                            // type and detail.
                            if (report.userId != "DEFAULT_USER_ID") {
                                connectionsOptionsViewModel.dispatch(
                                    ConnectionOptionsAction.ReportUser(
                                        report.userId,
                                        report.concern.reportType,
                                        report.concern.detail,
                                    ),
                                )
                            }
                        }
                    }
                reportDialog.show(supportFragmentManager, "ReportDialogFragment")
            }
            is ConnectionsOptionsCommand.CloseConnection -> {
                onBackPressed()
            }
            is ConnectionsOptionsCommand.ErrorBlocking -> {
                showErrorDialog()
            }
            is ConnectionsOptionsCommand.ErrorReporting -> {
                showErrorDialog()
            }
            is ConnectionsOptionsCommand.ErrorUnmatching -> {
                showErrorDialog()
            }
            is AreYouSureCommand.EditMessage -> {
                // Edit reopens the keyboard on the existing text; Delete clears the text first and
                // then reopens it.
                showKeyboard(binding.messageEditText)
            }
            is AreYouSureCommand.DeleteMessage -> {
                binding.messageEditText.setText("")
                showKeyboard(binding.messageEditText)
            }
            is AreYouSureCommand.SendMessage -> {
                // Confirmation from the are-you-sure dialog hands the actual send back to the
                // conversation view model.
                conversationViewModel.dispatch(
                    ConversationAction.SendMessage,
                )
            }
            is AreYouSureCommand.ShowDialog -> {
                val dialogFragment = AreYouSureDialogFragment()
                // The keyboard is hidden before the dialog is shown so it doesn't sit over the
                // dialog.
                dismissKeyboard(binding.messageEditText.windowToken)
                dialogFragment.show(supportFragmentManager, "AreYouSureFragment")
            }
            is ConversationCommand.LaunchTierThreeRateCard -> {
                // Opens the tier-three rate card with the origin carried by the command.
                RateCardType.TierThreeType.launch(
                    this,
                    command.sourceOrigin,
                    RateCardType.TierThreeType.tierType.sourceEvent,
                )
            }
        }
    }

    /**
     * CloseConversation, CloseConnection and a BLOCK result all come through here, so each returns
     * RESULT_OK with the delay flag set to true. The result is set before super because super
     * finishes the activity, and the result must already be in place at that point.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra(EXTRA_DELAY_DATA_RETRIEVAL, true)
        setResult(Activity.RESULT_OK, intent)

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a user id or username the activity is finished. finish() does not stop the rest
        // of onCreate from running.
        if (intent.getStringExtra(EXTRA_USER_ID) == null || intent.getStringExtra(
                EXTRA_USERNAME,
            ) == null
        ) {
            finish()
        }
        // Taps on the read-receipt banner and dismissals of it are forwarded as view-model
        // actions.
        binding.readReceiptBanner.listener =
            object : BannerListener {
                override fun onAction() {
                    conversationViewModel.dispatch(ConversationAction.ReadReceiptBannerTapped)
                }

                override fun onDismiss() {
                    conversationViewModel.dispatch(ConversationAction.ReadReceiptBannerDismissed)
                }
            }

        // The lifecycle owner lets the layout's bindings to conversationViewModel update while the
        // activity is active.
        binding.lifecycleOwner = this
        binding.viewModel = conversationViewModel
        val userId = intent.getStringExtra(EXTRA_USER_ID) ?: ""
        val userName = intent.getStringExtra(EXTRA_USERNAME) ?: ""
        val thumUrl = intent.getStringExtra(EXTRA_THUMB_URL) ?: ""
        // Missing extras fall back to a silhouette thumbnail and Match.DEFAULT.
        val thumType = intent.getIntExtra(EXTRA_THUMB_TYPE, ThumbnailType.Silhouette.value)
        val match = Match.Companion.fromValue(intent.getIntExtra(EXTRA_MATCH, Match.DEFAULT.value))
        // mutualIntent stays null unless the extra exists; the Dating default applies only when
        // the extra is present but unreadable as an int.
        val mutualIntent =
            if (intent.hasExtra(EXTRA_MUTUAL_INTENT)) {
                intent.getIntExtra(EXTRA_MUTUAL_INTENT, ConnectionType.Dating.code)
            } else {
                null
            }
        // The user is loaded before the adapter exists; the results come back later through
        // handleState and handleCommand.
        conversationViewModel.loadUser(
            userId,
            userName,
            thumUrl,
            thumType,
            match,
            mutualIntent,
        )
        setupMessagesList()
    }

    /**
     * The keyboard is dismissed only while the edit text is attached to a window. All three
     * listeners are removed so none of them fire while paused. onResume re-adds only the two
     * layout listeners, and the scroll listener comes back through loadMessages or addMessage.
     */
    override fun onPause() {
        super.onPause()
        binding.messageEditText.windowToken?.let {
            dismissKeyboard(it)
        }
        binding.messagesList.removeOnScrollListener(
            mScrollListener,
        )
        binding.messagesList.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        binding.messagesList.removeOnLayoutChangeListener(layoutChangedListener)
    }

    /**
     * Only these view models have their commands and states routed to this activity's handlers.
     */
    override fun onRegisterViewModels(): List<MviViewModel<*>> {
        return listOf(conversationViewModel, connectionsOptionsViewModel, areYouSureViewModel)
    }

    override fun onResume() {
        super.onResume()
        // refreshMessages detaches the scroll listener before asking for messages, so the upcoming
        // list replacement cannot trigger pagination.
        refreshMessages()
        binding.messagesList.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        binding.messagesList.addOnLayoutChangeListener(layoutChangedListener)
    }

    override fun handleState(state: MviState) {
        when (state) {
            is ConversationState.UserLoaded -> applyUserLoaded(state)
            else -> Unit
        }
    }

    /**
     * Acts only on match notifications for the user this conversation was opened with, taken from
     * the intent. Pagination is detached before the view model is told a message arrived.
     */
    override fun handleRealTimeNotification(event: RtnEvent) {
        super.handleRealTimeNotification(event)

        if (event is RtnEvent.MatchNotification) {
            if (intent.getStringExtra(EXTRA_USER_ID) == event.payload.userId) {
                binding.messagesList.removeOnScrollListener(
                    mScrollListener,
                )
                conversationViewModel.dispatch(ConversationAction.RealTimeMessageReceived)
            }
        }
    }

    /**
     * Goes through userDetailResult so that a block decision made on the profile screen closes
     * this conversation.
     */
    private fun goToUser(userId: String) {
        userDetailResult.launch(
            SingleUserActivity.createUserIdIntent(
                this,
                userId,
                SourceOrigin.CONNECTIONS,
                true,
            ),
        )
    }

    /**
     * Focuses the view first so the forced soft input attaches to it.
     */
    fun showKeyboard(view: android.view.View) {
        view.requestFocus()
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    /**
     * Appends the message and jumps to the bottom with the scroll listener detached, then
     * re-attaches it after 500 ms so the jump can't trigger pagination. The two latest messages go
     * to the feedback presenter; with only one message, the second slot is null.
     */
    fun addMessage(message: Message) {
        messagesAdapter.addMessage(message)
        binding.messagesList.removeOnScrollListener(mScrollListener)
        scrollToBottom(binding.messagesList)
        binding.messagesList.postDelayed({
            binding.messagesList.addOnScrollListener(mScrollListener)
        }, 500)
        with(messagesAdapter.takeLatest(2)) {
            val event =
                FeedbackEvent.LatestMessages(
                    firstOrNull(),
                    getOrNull(1),
                )
            feedbackPresenter.present(
                event,
                this@ConversationActivity,
            )
        }
    }

    fun addMessages(messages: List<Message>) {
        // Social in the configured search modes suppresses the conversation starter.
        val searchModes =
            appConfiguration.searchModes.value as List<SearchMode>

        val isDatingNotConfigured = searchModes.contains(SearchMode.Social)

        // Counts messages that would display: every Message, Notes only when canShowNotes is true,
        // and no other type. For example, a page holding only a Note with canShowNotes false
        // counts as empty, so the starter is shown unless Social is configured. This code only
        // ever sets the starter to VISIBLE and never hides it.
        if (messages.toMutableList().mapNotNull {
                when (it.type) {
                    MessageType.Message -> it
                    MessageType.Note -> if (notesSpotlightConfigRepository.canShowNotes) it else null
                    else -> null
                }
            }.isEmpty() && !isDatingNotConfigured
        ) {
            conversationViewModel.state.value.conversationStarterVisibility = View.VISIBLE
        }

        // Older pages go in front of the current messages.
        messagesAdapter.prependMessages(messages.toMutableList())
    }

    /**
     * Same visibility check as addMessages. It then replaces the whole list, jumps to the newest
     * message and only then attaches the pagination listener, so the jump itself cannot fire it.
     */
    fun loadMessages(messages: List<Message>) {
        val searchModes =
            appConfiguration.searchModes.value as List<SearchMode>

        val isDatingNotConfigured = searchModes.contains(SearchMode.Social)

        if (messages.toMutableList().mapNotNull {
                when (it.type) {
                    MessageType.Message -> it
                    MessageType.Note -> if (notesSpotlightConfigRepository.canShowNotes) it else null
                    else -> null
                }
            }.isEmpty() && !isDatingNotConfigured
        ) {
            conversationViewModel.state.value.conversationStarterVisibility = View.VISIBLE
        }
        messagesAdapter.replaceMessages(messages.toMutableList())
        scrollToBottom(
            binding.messagesList
        )
        binding.messagesList.addOnScrollListener(mScrollListener)
    }

    /**
     * Called from the scroll listener with loadMoreMessages false, while refreshMessages passes
     * true.
     */
    private fun retrieveMessages() {
        conversationViewModel.dispatch(ConversationAction.RetrieveMessages(loadMoreMessages = false))
    }

    fun refreshMessages() {
        binding.messagesList.removeOnScrollListener(
            mScrollListener,
        )
        conversationViewModel.dispatch(ConversationAction.RetrieveMessages(loadMoreMessages = true))
    }

    /**
     * Uses the adapter's current count, so it must run after the adapter has been updated.
     */
    private fun scrollToBottom(rv: RecyclerView) {
        rv.scrollToPosition(messagesAdapter.itemCount - 1)
    }

    /**
     * The adapter is created only when a username extra exists. The list is vertical and not
     * reversed, with stackFromEnd off, so items fill from the top, and the bottom position is
     * reached through scrollToBottom.
     */
    private fun setupMessagesList() {
        val receiverName = intent.getStringExtra(EXTRA_USERNAME)
        if (receiverName != null) {
            messagesAdapter = MessageListAdapter(
                receiverName,
                this,
                this,
                appConfiguration,
                conversationViewModel,
                messageReadParser
            )
            val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            layoutManager.stackFromEnd = false
            binding.messagesList.layoutManager = layoutManager
            binding.messagesList.adapter = messagesAdapter
        }
    }

    /**
     * The keyboard is hidden through the root view's window token. The dialog works through
     * connectionsOptionsViewModel, whose Report, CloseConnection and error commands come back
     * through handleCommand.
     */
    private fun showConnectionOptions(connection: Connection) {
        dismissKeyboard(binding.root.windowToken)
        ConnectionOptionsDialog.create(
            this,
            connectionsOptionsViewModel,
            connection,
        ).show()
    }
}
