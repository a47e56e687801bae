/*
 * Gives activities built on BaseActivity shared session, navigation, animation, status bar and
 * keyboard handling. onCreate reads an optional start point from the launching intent and starts
 * watching the session; the first loss of credentials resets state and restarts the task at
 * sign-in. onResume starts a collector for real-time events that onPause cancels, so subclasses
 * receive them only while resumed. fullScreen and revertFullScreen share a counter and saved
 * status bar state, so nested calls restore the bar once, on the last revert. Rx subscriptions
 * added through addDisposable are disposed in onDestroy.
 */
package com.aa.swipe.core

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Intent
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.animation.AccelerateInterpolator
import android.view.inputmethod.InputMethodManager
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import actions.RtnAction
import app.auth.Credentials
import com.aa.swipe.R
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.auth.view.SignInActivity
import com.aa.swipe.consent.db.ConsentCategoryDao
import com.aa.swipe.consent.db.ConsentCleaner
import com.aa.swipe.consent.db.ConsentPartnerDao
import com.aa.swipe.consent.db.ConsentPartnerMetadataDao
import com.aa.swipe.conversation.areyousure.repo.OffensivePhrasesManager
import com.aa.swipe.main.MemberManager
import com.aa.swipe.nav.updater.NavMenuOptionUpdateDispatcher
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.notify.NotificationClient
import com.elvodex.piertopier.domain.PierToPier
import com.aa.swipe.push.NotificationEventBus
import com.aa.swipe.rtn.RtnEvent
import com.aa.swipe.rtn.RtnManager
import com.aa.swipe.session.manager.SessionManager
import com.aa.swipe.ui.animation.AnimationEndListener
import com.aa.swipe.ui.animation.AnimationHelper
import com.aa.swipe.ui.transition.TransitionHelper
import com.aa.swipe.analytics.util.AnalyticsTracker
import app.dispatchers.DispatcherProvider
import events.AnalyticsEventBuilder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import logging.Logger
import tracking.AnalyticsEventType

abstract class BaseSwipeActivity : BaseActivity() {
    companion object {
        /**
         * Intent extra keys for the pixel point that circleReveal and circleExit grow from and
         * shrink to; both must be present and non-negative to count.
         */
        const val EXTRA_STARTING_POINT_X = "extraStartingPointX"
        const val EXTRA_STARTING_POINT_Y = "extraStartingPointY"
        /**
         * Milliseconds, used by both the reveal and the exit animators.
         */
        private const val ANIMATION_DURATION = 500
    }

    /**
     * Sent as the screen name to AnalyticsTracker.trackScreenView on every resume.
     */
    abstract val TAG: String
    open val SOURCE_ORIGIN: String? = null

    /**
     * Null unless the launching intent carried a valid point; a null value makes circleReveal do
     * nothing and circleExit finish at once.
     */
    var mStartingAnimPoint: Point? = null

    @JvmField
    internal val mInterpolator: AccelerateInterpolator = AccelerateInterpolator()

    private var mCompositeDisposable: CompositeDisposable? = null
    var ignoreNavItemsUpdate = false

    /**
     * The lateinit collaborators must be assigned before onCreate reaches monitorSessionStatus or
     * onResume runs; reading one unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var pierToPier: PierToPier

    lateinit var notifyClient: NotificationClient

    lateinit var rtnManager: RtnManager

    lateinit var eventTrackingManager: AnalyticsEventDispatcher

    lateinit var navMenuOptionUpdateDispatcher: NavMenuOptionUpdateDispatcher

    lateinit var userIdProvider: UserIdProvider

    lateinit var sessionManager: SessionManager

    lateinit var memberManager: MemberManager

    lateinit var affinityProfileRepo: ProfileRepository

    lateinit var offensivePhrasesManager: OffensivePhrasesManager

    lateinit var scopeManager: DispatcherProvider

    lateinit var consentCategoryDao: ConsentCategoryDao

    lateinit var consentPartnerDao: ConsentPartnerDao

    lateinit var consentPartnerMetadataDao: ConsentPartnerMetadataDao

    private var statusBarInfo: StatusBarInfo? = null
    /**
     * Counts fullScreen calls minus revertFullScreen calls; statusBarInfo holds the state saved by
     * the first call and is cleared only when this drops to zero.
     */
    private var statusBarInfoCount = 0

    var isKeyboardOpen: Boolean = false
        private set
    open val ignoreSession: Boolean = false
    private var alreadyProcessedLogout: Boolean = false
    private var postedNotificationIntent: Intent? = null

    /**
     * Posts the click once per Intent instance, compared by identity. Because onCreate and
     * onResume both call it, the first resume after creation finds the same intent and does not
     * post again.
     */
    private fun postNotificationClick() {
        if (intent === postedNotificationIntent) return
        postedNotificationIntent = intent
        NotificationEventBus.post(AnalyticsEventType.NOTIFICATION_CLICKED, intent)
    }
    /** Set when the session ends with the account's deletion: sign-in then says the account is gone. */
    internal var accountDeleted: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        postNotificationClick()

        val x = intent.getIntExtra(EXTRA_STARTING_POINT_X, -1)
        val y = intent.getIntExtra(EXTRA_STARTING_POINT_Y, -1)

        // Both coordinates are needed: x=120 with y missing (-1) gives null and a normal
        // transition.
        mStartingAnimPoint = if (x >= 0 && y >= 0) Point(x, y) else null
        if (mStartingAnimPoint != null) {
            // The window feature request must happen before the content view is set, so it sits
            // here in the base onCreate.
            overridePendingTransition(0, 0)
            window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        }

        monitorSessionStatus()
    }

    private fun monitorSessionStatus() {
        // Subclasses that override ignoreSession to true never call startObserving or react to
        // logout.
        if (ignoreSession) return

        sessionManager.startObserving()
        // Collection runs only while the activity is resumed. alreadyProcessedLogout makes the
        // cleanup below run at most once per activity instance, even if NoCredentials is emitted
        // again.
        lifecycleScope.launchWhenResumed {
            sessionManager.state.collect {
                currentCoroutineContext().ensureActive()
                if (it is Credentials.NoCredentials && !alreadyProcessedLogout) {
                    alreadyProcessedLogout = true

                    // Logs the real-time channel out, resets balances and clears stored consent
                    // data before navigating away, so sign-in starts without the previous member's
                    // state.
                    rtnManager.dispatchAction(RtnAction.Logout)
                    memberManager.resetBalances()
                    ConsentCleaner(consentCategoryDao, consentPartnerDao, consentPartnerMetadataDao, scopeManager).clear()

                    // Simply transition to login page by calling transitionToLogin()
                    transitionToLogin()

                    notifyClient.cancelAll()
                }
            }
        }
    }

    internal fun transitionToLogin() {
        // NEW_TASK with CLEAR_TASK replaces the whole back stack with sign-in, so Back cannot
        // return to a signed-out screen.
        startActivity(SignInActivity.createIntent(this).apply {
            putExtra(SignInActivity.EXTRA_ACCOUNT_DELETED, accountDeleted)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        })
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        finish()
    }

    /**
     * Starts i with a scene transition that uses the views returned by
     * SharedElements.getSharedElements as shared elements.
     */
    fun transitionTo(i: Intent) {
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
            this,
            *SharedElements.getSharedElements(this, true)
        )
        startActivity(i, options.toBundle())
    }

    fun signalCrossSellUserChange() {
        pierToPier.signalUserChange()
    }

    /**
     * Clears the cached own profile and then asks sessionManager to log out. If the session state
     * then becomes NoCredentials, the collector in monitorSessionStatus does the cleanup and the
     * move to sign-in.
     */
    open fun logout() {
        affinityProfileRepo.clearCachedSelfUser()
        sessionManager.logout()
    }

    fun circleExit() {
        // Without a start point there is nothing to shrink toward, so the activity simply ends.
        if (mStartingAnimPoint == null) {
            end()
            return
        }

        // Set just before the animator starts and never cleared, because the activity finishes
        // when the animation ends; repeated calls such as a second Back press are ignored.
        if (inProgress) return

        val view = findViewById<View>(R.id.content)
        val set = AnimatorSet()
        set.play(
            AnimationHelper.createCircleAnimator(
                view!!,
                mStartingAnimPoint!!.x,
                mStartingAnimPoint!!.y,
                AnimationHelper.Direction.OUT
            )
        )
        set.interpolator = mInterpolator
        set.duration = ANIMATION_DURATION.toLong()
        set.addListener(object : AnimationEndListener() {
            override fun onAnimationEnd(animator: Animator) {
                // The content stays hidden after the shrink so it does not flash back before
                // finish takes effect.
                view.visibility = View.INVISIBLE
                end()
            }
        })
        inProgress = true
        set.start()
    }

    private var inProgress = false

    fun circleReveal(savedInstanceState: Bundle?) {
        // Runs only on a fresh creation, not after a restore, so a recreated activity does not
        // replay the reveal. The content view must have id content or this throws.
        if (savedInstanceState == null && mStartingAnimPoint != null) {
            val view = findViewById<View>(R.id.content)
                ?: throw RuntimeException("Could not CircleRevel. Layout does not contain a view with id = 'content'")
            // Hidden until the first layout pass gives the view a size, because the circle
            // animator needs its bounds.
            view.visibility = View.INVISIBLE
            val viewTreeObserver = view.viewTreeObserver
            if (viewTreeObserver.isAlive) {
                viewTreeObserver.addOnGlobalLayoutListener(object :
                        ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            view.visibility = View.VISIBLE
                            val anim = AnimationHelper.createCircleAnimator(
                                view,
                                mStartingAnimPoint!!.x,
                                mStartingAnimPoint!!.y,
                                AnimationHelper.Direction.IN
                            )
                            anim.duration = ANIMATION_DURATION.toLong()
                            anim.interpolator = mInterpolator
                            anim.start()
                            // Removed after the first callback so later layouts do not restart the
                            // reveal.
                            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    })
            }
        }
    }

    fun dismissKeyboard(windowToken: IBinder) {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * The composite is created on first use; everything added here is disposed together in
     * onDestroy.
     */
    fun addDisposable(disposable: Disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }
        mCompositeDisposable!!.add(disposable)
    }

    fun removeDisposable(disposable: Disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }
        mCompositeDisposable!!.remove(disposable)
    }

    override fun onDestroy() {
        // Disposing cancels every subscription still held; the field is then nulled.
        mCompositeDisposable?.apply {
            if (!isDisposed) {
                dispose()
                mCompositeDisposable = null
            }
        }
        super.onDestroy()
        TransitionHelper.release(this)
    }

    override fun onPause() {
        super.onPause()
        // Stops real-time event handling while paused; onResume starts a new collector.
        rtnJob?.cancel()
    }

    private var rtnJob: kotlinx.coroutines.Job? = null
    override fun onResume() {
        super.onResume()
        Logger.log("SwipeApplication", "onResume() ${javaClass.name}")
        // Passes two channel ids to notifyClient.cancelChannels each time a screen comes to the
        // front.
        notifyClient.cancelChannels(
            "defaultNotificationChannel",
            "promotionNotificationChannel"
        )
        updateNavItems()
        AnalyticsTracker.trackScreenView(userIdProvider.getUserId(), TAG, SOURCE_ORIGIN)
        postNotificationClick()

        // Cancels any earlier collector before launching a new one, so exactly one job forwards
        // events to handleRealTimeNotification.
        rtnJob?.cancel()
        val events = rtnManager.events
        rtnJob = lifecycleScope.launch {
            events.collect {
                // Stops handling as soon as the job is cancelled, even if an event is already
                // being delivered.
                currentCoroutineContext().ensureActive()
                handleRealTimeNotification(it)
            }
        }

    }

    /**
     * Hook for subclasses; the base implementation ignores every event.
     */
    open fun handleRealTimeNotification(event: RtnEvent) {
    }

    override fun onStart() {
        super.onStart()
        // Schedules an analytics backup and records an ACTIVITY_START event on every start,
        // including returns from the background.
        eventTrackingManager.scheduleBackup()
        eventTrackingManager.dispatchEvent(
            AnalyticsEventBuilder()
                .setEventType("ACTIVITY_START")
                .build()
        )
    }

    fun updateNavItems() {
        // Launched in lifecycleScope, so a pending dispatch is cancelled when the activity is
        // destroyed.
        if (ignoreNavItemsUpdate) return
        lifecycleScope.launch {
            navMenuOptionUpdateDispatcher.dispatch()
        }
    }

    /**
     * Ensure content is rendered under the status bar and change the status bar color
     *
     * @param darkMode whether to switch the current color scheme to dark
     *
     * @return Whether the state change successfully occurred
     */
    fun fullScreen(darkMode: Boolean): Boolean {
        // Increments the counter on every call, even when it returns false because state is
        // already saved; each call therefore needs a matching revertFullScreen. For example, two
        // calls set the count to 2, and only the second revert restores the bar.
        var success = false
        statusBarInfoCount++

        // Avoid repeat calling the method.
        if (statusBarInfo != null) return success

        window?.apply {
            val decorView = window.decorView
            val windowInsetsController =
                WindowInsetsControllerCompat(window, decorView)
            // True when the light-status-bar flag is already set, i.e. OR-ing the flag in leaves
            // the value unchanged.
            val currentDarkMode = (decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) ==
                decorView.systemUiVisibility
            statusBarInfo = StatusBarInfo(
                currentDarkMode, statusBarColor, darkMode
            )
            success = true

            // Draw the content behind the system bars.
            WindowCompat.setDecorFitsSystemWindows(window, false)
            // Flag and controller are changed only when the current flag state matches the
            // requested darkMode; otherwise only the layout and color change below apply.
            if (darkMode && currentDarkMode) { // From light mode to dark mode
                decorView.systemUiVisibility =
                    decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()

                // Disable to apply white icon for dark mode status bar.
                windowInsetsController.isAppearanceLightStatusBars = false
            } else if (!darkMode && !currentDarkMode) { // From dark mode to light mode
                decorView.systemUiVisibility =
                    decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

                // Enable to cancel white icon for dark mode status bar.
                windowInsetsController.isAppearanceLightStatusBars = true
            }
            // A transparent bar lets the content drawn behind it show through.
            statusBarColor = ContextCompat.getColor(this@BaseSwipeActivity, android.R.color.transparent)
        }
        return success
    }

    /**
     * Revert full screen mode by last [fullScreen] call
     */
    fun revertFullScreen() {
        // Nested callers return early; only the call that brings the count to zero or below
        // restores the saved state.
        statusBarInfoCount--
        if (statusBarInfoCount > 0) return

        window?.apply {
            statusBarInfo?.let { statusBarInfo ->

                decorView.apply {
                    // Inverse of the fullScreen() call: fit the content inside the system bars again.
                    WindowCompat.setDecorFitsSystemWindows(window, true)

                    // Revert status bar color to the original color.
                    statusBarColor = statusBarInfo.statusBarColor

                    // Both branches set the flag and the controller to the saved isLightStatusBar
                    // value. When saved darkMode is false, the current flags are kept unchanged.
                    val updateSystemUiVisibility: Int =
                        if (statusBarInfo.darkMode && statusBarInfo.isLightStatusBar) {
                            WindowInsetsControllerCompat(window, decorView).isAppearanceLightStatusBars =
                                statusBarInfo.isLightStatusBar

                            // Enable to cancel white icon for dark mode status bar.
                            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        } else if (statusBarInfo.darkMode && !statusBarInfo.isLightStatusBar) {
                            WindowInsetsControllerCompat(window, decorView).isAppearanceLightStatusBars =
                                statusBarInfo.isLightStatusBar

                            // Disable to apply white icon for dark mode status bar.
                            decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                        } else {
                            decorView.systemUiVisibility
                        }
                    systemUiVisibility = updateSystemUiVisibility

                    // Clear to update
                    this@BaseSwipeActivity.statusBarInfo = null
                }
            }
        }
    }

    open fun end() {
        // Guards against a second finish when circleExit and another path both end the activity;
        // the zero transition avoids a default window animation.
        if (isFinishing) return
        finish()
        overridePendingTransition(0, 0)
    }

    open fun getRootView(): View {
        // Expects android.R.id.content to have a first child that is a ViewGroup; otherwise the
        // cast throws.
        return (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0) as ViewGroup
    }

    /**
    If keyboard Height is greater than 15% of root view Height we consider the keyboard as "OPEN" otherwise its "CLOSED"
     */
    fun keyboardDetector() {
        // Worked example: screen height 2000 and visible frame bottom 1200 give 800, above the 300
        // threshold, so the keyboard is open; a bottom of 1900 gives 100, so it is closed.
        val r = Rect()
        getRootView().getWindowVisibleDisplayFrame(r)
        val screenHeight = getRootView().getRootView().height
        val keypadHeight = screenHeight - r.bottom
        if (keypadHeight > screenHeight * 0.15) {
            setKeyboardVisible(true)
        } else {
            setKeyboardVisible(false)
        }
    }

    /**
     * Open so subclasses can react to keyboard changes; the base only stores the value, which
     * outside code can read but not set.
     */
    open fun setKeyboardVisible(isVisible: Boolean) {
        isKeyboardOpen = isVisible
    }
}
