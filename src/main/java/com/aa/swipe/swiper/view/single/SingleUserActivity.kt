/*
 * Shows one profile full-screen. It loads the swiper config first, then loads the user carried by
 * the launching intent (a full User or only an id) through the swiper view model, and builds the
 * recycler adapter when that user arrives. Commands from the registered view models drive
 * navigation, dialogs, voice-prompt playback and the swipe decision that is returned as the
 * activity result. State flows in this order: onCreate calls loadSwiperConfig, the first
 * SwiperConfigState.Loaded stores the config items and calls loadUserFromIntent, and
 * SingleUserLoaded calls showUser. One MediaPlayer is shared with the adapter, and
 * currentMediaSource records whether a source is loaded on it.
 */
package com.aa.swipe.swiper.view.single

import events.AnalyticsEventBuilder
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.attribute.AttributeImageAdapter
import com.aa.swipe.R
import com.aa.swipe.connections.model.ConnectionsOptionsCommand
import com.aa.swipe.core.ScreenshotProtection
import com.aa.swipe.core.configuration.AppBehaviorProvider
import com.elvodex.databinding.ActivitySingleUserBinding
import com.aa.swipe.image.BaseImageLoader
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.model.Report
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.photo.PhotoActivity
import com.aa.swipe.prompts.selectprompt.view.SelectPromptActivity
import com.aa.swipe.prompts.voice.editprofile.model.VoicePrompt
import com.aa.swipe.rtn.RtnEvent
import com.aa.swipe.spotlight.notesratecard.view.GemRateCardFragment
import com.aa.swipe.spotlight.sendnote.view.SendNoteActivity
import com.aa.swipe.sticker.details.view.StickerDetailsActivity
import com.aa.swipe.swiper.model.SwiperAction
import com.aa.swipe.swiper.model.SwiperCommand
import com.aa.swipe.swiper.model.SwiperState
import com.aa.swipe.swiper.model.config.SwiperConfigItem
import com.aa.swipe.swiper.model.config.SwiperConfigState
import com.aa.swipe.swiper.view.SwiperAdapter
import com.aa.swipe.swiper.view.SwiperProfileViewModel
import com.aa.swipe.swiper.viewmodel.SwiperConfigViewModel
import com.aa.swipe.swiper.viewmodel.SwiperViewModel
import com.aa.swipe.swiper.viewmodel.TikTokVideosViewModel
import com.aa.swipe.tiktok.view.TikTokWebActivity
import com.aa.swipe.user.injection.ReportDialogFragment
import com.aa.swipe.analytics.util.anyMatching
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.observers.DisposableObserver
import logging.Logger
import app.premium.ratecard.RateCardType
import app.premium.ratecard.SourceEvent
import app.premium.ratecard.SourceOrigin
import profile.SelfUserUpdateTracker
import search.SearchMode
import app.swipe.SwipeDecision
import tracking.AnalyticsEventType
import app.mvi.lazy.TaggedViewModelLazy
import java.io.IOException
import java.util.Date

/**
 * The companion's factory methods build the intent, and every extra it reads is keyed by a
 * companion constant.
 */
@AndroidEntryPoint
class SingleUserActivity: InjectedSingleUserActivity() {
    /**
     * Passed to TaggedViewModelLazy for each view model below and used as the logging tag in
     * playVoicePrompt.
     */
    override val TAG: String = "UserActivity"
    private val swiperViewModel: SwiperViewModel by TaggedViewModelLazy(TAG, viewModels<SwiperViewModel>())
    private val swiperConfigViewModel: SwiperConfigViewModel by TaggedViewModelLazy(TAG, viewModels<SwiperConfigViewModel>())
    private val tikTokVideosViewModel: TikTokVideosViewModel by TaggedViewModelLazy(TAG, viewModels<TikTokVideosViewModel>())

    /**
     * setContentView runs on the first access of binding, which is in onCreate after
     * super.onCreate, so the layout is inflated at that point.
     */
    private val binding: ActivitySingleUserBinding by lazy { DataBindingUtil.setContentView<ActivitySingleUserBinding>(this, R.layout.activity_single_user) }
    /**
     * The same player instance goes to SwiperAdapter as mediaPlayer and is released in onDestroy.
     */
    private val player: MediaPlayer by lazy { MediaPlayer() }

    lateinit var imageLoader: BaseImageLoader
    lateinit var attributeImageAdapter: AttributeImageAdapter
    lateinit var swiperUserUtilFactory: SwiperProfileViewModel.Factory
    lateinit var appConfiguration: AppConfiguration
    private var swiperUserAdapter: SwiperAdapter? = null
    /**
     * Non-null means a data source has been set on the player, and null means it is reset.
     * playVoicePrompt checks this to choose between preparing a new source and simply resuming.
     */
    private var currentMediaSource: String? = null
    /**
     * Assigned in onCreate and handed to RateCardType.launch, so rate card results come back to
     * the callback registered there.
     */
    private var rateCardResult: ActivityResultLauncher<Intent>? = null
    /**
     * Set only once, from the first Loaded config state, and read by showUser when it builds the
     * adapter.
     */
    private lateinit var swipeConfigItems: List<SwiperConfigItem>
    /**
     * Created only when the intent carries a countdown Date, and cancelled in onStop.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Registered from onCreate because an activity-result launcher must be registered before the
     * activity reaches STARTED.
     */
    private lateinit var userUpdateResult: ActivityResultLauncher<Intent>
    /**
     * Read from the intent in onCreate before screenshot protection is applied, and reused when
     * opening the full-screen photo.
     */
    private var isConnection: Boolean = false
    /**
     * A property initializer registers during construction, which meets the
     * registration-before-start rule. Its result goes to refreshAdapterOnResult.
     */
    private val addPromptFromBannerResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result -> result.refreshAdapterOnResult() }

    /**
     * Acts only while a source is loaded. stop followed by reset returns the player to its idle
     * state, so a later setDataSource is legal. It is called from onPause, from ResetVoicePrompt
     * and from the completion listener.
     */
    fun stopPlayer() {
        if (currentMediaSource != null) {
            player.stop()
            player.reset()
            currentMediaSource = null
        }
    }

    @SuppressLint("CheckResult")
    override fun handleCommand(command: MviCommand) {
        when (command) {
            is SwiperCommand.GoToFullScreenPhoto -> {
                // The third argument is the same negated connection flag that onCreate passes to
                // ScreenshotProtection.
                startActivity(PhotoActivity.createIntent(this, command.photoUrl, !isConnection))
            }
            is SwiperCommand.GoToStickerDetails -> {
                // Sticker details are never opened when the screen was launched with the Portals
                // flag.
                if (intent.getBooleanExtra(USER_IS_PORTALS, false)) return
                goToStickerDetails(command)
            }
            is SwiperCommand.GoToTikTokVideo -> {
                val title = resources.getString(R.string.user_tiktok_videos_header, command.username)
                startActivity(TikTokWebActivity.createIntent(this, title, command.url))
            }
            is SwiperCommand.ScrollToTop -> binding.userRecycler.scrollToPosition(0)

            is SwiperCommand.ReportUser -> {
                // Checking for an existing fragment with the dialog tag keeps repeated ReportUser
                // commands from stacking dialogs.
                val fm = supportFragmentManager
                if (fm.findFragmentByTag(ReportDialogFragment.TAG) == null) {
                    // Reports submitted in the dialog are forwarded to the view model.
                    val confirmingDialogFragment = ReportDialogFragment.newInstance(
                        command.user.id,
                        false,
                    )
                    // Each report the dialog emits becomes a ReportConfirmed action. Errors and
                    // completion are ignored, and a missing trackingId is sent as an empty string.
                    confirmingDialogFragment.reportStream()
                        .subscribe(
                            object : DisposableObserver<Report>() {
                                override fun onComplete() {
                                }

                                override fun onError(e: Throwable) {}
                                override fun onNext(report: Report) {
                                    swiperViewModel.dispatch(
                                        SwiperAction.ReportConfirmed(
                                            userId = report.userId,
                                            trackingId = command.user.trackingId ?: "",
                                            details = report.concern.detail,
                                            reportType = report.concern.reportType,
                                        ),
                                    )
                                }
                            },
                        )
                    // The subscription is attached before the dialog is shown, under the same tag
                    // the check above looks for.
                    confirmingDialogFragment.show(fm, ReportDialogFragment.TAG)
                }
            }

            is ConnectionsOptionsCommand.ShowBlockConfirmation -> {
                val builder = AlertDialog.Builder(this)
                val dialogTitle = getString(R.string.block_user_confirmation_dialog_short, command.username)
                val dialogMessage =
                    getString(
                        R.string.block_user_confirmation_dialog_long,
                        command.username,
                    )
                builder
                    .setMessage(dialogMessage)
                    .setTitle(dialogTitle)
                    .setPositiveButton(
                        R.string.connections_options_do_block,
                    ) { _, _ ->
                        swiperViewModel.dispatch(SwiperAction.ConfirmBlockTapped((command as ConnectionsOptionsCommand.ShowBlockConfirmation).userId))
                    }.setNegativeButton(
                        android.R.string.cancel,
                        null,
                    )
                // The positive button dispatches ConfirmBlockTapped with the command's userId.
                // Cancel has no listener, so it only dismisses the dialog.
                builder.create().show()
            }

            is ConnectionsOptionsCommand.CloseConnection -> {
                // The result has the same shape as AttemptDecision, a DECISION value plus
                // USER_ID_EXTRA, but the decision is fixed to BLOCK.
                val data = Intent()
                data.putExtra(
                    DECISION,
                    SwipeDecision.BLOCK.value,
                )
                data.putExtra(USER_ID_EXTRA, command.userId)
                setResult(Activity.RESULT_OK, data)
                finish()
                // Called after finish: zero means no enter animation, and the closing screen
                // slides out downward.
                overridePendingTransition(0, R.anim.swipe_slide_bottom)
            }
            is ConnectionsOptionsCommand.ErrorBlocking -> showErrorDialog()
            is ConnectionsOptionsCommand.ErrorReporting -> showErrorDialog()
            is SwiperCommand.PlayVoicePrompt -> playVoicePrompt(command)
            is SwiperCommand.PauseVoicePrompt -> pausePlayer()
            is SwiperCommand.ResetVoicePrompt -> stopPlayer()

            is SwiperCommand.ShowRateCard ->
                command.rateCardType.launch(this, command.source, command.event, rateCardResult, command.user)

            is SwiperCommand.AttemptDecision -> {
                val data = Intent()
                data.putExtra(DECISION, command.decision.value)
                // command.user may be null, in which case the id extra is null.
                data.putExtra(USER_ID_EXTRA, command.user?.id)
                setResult(Activity.RESULT_OK, data)
                finish()
                overridePendingTransition(0, R.anim.swipe_slide_bottom)
            }
            is SwiperCommand.Close -> onBackPressed()
            is SwiperCommand.Error -> showErrorDialog(command.message)
            is SwiperCommand.SendNote -> {
                // Opening the note screen replaces this one: it finishes with a fade-in
                // transition.
                startActivity(SendNoteActivity.createIntent(this, command.user))
                finish()
                overridePendingTransition(R.anim.connections_fade_top_in, 0)
            }
            is SwiperCommand.ShowNotesRateCard ->
                GemRateCardFragment.show(
                    supportFragmentManager,
                    command.rateCard,
                    intent.getSerializableExtra(SINGLE_USER_ORIGIN) as? SourceOrigin ?: SourceOrigin.CONNECTIONS,
                    SourceEvent.NOTES_CONNECTIONS,
                )

            is SwiperCommand.ShowNotesRateCardError -> {
                AlertDialog
                    .Builder(this)
                    .setTitle(getString(R.string.oops_error))
                    .setMessage(getString(R.string.general_error_description))
                    .setPositiveButton(
                        android.R.string.ok,
                    ) { dialog, _ ->
                        dialog.dismiss()
                        // Dismissing this error also closes the screen, unlike showErrorDialog,
                        // which leaves it open.
                        finish()
                    }
                    .show()
            }

            is SwiperCommand.AddYourOwnPrompt -> {
                trackEvent(AnalyticsEventType.PROMPTS_BANNER_ADD_PROMPT_TAPPED)
                // An empty prompt built with null and zero fields is passed as the starting value
                // for the prompt picker.
                val voicePrompt = VoicePrompt(null, 0, null, null, null, null)
                val intent: Intent =
                    SelectPromptActivity.createVoicePromptIntent(
                        this,
                        voicePrompt,
                        null
                    )
                // Its result is handled by refreshAdapterOnResult through
                // addPromptFromBannerResult.
                addPromptFromBannerResult.launch(intent)
            }
        }
    }

    /**
     * The source stays loaded, so the next PlayVoicePrompt skips preparation and only calls start,
     * which resumes from the paused position.
     */
    fun pausePlayer() {
        player.pause()
    }

    /**
     * A null or blank message falls back to the general description. For example, "   " shows the
     * generic text, while "Timed out" is shown as given.
     */
    fun showErrorDialog(message: String? = null) {
        val messageStr =
            if (message.isNullOrBlank()) {
                getString(R.string.general_error_description)
            } else {
                message
            }

        val builder = AlertDialog.Builder(this)
        builder.setMessage(messageStr)
        builder.setTitle(R.string.oops_error)
        builder.setPositiveButton(R.string.ok, null)
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Acts only on RESULT_OK. It hides the add-prompt banner and rebinds the whole list. If the
     * adapter has not been built yet, both calls do nothing.
     */
    private fun ActivityResult.refreshAdapterOnResult() {
        if (resultCode != Activity.RESULT_OK) return
        this@SingleUserActivity.swiperUserAdapter?.setSelfAddPromptBannerVisibility(false)
        this@SingleUserActivity.swiperUserAdapter?.notifyDataSetChanged()
    }

    override fun handleRealTimeNotification(event: RtnEvent) {
        super.handleRealTimeNotification(event)
        // Real-time toasts are suppressed for Portals launches, and the superclass handling still
        // runs.
        if (!intent.getBooleanExtra(USER_IS_PORTALS, false)) {
            binding.rtnToastLayout.showToast(lifecycleScope, event)
        }
    }

    override fun handleState(state: MviState) {
        when (state) {
            is SwiperConfigState.Loaded -> {
                // The guard means a repeated Loaded state neither replaces the items nor reloads
                // the user. The items are assigned before loading so that showUser can read them
                // when the user arrives.
                if (!::swipeConfigItems.isInitialized) {
                    swipeConfigItems = state.configItems
                    loadUserFromIntent()
                }
            }
            is SwiperState.SingleUserLoaded -> {
                // A loaded state with a null user is ignored.
                state.singleUser?.let {
                    showUser(it)
                }
            }
        }
    }

    private fun startCountdown() {
        intent.getSerializableExtra(USD_COUNTDOWN_TIME)?.let {
            // Remaining time is the deadline minus now. A deadline 90 s ahead gives 90000 ms, and
            // a deadline already past gives a negative value. When the extra is absent, no timer
            // is created.
            val millis = (it as Date).time - Date().time
            countDownTimer = UsdCountDownTimer(millis, this).start()
        }
    }

    private fun loadUserFromIntent() {
        // A full parcelled User takes precedence over a bare id. If the intent has neither,
        // nothing is loaded and no adapter is ever built.
        val user = intent.getParcelableExtra<User>(USER_EXTRA)
        val id = intent.getStringExtra(USER_ID_EXTRA)
        val origin = intent.getSerializableExtra(SINGLE_USER_ORIGIN) as? SourceOrigin
        // This local shadows the field of the same name but reads the same extra.
        val isConnection = intent.getBooleanExtra(USER_IS_CONNECTION, false)
        val searchMode = SearchMode.fromIntent(intent)

        when {
            user != null -> {
                swiperViewModel.loadUsers(
                    userId = user.id,
                    user = user,
                    isConnection = isConnection,
                    sourceOriginOverride = origin,
                    searchModeOverride = searchMode,
                    csiIndexes = null,
                    restartUserFetch = false,
                )
            }
            id != null -> {
                swiperViewModel.loadUsers(
                    userId = id,
                    user = null,
                    isConnection = isConnection,
                    sourceOriginOverride = origin,
                    searchModeOverride = searchMode,
                    csiIndexes = null,
                    restartUserFetch = false,
                )
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Adds the downward slide-out to every back navigation, including SwiperCommand.Close.
        overridePendingTransition(0, R.anim.swipe_slide_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isConnection = intent.getBooleanExtra(USER_IS_CONNECTION, false)
        // Must follow the isConnection read above, because protection is applied only when the
        // user is not a connection.
        ScreenshotProtection.applyScreenshotProtection(this, !isConnection)

        // Registration happens here, before the activity starts, as the launcher requires.
        registerUserUpdateResult()

        applyStatusBarColor()

        binding.lifecycleOwner = this
        binding.setViewModel(swiperViewModel)

        // The layout manager is set before any adapter exists. The adapter is attached later by
        // showUser.
        setupRecycler()
        startCountdown()

        // Starts the chain config Loaded, then loadUserFromIntent, then SingleUserLoaded, then
        // showUser. Nothing is displayed until config arrives.
        swiperConfigViewModel.loadSwiperConfig()

        val origin = intent.getSerializableExtra(SINGLE_USER_ORIGIN) as? SourceOrigin
        // Spotlight launches get their own close icon, and every other origin uses the white one.
        binding.closeButton.setImageResource(if (origin == SourceOrigin.SPOTLIGHT) R.drawable.ic_close_spotlight else R.drawable.ic_close_white)

        rateCardResult =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
            ) { result ->
                if (result.resultCode != Activity.RESULT_OK) {
                    return@registerForActivityResult
                }
                // Acts only on RESULT_OK and waits until the activity is resumed again before
                // reading the payload.
                lifecycleScope.launchWhenResumed {
                    // Comparing with != true treats missing data or a missing flag the same as
                    // false.
                    if (result.data?.getBooleanExtra("rewardVideoPlayed", false) != true) {
                        return@launchWhenResumed
                    }
                    val rateCardTypeName = result.data?.getStringExtra("extraType")

                    // Only a super-like rate card leads to an action: the super-like is dispatched
                    // again. Boost results do nothing, and any other type, including an
                    // unparseable name, is logged as an error.
                    when (RateCardType.fromName(rateCardTypeName)) {
                        RateCardType.BoostType -> {}
                        RateCardType.SuperLikeType -> swiperViewModel.dispatch(SwiperAction.SuperLikeTapped)
                        else -> Logger.error(
                            "SwipeApplication",
                            IllegalStateException(),
                            "Unexpected RateCardType: $rateCardTypeName",
                        )
                    }
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the adapter's pending TikTok load before the player it shares is released. The
        // player must not be used after release.
        swiperUserAdapter?.cancelTikTokVideoLoad()
        player.release()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen fully resets playback, so a later play prepares the source again and
        // seeks to the command's progress.
        stopPlayer()
    }

    /**
     * These three view models are the ones whose states and commands reach handleState and
     * handleCommand.
     */
    override fun onRegisterViewModels(): List<MviViewModel<*>> = listOf(swiperConfigViewModel, swiperViewModel, tikTokVideosViewModel)

    override fun onResume() {
        super.onResume()
        // A self-profile change recorded while this screen was in the background is applied on
        // return.
        if (SelfUserUpdateTracker.getInstance().hasPendingUpdate()) {
            swiperViewModel.dispatch(SwiperAction.UpdateSelf)
        }
    }

    override fun onStop() {
        super.onStop()

        // The timer is cancelled whenever the activity stops being visible.
        countDownTimer?.cancel()
    }

    fun showUser(user: User) {
        // The adapter is built only once. Later SingleUserLoaded states are ignored until
        // registerUserUpdateResult sets it back to null.
        if (swiperUserAdapter == null) {
            // Voice prompts are left out for Portals users.
            if (intent.getBooleanExtra(USER_IS_PORTALS, false)) {
                // Config items are filtered by type name and the result is written back, so a
                // rebuild filters an already-filtered list with the same outcome.
                swipeConfigItems = swipeConfigItems.filter { it.type.name != "VoicePrompt" }
            }
            val appBehavior = AppBehaviorProvider.getAppBehavior()
            swiperUserAdapter =
                SwiperAdapter(
                    showRevealIntentBadge = false,
                    appConfiguration = appConfiguration,
                    config = appBehavior,
                    lifeCyclerOwner = this,
                    swiperViewModel = swiperViewModel,
                    tikTokVideosViewModel = tikTokVideosViewModel,
                    swiperConfigItems = swipeConfigItems,
                    mediaPlayer = player,
                    imageLoader = imageLoader,
                    userIdProvider = userIdProvider,
                    swiperUserItems = arrayListOf(),
                    attributeImageAdapter = attributeImageAdapter,
                    swiperUserUtilFactory = swiperUserUtilFactory,
                )
            binding.userRecycler.setAdapter(swiperUserAdapter)
            swiperUserAdapter?.updateUser(
                user = user,
                showGamePad = intent.getBooleanExtra(SHOW_GAME_PAD, false),
                layoutId = swiperViewModel.layoutVersion.value,
            )
        }
    }

    private fun registerUserUpdateResult() {
        this.userUpdateResult =
            this.registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
            ) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // On RESULT_OK, clearing the adapter lets the next SingleUserLoaded build a
                    // fresh one, and loadUserFromIntent requests that state.
                    swiperUserAdapter = null
                    loadUserFromIntent()
                }
            }
    }

    private fun goToStickerDetails(command: SwiperCommand.GoToStickerDetails) {
        // Only the user's first sticker is shown. If the user has no stickers, nothing happens.
        val firstUserSticker = command.user.userStickers?.firstOrNull()
        if (firstUserSticker != null) {
            // True when the viewer owns a sticker with the same id. A null sticker list counts as
            // false.
            val isSelfStickerOwner =
                command.me.userStickers?.anyMatching { sticker -> sticker.id == firstUserSticker.id }
                    ?: false
            // True when any of the viewer's stickers has status 1. A null sticker list counts as
            // false.
            val isSelfPaid: Boolean =
                command.me.userStickers?.anyMatching { sticker -> sticker.status == 1 }
                    ?: false

            val stickerDetailsIntent =
                StickerDetailsActivity.createIntent(
                    context = this,
                    sticker = firstUserSticker,
                    isMySticker = isSelfStickerOwner,
                    hasAnyStickers = isSelfPaid,
                    isFromSwiper = false,
                    sourceOrigin = intent.getSerializableExtra(SINGLE_USER_ORIGIN) as? SourceOrigin,
                    searchMode = SearchMode.fromIntent(getIntent()),
                    user = command.user
                )
            // REORDER_TO_FRONT brings an existing sticker-details instance forward instead of
            // stacking a new one.
            stickerDetailsIntent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            // Launched through userUpdateResult, so a RESULT_OK return rebuilds the profile.
            userUpdateResult.launch(stickerDetailsIntent)
        }
    }

    private fun setupRecycler() {
        // The cast requires the recycler's default animator. Turning off change animations lets
        // notifyDataSetChanged rebind items without a cross-fade.
        val itemAnimator = binding.userRecycler.itemAnimator as SimpleItemAnimator
        itemAnimator.supportsChangeAnimations = false
        binding.userRecycler.setLayoutManager(LinearLayoutManager(this))
    }

    private fun applyStatusBarColor() {
        this.window.statusBarColor = (ContextCompat.getColor(this, R.color.swipe_black))
    }

    private fun playVoicePrompt(command: SwiperCommand.PlayVoicePrompt) {
        // On the first call, the source, attributes and prepared listener are set, and prepare
        // runs synchronously. Later calls while a source is loaded only resume it, even if
        // command.source differs.
        try {
            if (currentMediaSource == null) {
                // Recorded before setDataSource so that the catch block below can clear it along
                // with the player.
                currentMediaSource = command.source
                player.setDataSource(command.source)
                player.setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .build(),
                )

                player.setOnPreparedListener { mp ->
                    mp.setOnCompletionListener { command.onComplete?.invoke(); stopPlayer() }
                    // Playback resumes from the progress the command carries.
                    mp.seekTo(command.progress)
                }
                player.prepare()
            }
            player.start()
        } catch (e: IOException) {
            Logger.error(TAG, e, e.message.toString())
            player.reset()
            currentMediaSource = null
        }
    }

    fun trackEvent(eventType: AnalyticsEventType) {
        // The event type is sent as the enum constant's name.
        eventTrackingManager.dispatchEvent(AnalyticsEventBuilder().setEventType(eventType.name).build())
    }

    companion object {
        const val CRASHLYTICS_DISPLAYED_PUBLIC_USER_ID_KEY = "DisplayedPublicUserID"
        const val CRASHLYTICS_USER_PRESENTATION_CONTEXT_KEY = "UserPresentationContext"
        const val ORIGIN_SWIPE = "ExpandedProfileSwipe"
        const val ORIGIN_INFO = "ExpandedProfileInfo"
        const val DECISION = "decision"
        const val USER_EXTRA = "USER_EXTRA"
        const val USER_ID_EXTRA = "USER_ID_EXTRA"
        const val SHOW_GAME_PAD = "SHOW_GAME_PAD"
        const val SINGLE_USER_ORIGIN = "SINGLE_USER_ORIGIN"
        const val USER_IS_CONNECTION = "USER_IS_CONNECTION"
        const val USER_IS_PORTALS = "USER_IS_PORTALS"
        const val USD_COUNTDOWN_TIME = "USD_COUNTDOWN_TIME"
        const val REQUEST_CODE = 12322

        /**
         * Writes the extras shared by both public factories. searchMode is added only when it is
         * non-null, and a null countdownTime means startCountdown creates no timer.
         */
        fun createIntent(
            context: Context,
            sourceOrigin: SourceOrigin?,
            isConnection: Boolean,
            showGamePad: Boolean,
            isPortals: Boolean,
            countdownTime: Date?,
            searchMode: SearchMode?
        ): Intent {
            val intent = Intent(context, SingleUserActivity::class.java)
            intent.putExtra(SINGLE_USER_ORIGIN, sourceOrigin)
            intent.putExtra(USER_IS_CONNECTION, isConnection)
            intent.putExtra(SHOW_GAME_PAD, showGamePad)
            intent.putExtra(USER_IS_PORTALS, isPortals)
            intent.putExtra(USD_COUNTDOWN_TIME, countdownTime)

            searchMode?.putInto(intent)

            return intent
        }

        /**
         * Carries the whole User, which loadUserFromIntent prefers over an id.
         */
        fun createUserIntent(
            context: Context,
            user: User,
            sourceOrigin: SourceOrigin? = null,
            isConnection: Boolean = false,
            showGamePad: Boolean = false,
            isPortals: Boolean = false,
            countdownTime: Date? = null,
            searchMode: SearchMode? = null
        ): Intent {
            val intent =
                createIntent(
                    context,
                    sourceOrigin,
                    isConnection,
                    showGamePad,
                    isPortals,
                    countdownTime,
                    searchMode
                )
            intent.putExtra(USER_EXTRA, user)
            return intent
        }

        /**
         * Carries only the id, so the user is loaded by id in loadUserFromIntent.
         */
        fun createUserIdIntent(
            context: Context,
            userId: String,
            sourceOrigin: SourceOrigin? = null,
            isConnection: Boolean = false,
            showGamePad: Boolean = false,
            isPortals: Boolean = false,
            countdownTime: Date? = null,
            searchMode: SearchMode? = null
        ): Intent {
            val intent =
                createIntent(
                    context,
                    sourceOrigin,
                    isConnection,
                    showGamePad,
                    isPortals,
                    countdownTime,
                    searchMode
                )
            intent.putExtra(USER_ID_EXTRA, userId)
            return intent
        }
    }
}
