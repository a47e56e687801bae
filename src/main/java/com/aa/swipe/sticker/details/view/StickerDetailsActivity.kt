/*
 * Shows the details of one sticker and turns the sticker view model's states and commands into
 * screen changes. onCreate inflates the main layout, builds the bottom sheet, sets up the profile
 * grid and registers the profile-result launcher, then feeds the launch extras into the view
 * model; onNewIntent repeats that last step for a new sticker. States from the view model show or
 * hide the bottom sheet, fill the grid of users and set the activity result. Commands mostly start
 * another screen and finish this one. Swipe decisions returned from a profile screen go back to
 * the view model as UserProfileRemoved actions.
 */
package com.aa.swipe.sticker.details.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.aa.swipe.R
import com.elvodex.databinding.StickerDetailsBinding
import com.elvodex.databinding.ActivityStickerDetailsBinding
import com.aa.swipe.image.BaseImageLoader
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.main.MainActivity
import com.aa.swipe.match.MatchActivity
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.nav.option.NavOption
import com.aa.swipe.network.domains.profile.model.sticker.Sticker
import com.aa.swipe.spotlight.match.view.GemMatchActivity
import com.aa.swipe.sticker.bottomsheet.model.StickerBottomSheetAction
import com.aa.swipe.sticker.bottomsheet.model.StickerBottomSheetCommand
import com.aa.swipe.sticker.bottomsheet.model.StickerDetailsAction
import com.aa.swipe.sticker.bottomsheet.model.StickerDetailsCommand
import com.aa.swipe.sticker.bottomsheet.model.StickerDetailsState
import com.aa.swipe.sticker.details.adapter.StickerProfileSearchAdapter
import com.aa.swipe.sticker.details.viewmodel.StickerDetailsViewModel
import com.aa.swipe.sticker.search.view.StickerSearchActivity
import com.aa.swipe.swiper.view.single.SingleUserActivity
import javax.inject.Inject
import app.notes.ConnectionNotesHelper
import app.premium.ratecard.RateCardType
import app.premium.ratecard.SourceEvent
import app.premium.ratecard.SourceOrigin
import search.SearchMode
import app.swipe.SwipeDecision
import app.mvi.lazy.TaggedViewModelLazy

class StickerDetailsActivity : StickerDetailsActivityBase() {

    override val TAG = "StickerDetailsActivity"
    /**
     * The first access inflates the layout and makes it the content view; onCreate touches it
     * right after super.onCreate, so the layout is set there.
     */
    val binding by lazy {
        DataBindingUtil.setContentView<ActivityStickerDetailsBinding>(this, R.layout.sticker_details)
    }

    /**
     * Inflated with no parent and not attached, so its root only appears once setupBottomSheet
     * passes it to the dialog.
     */
    val bottomSheetBinding by lazy {
        DataBindingUtil.inflate<StickerDetailsBinding>(
            this.layoutInflater,
            R.layout.sticker_details_bottom_sheet,
            null,
            false,
        )
    }

    @Inject
    lateinit var appConfiguration: AppConfiguration

    @Inject
    lateinit var imageLoader: BaseImageLoader

    @Inject
    lateinit var notesHelper: ConnectionNotesHelper

    /**
     * Assigned in setupBottomSheet during onCreate, so handleState, show and dismiss must not run
     * before that or the lateinit access throws.
     */
    private lateinit var bottomSheetDialog: com.google.android.material.bottomsheet.BottomSheetDialog
    /**
     * Stays null until the first non-empty user list arrives, so empty lists before that point
     * change nothing.
     */
    private var stickerProfileSearchAdapter: StickerProfileSearchAdapter? = null
    val stickerDetailsViewModel: StickerDetailsViewModel by TaggedViewModelLazy(
        TAG,
        viewModels<StickerDetailsViewModel>(),
    )

    /**
     * Assigned in registerUserDetailResult; used only by GoToUserProfileCommand.
     */
    private lateinit var userDetailResult: ActivityResultLauncher<Intent>

    override fun onRegisterViewModels(): List<MviViewModel<*>> = listOf(stickerDetailsViewModel)

    private fun setupBottomSheet() {
        bottomSheetDialog = com.google.android.material.bottomsheet.BottomSheetDialog(this).apply {
            // A dialog's dismiss listener fires on every dismissal, including the programmatic
            // ones from dismissBottomSheet, so each close of the sheet dispatches the cancel
            // action.
            setOnDismissListener {
                stickerDetailsViewModel.dispatch(StickerBottomSheetAction.CancelStickerConfirmationAction)
            }
        }
        // Without a lifecycle owner, LiveData expressions in the sheet layout would not refresh
        // when the view model changes.
        bottomSheetBinding.lifecycleOwner = this
        bottomSheetBinding.setViewModel(stickerDetailsViewModel)
        bottomSheetDialog.setContentView(bottomSheetBinding.root)
    }

    private fun setupRecyclerView() {
        binding.stickerDetailsScrollview.isFocusableInTouchMode = true
        // Lets the scroll view take focus before any of its children.
        binding.stickerDetailsScrollview.descendantFocusability =
            ViewGroup.FOCUS_BEFORE_DESCENDANTS
        (binding.profileSearchRecycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.profileSearchRecycler.layoutManager =
            GridLayoutManager(this, GRID_COLUMNS)
    }

    private fun showBottomSheet() {
        bottomSheetDialog.show()
    }

    private fun dismissBottomSheet() {
        // The isShowing guard means the dismiss listener, and with it the cancel action, only
        // fires when the sheet was actually open.
        if (bottomSheetDialog.isShowing) {
            bottomSheetDialog.dismiss()
        }
    }

    /**
     * An empty list clears the grid if it is already showing users.
     */
    fun showStickerProfiles(stickerUrl: String, users: List<User>) {
        // The adapter is built once with the first stickerUrl. If a later call passes a different
        // URL, the old adapter, holding the old URL, keeps being used with the new list.
        if (users.isNotEmpty()) {
            if (stickerProfileSearchAdapter == null) {
                stickerProfileSearchAdapter = StickerProfileSearchAdapter(
                    stickerDetailsViewModel,
                    imageLoader,
                    stickerUrl,
                )
                binding.profileSearchRecycler.adapter = stickerProfileSearchAdapter
            }
            stickerProfileSearchAdapter?.submitList(users)
        } else {
            // With no adapter yet, the safe call skips this, so an empty first result leaves the
            // grid without an adapter.
            stickerProfileSearchAdapter?.submitList(users)
        }
    }

    public override fun handleState(state: MviState) {
        when (state) {
            is StickerDetailsState.StickerLoaded -> {
                // A loaded sticker closes any confirmation sheet still open.
                dismissBottomSheet()
            }

            is StickerDetailsState.StickerProfilesLoaded -> {
                // A state with a null stickerUrl is ignored entirely, and the grid keeps its
                // previous contents.
                if (state.stickerUrl != null) {
                    showStickerProfiles(state.stickerUrl, state.usersWithStickers)
                }
            }

            is StickerDetailsState.StickersSaving -> {
                // Repeated saving states do not show the sheet a second time.
                if (!bottomSheetDialog.isShowing) {
                    showBottomSheet()
                }
            }

            is StickerDetailsState.StickersSavedSuccess -> {
                // Only sets the result, without finishing, so the caller receives RESULT_OK
                // whenever this screen closes later.
                setResult(Activity.RESULT_OK)
            }
        }
    }

    override fun handleCommand(command: MviCommand) {
        when (command) {
            is StickerBottomSheetCommand.PreviewProfileCommand -> {
                dismissBottomSheet()
                val userIntent = SingleUserActivity.createUserIdIntent(
                    context = this,
                    userId = command.userId,
                    sourceOrigin = SourceOrigin.STICKER_SEARCH,
                    searchMode = SearchMode.fromIntent(intent),
                )
                // With CLEAR_TOP, an existing SingleUserActivity in the task is brought forward
                // and the activities above it are removed.
                userIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(userIntent)
                overridePendingTransition(
                    R.anim.slide_in_left,
                    R.anim.slide_out_right,
                )
                // Finishing after the transition keeps this screen off the back stack once the
                // profile opens.
                finish()
            }

            is StickerBottomSheetCommand.StartSwipingCommand -> {
                dismissBottomSheet()
                // Without a SWIPED_USER_ID extra, the app goes to the main swipe tab. With one,
                // this screen only finishes and returns to whatever opened it. createIntent never
                // sets this extra.
                if (intent.getStringExtra("SWIPED_USER_ID") == null) {
                    startActivity(
                        MainActivity.createIntent(
                            this,
                            initialState = NavOption.MainOption,
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TOP,
                        ),
                    )
                }
                finish()
            }

            is StickerBottomSheetCommand.GoToSpotlightCommand -> {
                dismissBottomSheet()
                // The spotlight command lands on the chat tab of MainActivity, not the main tab.
                startActivity(
                    MainActivity.createIntent(
                        context = this,
                        initialState = NavOption.ChatOption,
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP,
                    ),
                )
                finish()
            }

            is StickerBottomSheetCommand.AddToProfileCommand -> {
                // Unlike StickersSaving, this shows the sheet without first checking whether it is
                // already visible.
                showBottomSheet()
            }

            is StickerDetailsCommand.GoToStickersCommand -> {
                // The as? cast yields null when the extra is missing or of another type, and the
                // search screen then gets a null source.
                val source = intent.getSerializableExtra(SOURCE) as? SourceOrigin
                val stickerSearchIntent = StickerSearchActivity.createIntent(this, source).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
                // The result is set before finish, so the caller still sees RESULT_OK even though
                // a new search screen opens.
                setResult(Activity.RESULT_OK)
                startActivity(stickerSearchIntent)
                finish()
            }

            is StickerDetailsCommand.CloseCommand -> {
                finish()
            }

            is StickerDetailsCommand.GoToUserProfileCommand -> {
                // Launched through the registered launcher, so the profile's result comes back to
                // the callback in registerUserDetailResult.
                userDetailResult.launch(
                    SingleUserActivity.createUserIntent(
                        context = this,
                        user = command.user,
                        sourceOrigin = SourceOrigin.STICKER_SEARCH,
                        searchMode = SearchMode.fromIntent(intent),
                    ),
                )
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
            }

            is StickerDetailsCommand.ShowSuperlikeRateCardCommand -> {
                showSuperlikeRateCard(command.user)
                // The rate card opens on top of this screen, which stays open but now reports
                // RESULT_OK.
                setResult(Activity.RESULT_OK)
            }

            is StickerDetailsCommand.ShowPremiumRateCardCommand -> {
                RateCardType.TierOneType.launch(
                    context = this,
                    sourceOrigin = SourceOrigin.MAIN,
                    sourceEvent = SourceEvent.LIKE_LIMIT,
                    user = command.user,
                )
                setResult(Activity.RESULT_OK)
            }

            is StickerDetailsCommand.ShowUserMatchedCommand -> {
                // If the configured search modes lack Social, the gem match screen is used,
                // flagged by whether the user has a connection note. Otherwise MatchActivity opens
                // with the user's thumbnail, or an empty string when it is null.
                if (!appConfiguration.searchModes.value.contains(SearchMode.Social)) {
                    startActivity(
                        GemMatchActivity.createIntent(
                            context = this,
                            user = command.user,
                            isGemMatch = notesHelper.isUserNoted(command.user),
                        ),
                    )
                } else {
                    startActivity(
                        MatchActivity.createIntent(
                            context = this,
                            matchedProfileImageUrl = command.user.thumbnail.orEmpty(),
                            mySearchMode = command.mySearchMode,
                            theirSearchMode = command.theirSearchMode,
                            user = command.user,
                        ),
                    )
                }
            }
        }
    }

    /**
     * The callback acts only on RESULT_OK with both a USER_ID_EXTRA and a decision extra. The
     * decision string is matched against each SwipeDecision value. For example, a string equal to
     * SwipeDecision.NO.value dispatches UserProfileRemoved(userID, NO). An unknown string maps to
     * null and SKIP is filtered out, and neither dispatches anything.
     */
    fun registerUserDetailResult() {
        // registerForActivityResult must be called before the activity reaches STARTED, which is
        // why onCreate calls this.
        userDetailResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) {
            if (it.resultCode == RESULT_OK) {
                val userID: String? =
                    it?.data?.getStringExtra("USER_ID_EXTRA")
                val swipeDecision: String? =
                    it?.data?.getStringExtra("decision")

                userID?.let {
                    if (swipeDecision != null) {
                        val decision: SwipeDecision? = when (swipeDecision) {
                            SwipeDecision.YES.value -> SwipeDecision.YES
                            SwipeDecision.NO.value -> SwipeDecision.NO
                            SwipeDecision.SUPER.value -> SwipeDecision.SUPER
                            SwipeDecision.BLOCK.value -> SwipeDecision.BLOCK
                            SwipeDecision.SKIP.value -> SwipeDecision.SKIP
                            else -> null
                        }

                        if (decision != SwipeDecision.SKIP) {
                            decision?.let { swipeDecision -> StickerDetailsAction.UserProfileRemoved(
                                userID,
                                swipeDecision
                            ) }?.let { action ->
                                stickerDetailsViewModel.dispatch(
                                    action,
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the first access of binding, so the content view is set here. The lifecycle
        // owner must be set before LiveData-backed bindings can observe.
        binding.lifecycleOwner = this
        binding.setViewModel(stickerDetailsViewModel)
        // The bottom sheet must exist before any state or command reaches handleState or
        // handleCommand, because both call into bottomSheetDialog.
        setupBottomSheet()
        setupRecyclerView()
        registerUserDetailResult()

        // Without a sticker extra the view model is never initialized, and the screen shows only
        // what the bound layout renders by default.
        val sticker = intent.getParcelableExtra<Sticker>(STICKER_EXTRA)
        if (sticker != null) {
            val isMySticker = intent.getBooleanExtra(IS_MY_STICKER_EXTRA, false)
            val hasAnyStickers = intent.getBooleanExtra(HAS_ANY_STICKERS_EXTRA, false)
            val isFromSwiper = intent.getBooleanExtra(IS_FROM_SWIPER, false)
            val user = intent.getParcelableExtra<User>(USER_EXTRA)
            val source = intent.getSerializableExtra(SOURCE) as? SourceOrigin
            stickerDetailsViewModel.initialize(
                resources = resources,
                sticker = sticker,
                isMySticker = isMySticker,
                hasAnyStickers = hasAnyStickers,
                isFromSwiper = isFromSwiper,
                user = user,
                source = source,
                mySearchMode = SearchMode.fromIntent(intent),
            )
        }
    }

    /**
     * The parameter shadows the activity's intent and setIntent is not called. Later reads of
     * intent, such as SOURCE, SWIPED_USER_ID or the search mode in commands, therefore still see
     * the original launch intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val sticker = intent.getParcelableExtra<Sticker>(STICKER_EXTRA)
        if (sticker != null) {
            val isMySticker = intent.getBooleanExtra(IS_MY_STICKER_EXTRA, false)
            val hasAnyStickers = intent.getBooleanExtra(HAS_ANY_STICKERS_EXTRA, false)
            val isFromSwiper = intent.getBooleanExtra(IS_FROM_SWIPER, false)
            val user = intent.getParcelableExtra<User>(USER_EXTRA)
            val source = intent.getSerializableExtra(SOURCE) as? SourceOrigin
            stickerDetailsViewModel.initialize(
                resources = resources,
                sticker = sticker,
                isMySticker = isMySticker,
                hasAnyStickers = hasAnyStickers,
                isFromSwiper = isFromSwiper,
                user = user,
                source = source,
                mySearchMode = SearchMode.fromIntent(intent),
            )
        }
    }

    /**
     * Opens the super like rate card with origin MAIN and event LIKE_CTA. The premium command uses
     * LIKE_LIMIT instead.
     */
    fun showSuperlikeRateCard(user: User) {
        RateCardType.SuperLikeType.launch(
            context = this,
            sourceOrigin = SourceOrigin.MAIN,
            sourceEvent = SourceEvent.LIKE_CTA,
            user = user,
        )
    }

    companion object {
        const val SOURCE = "SOURCE"
        const val STICKER_EXTRA = "STICKER_EXTRA"
        const val IS_MY_STICKER_EXTRA = "IS_MY_STICKER_EXTRA"
        const val HAS_ANY_STICKERS_EXTRA = "HAS_ANY_STICKERS_EXTRA"
        const val IS_FROM_SWIPER = "IS_FROM_SWIPER"
        const val USER_EXTRA = "USER_EXTRA"

        /**
         * A null sourceOrigin or user is still written as a null extra, which reads back as null.
         * searchMode is written only when non-null, through its own putInto.
         */
        fun createIntent(
            context: Context,
            sticker: Sticker,
            isMySticker: Boolean,
            hasAnyStickers: Boolean,
            isFromSwiper: Boolean,
            sourceOrigin: SourceOrigin? = null,
            searchMode: SearchMode? = null,
            user: User? = null,
        ): Intent {
            return Intent(context, StickerDetailsActivity::class.java).apply {
                putExtra(STICKER_EXTRA, sticker)
                putExtra(IS_MY_STICKER_EXTRA, isMySticker)
                putExtra(HAS_ANY_STICKERS_EXTRA, hasAnyStickers)
                putExtra(IS_FROM_SWIPER, isFromSwiper)
                putExtra(SOURCE, sourceOrigin)
                putExtra(USER_EXTRA, user)
                searchMode?.let { it.putInto(this) }
            }
        }

        /**
         * The profile grid has two columns.
         */
        const val GRID_COLUMNS = 2
    }
}
