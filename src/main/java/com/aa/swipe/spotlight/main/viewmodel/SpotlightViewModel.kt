/*
 * Drives the spotlight screen. It loads nearby spotlight users for the device's private location
 * and tracks a countdown whose finish triggers another load. It also turns user actions into
 * one-shot commands for the view. Each load runs through startCountdownRefresh, which checks the
 * retry count, sets Loading, and then sets UsersLoaded on success or Error once retries run out.
 * The countdown timer, scrollToStartOnRefresh and a BLOCK decision can all start loads; they share
 * fetchRetryCount and isFetching to limit loads and avoid overlap. handleAction maps each view
 * action, including the tap on the subtitle link, to a command or call.
 */
package com.aa.swipe.spotlight.main.viewmodel

import android.content.res.Resources
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.viewModelScope
import app.swipe.SwipeDecision
import com.aa.swipe.R
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.location.LocationClient
import com.aa.swipe.main.MemberManager
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.spotlight.main.model.SpotlightAction
import com.aa.swipe.spotlight.main.model.SpotlightCommand
import com.aa.swipe.spotlight.main.model.SpotlightState
import com.aa.swipe.spotlight.main.model.SpotlightUsersRequest
import com.aa.swipe.spotlight.main.model.SpotlightUsersResponse
import com.aa.swipe.spotlight.repository.SpotlightUserRepository
import com.aa.swipe.ui.countdowntextview.CountDownController
import events.AnalyticsEventBuilder
import kotlinx.coroutines.launch
import notes.spotlight.NotesSpotlightState
import java.util.Date

class SpotlightViewModel(
    resources: Resources,
    private val notesSpotlightConfigRepository: NotesSpotlightState,
    private val locationClient: LocationClient,
    private val eventTrackingManager: AnalyticsEventDispatcher,
    val memberManager: MemberManager,
    private val spotlightUserRepository: SpotlightUserRepository,
) : MviViewModel<SpotlightState>(initialState = SpotlightState.Loading()) {
    /**
     * Counts finished countdowns. scrollToStartOnRefresh resets it to 0, and it is compared with
     * MAX_FETCH_RETRIES before each load.
     */
    private var fetchRetryCount = 0
    /**
     * True from a finished countdown's refresh until its load attempt ends, so a second finish
     * during that fetch does not start another.
     */
    private var isFetching = false

    /**
     * Supplies the countdown text. Each time the countdown finishes, it counts a retry; when the
     * state carries a refresh time and no fetch is running, it also starts a new load and scrolls
     * the list back to the start.
     */
    inner class CountdownTimer(resources: Resources) : CountDownController() {
        override val prefix = resources.getString(R.string.spot_light_loading)
        override fun getFinishedText(): String {
            fetchRetryCount++
            if (state.value.refreshAt != null && !isFetching) {
                isFetching = true
                startCountdownRefresh()
                viewModelScope.launch {
                    sendCommand(SpotlightCommand.ScrollToStart)
                }
            }
            return super.getFinishedText()
        }
    }

    /**
     * Records the error in analytics before switching the screen to Error.
     */
    fun showError() {
        eventTrackingManager.dispatchEvent(
            AnalyticsEventBuilder().setEventType("SPOTLIGHT_USER_ERROR_STATE").build()
        )
        setState(SpotlightState.Error)
    }

    /**
     * Shows loading, then the spotlight's members around it, only while a private location is known and fewer
     * than MAX_FETCH_RETRIES attempts have run. With 3, counts 0 to 2 load and the third finished countdown shows
     * the error.
     */
    fun startCountdownRefresh() {
        viewModelScope.launch {
            val location = locationClient.locationState.value.privateLocation
            if (location != null && fetchRetryCount < MAX_FETCH_RETRIES) {
                // Loading carries whether the current list is empty (null before any successful
                // load), plus the refresh time and the timer.
                setState(SpotlightState.Loading(users?.isEmpty(), refreshAt, countdown))
                // A failed load keeps the loading state for the next refresh.
                spotlightUserRepository.getSpotlightUsers(SpotlightUsersRequest(location.latitude, location.longitude)).data?.let {
                    // Kept so that users exposes the latest list and scrollToStartOnRefresh can
                    // tell a first load from a later one.
                    response = it
                    setState(SpotlightState.UsersLoaded(it.users, refreshAt, countdown))
                }
                isFetching = false
            } else {
                showError()
            }
        }
    }

    private var refreshAt: Date? = null
    /**
     * The same timer instance is passed into every Loading and UsersLoaded state.
     */
    private val countdown = CountdownTimer(resources)
    private var response: SpotlightUsersResponse? = null
    /**
     * Null until the first successful load.
     */
    val users get() = response?.users

    private val title = resources.getString(R.string.spotlight_review_notes_message)
    private val link = resources.getString(R.string.spotlight_review_notes_message_link)

    // The link part of the title is bold and opens the learn-more page when tapped
    val subtitleSpan = SpannableString(title).apply {
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                viewModelScope.launch {
                    dispatch(SpotlightAction.LearnMoreClicked)
                    // Redraws the tapped text after the action is dispatched.
                    widget.invalidate()
                }
            }

            override fun updateDrawState(textPaint: TextPaint) {
                textPaint.typeface = Typeface.DEFAULT_BOLD
            }
        }, title.indexOf(link, 0, true), title.indexOf(link, 0, true) + link.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Resets the retry budget for a fresh round and scrolls to the start only when nothing has
     * loaded yet. It then marks the spotlight as shown and starts a load.
     */
    fun scrollToStartOnRefresh() {
        viewModelScope.launch {
            fetchRetryCount = 0
            if (response == null) sendCommand(SpotlightCommand.ScrollToStart)
            notesSpotlightConfigRepository.markSpotlightShown()
            startCountdownRefresh()
        }
    }

    /**
     * Maps the decision string: YES and NO go to sendDecision with true or false, BLOCK reloads
     * the list, and any other value is ignored.
     */
    fun onDecision(userId: String, decision: String) {
        viewModelScope.launch {
            when (decision) {
                SwipeDecision.YES.value -> sendDecision(userId, true)

                SwipeDecision.NO.value -> sendDecision(userId, false)

                SwipeDecision.BLOCK.value -> startCountdownRefresh()
            }
        }
    }

    suspend fun sendDecision(userId: String, sendGem: Boolean) {
    }

    private suspend fun buyGems() {
    }

    /**
     * With a notes balance of zero or less, goes to buying gems; otherwise asks the view to send a
     * gem to this user. For example, a balance of 2 sends the gem, while 0 buys.
     */
    suspend fun sendGem(user: User) {
        if (memberManager.getNotesFlow().value <= 0) buyGems()
        else sendCommand(SpotlightCommand.SendGem(user))
    }

    /**
     * Turns each listed action into a command or call; any other action is ignored.
     */
    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is SpotlightAction.LearnMoreClicked -> sendCommand(SpotlightCommand.ShowLearnMorePage)
            is SpotlightAction.BuyGemsClicked -> buyGems()
            is SpotlightAction.SendGemClicked -> sendGem(action.user)
            is SpotlightAction.CardClicked -> sendCommand(SpotlightCommand.ShowExtendedProfile(action.user))
            is SpotlightAction.EmptyCTAClicked -> sendCommand(SpotlightCommand.GoToSwiper)
            is SpotlightAction.DecisionMade -> onDecision(action.userId, action.decision)
            else -> Unit
        }
    }

    companion object {
        /**
         * Checked against fetchRetryCount in startCountdownRefresh.
         */
        const val MAX_FETCH_RETRIES = 3
    }
}
