/*
 * Hosts the people-you-missed screen: a two-column grid of profiles driven by
 * PeopleYouMissedViewModel through MVI states and commands. onCreate binds the layout, sets up the
 * grid, registers the profile-detail result callback and hands the profiles and countdown from the
 * SlowDatingReview extra to the view model. The ProfilesLoaded state feeds showProfiles, which
 * creates the adapter on first use. Commands open a single profile, launch rate cards, show a
 * match screen or close. Back presses, profile results and resume checks are passed to the view
 * model as actions instead of being handled locally.
 */
package com.aa.swipe.upwardslowdown.peoplemissed.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.aa.swipe.R
import com.aa.swipe.core.configuration.AppBehaviorProvider
import com.elvodex.databinding.PeopleMissedBindingBase
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.image.BaseImageLoader
import com.aa.swipe.match.MatchActivity
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.rtn.RtnEvent
import com.aa.swipe.rtn.RtnToastView
import com.aa.swipe.spotlight.match.view.GemMatchActivity
import com.aa.swipe.swiper.view.single.SingleUserActivity
import com.aa.swipe.upwardslowdown.peoplemissed.model.PeopleMissedAction
import com.aa.swipe.upwardslowdown.peoplemissed.model.PeopleMissedCommand
import com.aa.swipe.upwardslowdown.peoplemissed.model.PeopleMissedState
import com.aa.swipe.upwardslowdown.peoplemissed.model.SlowDatingReview
import com.aa.swipe.upwardslowdown.peoplemissed.viewmodel.PeopleYouMissedViewModel
import javax.inject.Inject
import app.notes.ConnectionNotesHelper
import app.swipe.PromptRefreshState
import app.premium.ratecard.RateCardType
import app.premium.ratecard.SourceEvent
import app.premium.ratecard.SourceOrigin
import search.SearchMode
import app.mvi.lazy.TaggedViewModelLazy

class PeopleYouMissedActivity : BasePeopleYouMissedActivity() {
    override val TAG: String = "PeopleYouMissedActivity"

    val peopleYouMissedViewModel: PeopleYouMissedViewModel by TaggedViewModelLazy(TAG, viewModels<PeopleYouMissedViewModel>())
    /**
     * The first access to binding calls setContentView, which happens in onCreate.
     */
    val binding: PeopleMissedBindingBase by lazy { createBinding(this) }

    @Inject
    lateinit var appConfiguration: AppConfiguration

    @Inject
    lateinit var imageLoader: BaseImageLoader

    @Inject
    lateinit var notesHelper: ConnectionNotesHelper

    /**
     * Stays null until the first non-empty profile list arrives.
     */
    private var peopleMissedAdapter: PeopleProfilesAdapter? = null

    /**
     * Set in onCreate, before any GoToUserProfileCommand can launch it.
     */
    private lateinit var userDetailResult: ActivityResultLauncher<Intent>

    private fun configureRecycler() {
        (binding.pymRecycler.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
        binding.pymRecycler.layoutManager = GridLayoutManager(this, GRID_COLUMNS)
    }

    private fun registerUserDetailResult() {
        // On RESULT_OK, a user id and a decision together make the view model remove that profile;
        // if either extra is missing, nothing is dispatched. A RESULT_FINISHED result, 77, asks
        // the view model to close instead.
        userDetailResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val id = result.data?.getStringExtra("USER_ID_EXTRA")
                val decision = result.data?.getStringExtra("decision")
                if (id != null && decision != null) {
                    peopleYouMissedViewModel.dispatch(
                        PeopleMissedAction.UserProfileRemoved(
                            id,
                            decision
                        )
                    )
                }
            }
            if (result.resultCode == RESULT_FINISHED) {
                peopleYouMissedViewModel.dispatch(PeopleMissedAction.CloseAction)
            }
        }
    }

    fun showProfiles(profiles: List<User>) {
        // An empty list is ignored, so the grid keeps its previous profiles and no adapter is
        // created.
        if (profiles.isNotEmpty()) {
            if (peopleMissedAdapter == null) {
                peopleMissedAdapter =
                    PeopleProfilesAdapter(peopleYouMissedViewModel, imageLoader).also {
                        binding.pymRecycler.adapter = it
                    }
            }
            peopleMissedAdapter?.setProfiles(profiles)
        }
    }

    override fun handleCommand(command: MviCommand) {
        when (command) {
            is PeopleMissedCommand.CloseCommand -> {
                // Sets the shared PromptRefreshState flags before finishing, so code that reads
                // them next sees forceReload true and skipLoadingUsers false.
                PromptRefreshState.forceReload = true
                PromptRefreshState.skipLoadingUsers = false
                finish()
            }

            is PeopleMissedCommand.GoToUserProfileCommand -> {
                // Launching through userDetailResult routes the profile screen's result back to
                // the callback registered in onCreate. The countdown from the command is passed
                // along.
                userDetailResult.launch(
                    SingleUserActivity.createUserIntent(
                        this,
                        command.user,
                        SourceOrigin.PEOPLE_YOU_MISSED,
                        countdownTime = command.countDownTime
                    )
                )
                overridePendingTransition(R.anim.no_change, R.anim.slide_down_out)
            }

            is PeopleMissedCommand.ShowSuperlikeRateCardCommand -> {
                RateCardType.SuperLikeType.launch(
                    this,
                    SourceOrigin.MAIN,
                    SourceEvent.LIKE_CTA,
                    user = command.user
                )
                // This screen's caller receives RESULT_OK after a rate card has been shown.
                setResult(Activity.RESULT_OK)
            }

            is PeopleMissedCommand.ShowPremiumRateCardCommand -> {
                RateCardType.TierOneType.launch(
                    this,
                    SourceOrigin.MAIN,
                    SourceEvent.LIKE_LIMIT,
                    user = command.user
                )
                setResult(Activity.RESULT_OK)
            }

            is PeopleMissedCommand.ShowUserMatchedCommand -> {
                // The standard match screen is used only when the gem match screen is not in use
                // and either Social is among the search modes or the match screen is on by
                // default. For example, gem screen off with default on opens MatchActivity, while
                // gem screen on always opens GemMatchActivity.
                if ((!AppBehaviorProvider.getAppBehavior().usesGemMatchScreen() && appConfiguration.searchModes.value.contains(
                        SearchMode.Social
                    )) || (!AppBehaviorProvider.getAppBehavior().usesGemMatchScreen() && AppBehaviorProvider.getAppBehavior().isMatchScreenDefaultOn())
                ) {
                    // The first search mode fills both mode arguments, falling back to the default
                    // mode when the list is empty. A missing thumbnail becomes an empty string.
                    startActivity(
                        MatchActivity.createIntent(
                            this,
                            command.user.thumbnail ?: "",
                            appConfiguration.searchModes.value.firstOrNull() ?: SearchMode.defaultMode(),
                            appConfiguration.searchModes.value.firstOrNull() ?: SearchMode.defaultMode(),
                            command.user
                        )
                    )
                } else {
                    // The gem match screen is also told whether the user already has a note.
                    startActivity(GemMatchActivity.createIntent(this, command.user, notesHelper.isUserNoted(command.user)))
                }
            }
        }
    }

    override fun handleRealTimeNotification(event: RtnEvent) {
        super.handleRealTimeNotification(event)

        // After the base handling, the event is also shown as a toast in this layout, scoped to
        // the activity's lifecycle.
        binding.rtnToastLayout.showToast(lifecycleScope, event)
    }

    override fun handleState(state: MviState) {
        // States other than ProfilesLoaded are ignored here.
        when (state) {
            is PeopleMissedState.ProfilesLoaded -> {
                showProfiles(state.users)
            }
        }
    }

    /**
     * The default back behaviour is not run; closing is left to the view model's response to
     * CloseAction.
     */
    override fun onBackPressed() {
        peopleYouMissedViewModel.dispatch(PeopleMissedAction.CloseAction)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setLifecycleOwner(this)
        binding.setViewModel(peopleYouMissedViewModel)
        configureRecycler()
        registerUserDetailResult()

        // Without the extra, setup still completes but the view model gets no profiles.
        val slowDatingReview =
            intent.getParcelableExtra<SlowDatingReview>(SLOW_DATING_REVIEW) ?: return
        peopleYouMissedViewModel.setUserProfiles(
            slowDatingReview.users(),
            slowDatingReview.countDownTime()
        )
    }

    override fun onRegisterViewModels(): List<MviViewModel<*>> {
        return listOf(peopleYouMissedViewModel)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from a profile screen, so an expired
        // countdown can close this screen.
        peopleYouMissedViewModel.closeIfCountdownFinished()
    }

    companion object {
        private const val SLOW_DATING_REVIEW = "SLOW_DATING_REVIEW"
        private const val GRID_COLUMNS = 2

        /**
         * Result code a launched screen can return to make this screen close.
         */
        const val RESULT_FINISHED = 77

        private fun createBinding(activity: PeopleYouMissedActivity): PeopleMissedBindingBase {
            return DataBindingUtil.setContentView(activity, R.layout.activity_people_you_missed)
        }

        /**
         * Stores the review under the same key that onCreate reads back.
         */
        fun createIntent(context: Context, slowDatingReview: SlowDatingReview): Intent {
            return Intent(context, PeopleYouMissedActivity::class.java).apply {
                putExtra(SLOW_DATING_REVIEW, slowDatingReview)
            }
        }
    }
}
