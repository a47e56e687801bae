/*
 * Runs the sign-in screen's intro and hands the user on to account creation. onCreate fades in a
 * cover, and its end action swaps in a sign-in scene with a scene transition. When that transition
 * ends, the buttons fade in, the terms text gets clickable links, and the lifestyle pager starts
 * auto-swiping. sceneBinding stays null until runLogoTransition has inflated that scene. Commands
 * from the two registered view models send the user to CreateUserActivity or start Google sign-in.
 * A forced-upgrade reason observed on memberManager shows a dialog that opens the Play Store and
 * ends the process.
 */
package com.aa.swipe.auth.view

import app.abtest.ABTestStore
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.view.animation.LinearInterpolator
import android.animation.ObjectAnimator
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.transition.AutoTransition
import androidx.transition.Scene
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.aa.swipe.R
import com.aa.swipe.auth.google.model.GoogleAuthCommand
import com.aa.swipe.auth.google.viewmodel.GoogleAuthViewModel
import com.aa.swipe.auth.model.SignInCommand
import com.aa.swipe.createuser.view.CreateUserActivity
import com.aa.swipe.auth.model.SignInState
import com.aa.swipe.auth.viewmodel.SignInViewModel
import com.aa.swipe.core.configuration.AppBehaviorProvider
import com.elvodex.databinding.SceneRootBindingBase
import com.elvodex.databinding.SignInBinding
import com.aa.swipe.datacollection.TrackingComplianceManager
import com.aa.swipe.image.BaseImageLoader
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.ui.LifestyleImagePagerAdapter
import com.aa.swipe.ui.animation.AnimationEndListener
import com.aa.swipe.ui.animation.TransitionListenerAdapter
import com.aa.swipe.analytics.util.LocalizedStrings
import com.aa.swipe.webview.WebViewActivity
import javax.inject.Inject
import kotlin.system.exitProcess
import kotlinx.coroutines.Job
import logging.Logger
import network.NetworkClient
import app.network.config.NetworkConfigUpdater

public class SignInActivity : InjectableAuthActivity() {
  /**
   * Created with the activity; its three map keys become the image ids the pager adapter pages
   * through.
   */
  private val lifestyleModel: LifestyleModel = LifestyleModel()

  private lateinit var binding: SceneRootBindingBase

  /**
   * Null until runLogoTransition assigns it, so handleState and fadeInButtons reach it through
   * safe calls and do nothing while it is null.
   */
  private var sceneBinding: SignInBinding? = null

  /**
   * Returned from the block view's touch listener, so while it is true that view consumes every
   * touch event it receives.
   */
  private var blockTouch: Boolean = false

  private var launchMediaJob: Job? = null

  @Inject
  public lateinit var networkClient: NetworkClient

  @Inject
  public lateinit var imageLoader: BaseImageLoader

  @Inject
  public lateinit var networkConfigBuilder: NetworkConfigUpdater

  @Inject
  public lateinit var trackingComplianceManager: TrackingComplianceManager

  @Inject
  public lateinit var testManager: ABTestStore

  public override val ignoreSession: Boolean = true

  public override val TAG: String = "SignInActivity"

  /**
   * Lazy, so it is first built in setupLifestylePager during onCreate, after construction, which
   * is when the lateinit imageLoader can first be read.
   */
  public val autoSwipePagerAdapter: LifestyleImagePagerAdapter by lazy {
    val result: LifestyleImagePagerAdapter = LifestyleImagePagerAdapter(this@SignInActivity, lifestyleModel.getLifestyleImageIds(), AUTO_SWIPE_REPS, imageLoader)

    return@lazy result
  }

  private val signInViewModel: SignInViewModel by viewModels<SignInViewModel>()

  private val googleAuthViewModel: GoogleAuthViewModel by viewModels<GoogleAuthViewModel>()

  public override fun onCreate(savedInstanceState: android.os.Bundle?) {
    super.onCreate(savedInstanceState)
    // The root binding must exist before startIntro and the touch listener below reach its views.
    binding = DataBindingUtil.setContentView<SceneRootBindingBase>(this, R.layout.activity_signin)
    binding.setLifecycleOwner(this)
    signInViewModel.launchStartupTasks()
    startIntro()
    // The listener's return value decides whether the touch is consumed, so it tracks blockTouch
    // at the time of each event.
    binding.block.setOnTouchListener { v, event -> blockTouch }

    // Tell the user when the account has just been deleted
    val extras = getIntent()
    // Defaults to false when the extra is absent, so a normal launch shows no dialog.
    if (extras.getBooleanExtra(EXTRA_ACCOUNT_DELETED, false)) {
      showAccountDeletedDialog()
    }
    // The observer is bound to this activity's lifecycle, and an empty reason string shows nothing
    // (see showRouteToPlayStoreDialog).
    memberManager.routeUserToPlayStoreForUpgrade.observe(this, routeUserToPlayStoreObserver)
  }

  public override fun onDestroy() {
    super.onDestroy()
    // Cancels any pending media job and releases the pager, which may still be auto-swiping.
    launchMediaJob?.cancel()
    binding.onboardingLifestylePager.release()
  }

  public fun showAccountDeletedDialog() {
    val builder = AlertDialog.Builder(this)
    builder.setTitle(2131951753)
    builder.setMessage(getString(2131951752))
    // Add the positive button
    builder.setPositiveButton(android.R.string.ok) { dialog, id ->
      // User clicked OK button
      dialog.dismiss()
    }
    val dialog: Dialog = builder.create()
    dialog.show()
  }

  public override fun onRegisterViewModels(): List<MviViewModel<*>> = listOf(
      signInViewModel,
      googleAuthViewModel,
  )

  public fun startIntro() {
    animateLogoCover()
    setupLifestyleVisibility()
  }

  public fun animateLogoCover() {
    // Fades the cover to full opacity over 300 ms, then starts the scene change. With the
    // transition's 800 ms delay and 500 ms run, the buttons begin fading in about 1600 ms after
    // launch.
    binding.signinLifestyleCover.animate().alpha(1f).setDuration(ANIMATION_SPLASH_DURATION).withEndAction {
          runLogoTransition()
        }.start()
  }

  public fun setupLifestylePager() {
    // Keeps one page on each side of the current one in memory and moves between pages over 1200
    // ms.
    binding.onboardingLifestylePager.adapter = autoSwipePagerAdapter
    binding.onboardingLifestylePager.offscreenPageLimit = AUTO_SWIPE_PAGE_LIMIT
    binding.onboardingLifestylePager.transitionDuration = AUTO_SWIPE_TRANSITION_DURATION
  }

  public override fun handleCommand(command: MviCommand) {
    // The SMS command and a Google success both lead to CreateUserActivity. A Google request first
    // goes through googleAuthViewModel, and other commands are ignored.
    when (command) {
      is SignInCommand.SignInWithSms -> {
        navigateToCreateUser()
      }

      is SignInCommand.SignInWithGoogle -> {
        googleAuthViewModel.checkSessionAndSignIn(this)
      }

      is GoogleAuthCommand.OnSuccess -> {
        navigateToCreateUser()
      }
    }
  }

  public override fun handleState(state: MviState) {
    when (state) {
      is SignInState.Loaded -> {
        // When Google sign-in is hidden, every compound drawable on the SMS button is cleared. If
        // the scene is not yet inflated, nothing changes.
        if (!state.isGoogleSignInVisible) {
          sceneBinding?.smsSigninButton?.let { btn ->
            btn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
          }
        }
      }

      else -> {
      }
    }
  }

  private fun navigateToCreateUser() {
    startActivity(CreateUserActivity.createIntent(this, false))
    // The custom enter and exit animations are set right after startActivity. Calling finish
    // removes this screen from the back stack.
    overridePendingTransition(2130772056, 2130772061)
    finish()
  }

  private fun runLogoTransition() {
    val inflater = getLayoutInflater()
    // Inflated without attaching to the parent, because TransitionManager.go adds it to sceneRoot
    // as the new scene.
    val signInBinding = SignInBinding.inflate(inflater, binding.sceneRoot, false)
    try {
      val transition: Scene = Scene(binding.sceneRoot, signInBinding.root)
      val transitionSet: Transition = AutoTransition()
      transitionSet.setDuration(ANIMATION_DURATION)
      transitionSet.setStartDelay(ANIMATION_START_DELAY)
      transitionSet.setInterpolator(LinearInterpolator())

      transitionSet.addListener(object : TransitionListenerAdapter() {
        public override fun onTransitionStart(
          transition: Transition,
        ) {
        }

        // Only the end of the transition triggers the buttons' fade-in, so the terms and
        // auto-swipe wait for the transition to finish.
        public override fun onTransitionEnd(transition: Transition) {
          fadeInButtons()
        }
      })
      TransitionManager.go(transition, transitionSet)
    } catch (e: Exception) {
      // If the transition fails, the scene root is cleared and the buttons layout is made opaque
      // without animation. This is skipped while finishing, and a second failure is only logged.
      if (!isFinishing()) {
        try {
          binding.sceneRoot.removeAllViews()
          signInBinding.buttonsLayout.alpha = 1f
        } catch (e1: Exception) {
          Logger.e("SwipeApplication", "Could not transition logo.")
        }
      }
    }

    // Runs whether the transition succeeded or not. sceneBinding is assigned last, after its
    // lifecycle owner and view model are set.
    signInBinding.setLifecycleOwner(this)
    signInBinding.setSignInViewModel(signInViewModel)
    sceneBinding = signInBinding
  }

  private fun setupLifestyleVisibility() {
    // INVISIBLE keeps the pager's space in the layout while the overlay is removed entirely. In
    // this branch the pager never receives an adapter.
    if (AppBehaviorProvider.getAppBehavior().isLifestylePagerHidden()) {
      binding.onboardingLifestylePager.visibility = android.view.View.INVISIBLE
      binding.opacityOverlay.visibility = android.view.View.GONE
    } else {
      setupLifestylePager()
    }
  }

  private fun fadeInButtons() {
    initTerms()
    // Fades the buttons layout from 0 to 1. Auto-swipe starts only once they are fully shown.
    val buttonLayoutAnim = ObjectAnimator.ofFloat(sceneBinding?.buttonsLayout, "alpha", 0.0f, 1.0f)
    buttonLayoutAnim.addListener(object : AnimationEndListener() {
      public override fun onAnimationEnd(animation: android.animation.Animator) {
        // The first swipe comes after 3000 ms, then one every 5500 ms.
        binding.onboardingLifestylePager.startAutoSwipe(AUTO_SWIPE_START_DELAY, AUTO_SWIPE_INTERVAL)
        onAnimationsFinished()
      }
    })
    buttonLayoutAnim.start()
  }

  private fun onAnimationsFinished() {
  }

  private fun initTerms() {
    setupTermsText()
  }

  private fun setupTermsText() {
    val userAgreement = getString(2131953402)
    val privacyPolicyTerms = getString(2131952859)
    val naiTerms = getString(2131952147)
    // The three link phrases are substituted into one format string, and each is then found again
    // in the result to attach its span.
    val termsText = getString(
        2131952464,
        userAgreement,
        privacyPolicyTerms,
        naiTerms,
    )

    val spannable = SpannableString(termsText)
    // Opens WebViewActivity with this phrase, a localized string and two true flags. Link styling
    // comes from styleLinkText.
    val userAgreementSpan = object : ClickableSpan() {
      public override fun onClick(view: android.view.View) {
        startActivity(
            WebViewActivity.createIntent(
                this@SignInActivity,
                getString(2131953402),
                LocalizedStrings.getLocalizedString(
                    this@SignInActivity,
                    2131953459,
                ),
                true,
                true,
            ),
        )
      }

      public override fun updateDrawState(ds: android.text.TextPaint) {
        super.updateDrawState(ds)
        styleLinkText(ds)
      }
    }

    val privacyPolicySpan = object : ClickableSpan() {
      public override fun onClick(view: android.view.View) {
        startActivity(
            WebViewActivity.createIntent(
                this@SignInActivity,
                getString(2131952859),
                LocalizedStrings.getLocalizedString(
                    this@SignInActivity,
                    2131953458,
                ),
                true,
                true,
            ),
        )
      }

      public override fun updateDrawState(ds: android.text.TextPaint) {
        super.updateDrawState(ds)
        styleLinkText(ds)
      }
    }

    val naiPolicySpan = object : ClickableSpan() {
      public override fun onClick(view: android.view.View) {
        startActivity(
            WebViewActivity.createIntent(
                this@SignInActivity,
                getString(2131952147),
                LocalizedStrings.getLocalizedString(
                    this@SignInActivity,
                    2131953455,
                ),
                true,
                true,
            ),
        )
      }

      public override fun updateDrawState(ds: android.text.TextPaint) {
        super.updateDrawState(ds)
        styleLinkText(ds)
      }
    }
    // indexOf finds the first occurrence of each phrase. For example, "Read A or B" with phrase
    // "A" gives the span [5, 6). The phrase must appear in the formatted text, because a start of
    // -1 makes setSpan throw.
    spannable.setSpan(userAgreementSpan, termsText.indexOf(userAgreement), termsText.indexOf(userAgreement) + userAgreement.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannable.setSpan(privacyPolicySpan, termsText.indexOf(privacyPolicyTerms), termsText.indexOf(privacyPolicyTerms) + privacyPolicyTerms.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannable.setSpan(naiPolicySpan, termsText.indexOf(naiTerms), termsText.indexOf(naiTerms) + naiTerms.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    // Looked up from the root binding because the sign-in scene is attached under sceneRoot by the
    // time onTransitionEnd calls this.
    val termsView = binding.root.findViewById<android.view.View>(2131363675) as android.widget.TextView
    // Without LinkMovementMethod, the TextView would not pass taps on to the ClickableSpans.
    termsView.movementMethod = android.text.method.LinkMovementMethod.getInstance()
    termsView.setText(spannable, android.widget.TextView.BufferType.SPANNABLE)
  }

  private fun styleLinkText(textPaint: android.text.TextPaint) {
    val appBehaviorProvider = AppBehaviorProvider
    // The color and the underline are each chosen by the current AppBehavior flags, read again
    // every time a link is drawn.
    textPaint.color = ContextCompat.getColor(this, if (appBehaviorProvider.getAppBehavior().useAlternateLinkColor()) 2131101279 else 2131101274)
    textPaint.isUnderlineText = appBehaviorProvider.getAppBehavior().underlineLinks()
  }

  private fun showRouteToPlayStoreDialog(reason: String) {
    // An empty reason shows no dialog.
    if (reason.isNotEmpty()) {
      val builder = android.app.AlertDialog.Builder(this)
      // Not cancelable, so the only way out is the button, which opens the store and ends the
      // process.
      builder.setMessage(reason).setCancelable(false).setPositiveButton(2131953446) { dialog, id -> openPlayStore() }
      builder.create().show()
    }
  }

  private val routeUserToPlayStoreObserver = Observer<String> { reason ->
    showRouteToPlayStoreDialog(reason)
  }

  /**
   * Opens this app's Play Store page, then ends the process.
   */
  private fun openPlayStore() {
    val appName = packageName
    // Tries the market: scheme first, and falls back to the https store page when no activity
    // handles it.
    try {
      startActivity(
          Intent(
              Intent.ACTION_VIEW,
              Uri.parse("market://details?id=" + appName),
          ),
      )
    } catch (exception: android.content.ActivityNotFoundException) {
      startActivity(
          Intent(
              Intent.ACTION_VIEW,
              Uri.parse("https://play.google.com/store/apps/details?id=" + appName),
          ),
      )
    }

    // Runs after startActivity has been called, so the store intent is already sent before the
    // process exits.
    finish()
    exitProcess(0)
  }

  public companion object {
    private const val ANIMATION_DURATION = 500L

    private const val ANIMATION_START_DELAY = 800L

    private const val ANIMATION_SPLASH_DURATION = 300L

    private const val AUTO_SWIPE_START_DELAY: Long = 3000

    private const val AUTO_SWIPE_INTERVAL: Long = 5500

    private const val AUTO_SWIPE_REPS = 1000

    private const val AUTO_SWIPE_PAGE_LIMIT = 1

    private const val AUTO_SWIPE_TRANSITION_DURATION = 1200

    public fun createIntent(context: android.content.Context): Intent =
        Intent(context, SignInActivity::class.java)

    /**
     * Key of the boolean extra read in onCreate to show the account-deleted dialog.
     */
    public const val EXTRA_ACCOUNT_DELETED: String = "extraAccountDeleted"
  }

  public inner class LifestyleModel() {
    /**
     * A LinkedHashMap keeps insertion order, so getLifestyleImageIds returns the keys in the order
     * populateLifestyleImages adds them.
     */
    private val lifestyleImageMap: LinkedHashMap<Int, Int>

    init {
      this.lifestyleImageMap = LinkedHashMap<Int, Int>()
      populateLifestyleImages()
    }

    private fun populateLifestyleImages() {
      lifestyleImageMap.put(2131232174, 2131230999)
      lifestyleImageMap.put(2131232177, 2131231002)
      lifestyleImageMap.put(2131232175, 2131231000)
    }

    /**
     * Returns a new list, so changes made by callers do not affect the map's keys.
     */
    public fun getLifestyleImageIds(): kotlin.collections.ArrayList<Int> =
        kotlin.collections.ArrayList<Int>(lifestyleImageMap.keys)
  }
}
