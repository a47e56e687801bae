/*
 * Lets the user send a gem or, when notes are on, a note to the user passed in the launch intent,
 * and turns view-model commands into animations, results and dialogs. onCreate binds the layout to
 * SendGemViewModel, sets up the message field and, in gem mode only, fades the spinning
 * background. A global layout listener reruns updateLayoutForKeyboard on each layout pass, so the
 * screen picks one of two layout resources as the soft keyboard shows or hides. handleCommand
 * plays the exit animation, leaves once the keyboard is gone, or finishes with RESULT_OK or
 * RESULT_ERROR. isGemMode is checked again on every call, so each branch follows the current flag
 * and configuration.
 */
package com.aa.swipe.spotlight.sendgem.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AlphaAnimation
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import com.aa.swipe.databinding.SendGemBinding
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.spotlight.sendgem.viewmodel.SendGemViewModel
import com.aa.swipe.util.DimensionConverter
import com.aa.swipe.util.isKeyboardVisible
import com.affinityapps.yuzu.R
import features.FeatureFlags
import display.DensityUtils
import delegates.ViewModelDelegate
import colors.ColorResolver
import commands.SendGemCommand
import javax.inject.Inject

/**
 * Activity for sending gems and notes (messages) to users. This activity
 * displays different UI based on whether notes are enabled.
 */
class SendGemActivity : BaseSendGemActivity() {

    /**
     * Chosen on first access, which is when viewModel is first read, so appConfiguration must be
     * injected by then.
     */
    private val tag by lazy {
        if (isGemMode()) "SendGemActivity" else "SendNotesInterstitial"
    }
    private val viewModel by lazy { ViewModelDelegate(tag, viewModels<SendGemViewModel>()).value }

    /**
     * The first access calls setContentView, so onCreate must reach binding before any view is
     * used.
     */
    private val binding: SendGemBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_send_gem)
    }
    /**
     * Kept in a field so playExitAnimation can remove this same instance; a new lambda there would
     * not match the one that was added.
     */
    private val globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener =
        ViewTreeObserver.OnGlobalLayoutListener { updateLayoutForKeyboard() }

    /**
     * Read by isGemMode, so it must be set before tag, viewModel or any mode check runs.
     */
    @Inject
    lateinit var appConfiguration: AppConfiguration

    /**
     * Set only in playExitAnimation and never cleared here. After the exit animation starts, back
     * presses are ignored for the rest of the activity's life.
     */
    private var isAnimating = false

    /**
     * Returns how far to move the gem down so its center lands halfway between the bottom of the
     * name and the bottom of the screen. Example: gem top 800 and height 200 give center 900; name
     * top 300 and height 100 give bottom 400; a screen height of 2000 gives 400 + 1600 / 2 = 1200,
     * so the offset is 300. Integer division drops odd halves.
     */
    fun computeGemOffset(): Float {
        val gemLocation = IntArray(2)
        binding.gem.getLocationOnScreen(gemLocation)
        val gemCenter = gemLocation[1] + binding.gem.height / 2

        val nameLocation = IntArray(2)
        binding.name.getLocationOnScreen(nameLocation)
        val nameBottom = nameLocation[1] + binding.name.height
        return (nameBottom + (resources.displayMetrics.heightPixels - nameBottom) / 2 - gemCenter).toFloat()
    }

    /**
     * Hides the keyboard, then waits for a layout pass in which it is gone before going back.
     * Going back while the keyboard is still closing could leave the window mid-resize.
     */
    private fun finishAfterKeyboardHidden() {
        val activity = this

        dismissKeyboard()
        val keyboardListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (!activity.isKeyboardVisible()) {
                    binding.message.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // Registers the layout listener and the field's listeners again, because the
                    // exit animation may already have removed the layout listener.
                    setupMessageInput()
                    // Waits 250 ms after the first layout pass without the keyboard before going
                    // back. This listener removes itself before the delayed block is posted.
                    binding.message.postDelayed({
                        onBackPressed()
                    }, 250)
                }
            }
        }
        binding.message.viewTreeObserver.addOnGlobalLayoutListener(keyboardListener)
    }

    fun dpToPx(dp: Int): Int {
        return DensityUtils.dpToPx(this, dp).toInt()
    }

    /**
     * Clearing focus first keeps the field from asking for the keyboard again. Flags of 0 hide it
     * whether it was shown implicitly or explicitly.
     */
    fun dismissKeyboard() {
        binding.message.clearFocus()
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    private fun getActiveGemView(): ImageView {
        return if (isGemMode()) binding.gem else binding.notes
    }

    /**
     * Gem mode holds unless both the NotesEnabled feature flag and the configuration value are on.
     * If either is off, the gem UI is used.
     */
    private fun isGemMode(): Boolean {
        return !FeatureFlags.NotesEnabled.isEnabled() || !appConfiguration.notesEnabled().value
    }

    /**
     * Called from onCreate and again from finishAfterKeyboardHidden; each call adds another text
     * watcher and focus listener.
     */
    private fun setupMessageInput() {
        val activity = this
        binding.message.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        binding.message.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.message.setRawInputType(InputType.TYPE_CLASS_TEXT)

        binding.message.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                // no-op
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // no-op
            }

            // The counter only shows the length, for example "12/250". Nothing in this method
            // blocks longer text, and a null Editable counts as 0.
            override fun afterTextChanged(s: Editable?) {
                val messageLength = s?.length ?: 0
                binding.counter.text = "$messageLength/$MESSAGE_LIMIT"
            }
        })
        binding.message.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                activity.dismissKeyboard()
            }
        }
    }

    private fun startEntryAnimation(): AlphaAnimation {
        val activity = this

        window.exitTransition = null
        // Missing extras become empty names rather than null, so the shared-element transition
        // simply finds no match.
        binding.gem.transitionName = intent?.getStringExtra(KEY_TRANSITION_GEM).orEmpty()
        binding.gemSpinBackground.transitionName = intent?.getStringExtra(KEY_TRANSITION_BACKGROUND).orEmpty()
        binding.card.transitionName = intent?.getStringExtra(KEY_TRANSITION_CARD).orEmpty()
        val alpha = AlphaAnimation(1.0f, 0.0f)
        alpha.duration = GEM_BACKGROUND_FADE_DURATION
        alpha.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                // no-op
            }

            // A view animation does not keep its end alpha, so the image is cleared here to keep
            // the background hidden after the 375 ms fade.
            override fun onAnimationEnd(animation: Animation?) {
                activity.binding.gemSpinBackground.setImageResource(R.color.transparent)
            }

            override fun onAnimationRepeat(animation: Animation?) {
                // no-op
            }

        })
        binding.gemSpinBackground.startAnimation(alpha)
        return alpha
    }

    /**
     * Commands not listed here are ignored, since the when has no else branch.
     */
    override fun handleCommand(command: MviCommand) {
        val activity = this

        when (command) {

            is SendGemCommand.AnimateSendCommand -> {
                playExitAnimation()
            }
            is SendGemCommand.KeyboardWarningCommand -> {
                // With the keyboard already hidden it goes back at once; otherwise it waits for
                // the keyboard to close first.
                if (!isKeyboardVisible()) {
                    onBackPressed()
                } else {
                    finishAfterKeyboardHidden()
                }
            }
            is SendGemCommand.SendSuccessCommand -> {
                // Passes the launch intent back, user extra included, as the result data.
                setResult(Activity.RESULT_OK, intent)
                if (isGemMode()) {
                    // Gem mode waits 2000 ms so the exit animation can finish before the activity
                    // closes.
                    binding.gem.postDelayed({ activity.finish() }, DURATION_BEFORE_EXIT_MS)
                } else {
                    binding.progress.visibility = View.GONE
                    binding.notesSuccess.visibility = View.VISIBLE
                    // In notes mode the activity finishes only from onAnimationEnd, so the success
                    // animation decides when it closes.
                    binding.notesSuccess.j(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {
                            // no-op
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            activity.finish()
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            // no-op
                        }

                        override fun onAnimationStart(animation: Animator) {
                            // no-op
                        }

                    })
                    binding.notesSuccess.x()
                }
            }
            is SendGemCommand.SendErrorCommand -> {
                // Waits the same 2000 ms as success, then shows the dialog; any way of dismissing
                // it sets result 3 and finishes.
                binding.gem.postDelayed({
                    showErrorDialog {
                        setResult(RESULT_ERROR)
                        activity.finish()
                    }
                }, DURATION_BEFORE_EXIT_MS)
            }
        }
    }

    /**
     * The OK button has no listener of its own; closing goes through the dismiss listener, so
     * onDismiss runs once per dialog.
     */
    private fun showErrorDialog(onDismiss: () -> Unit) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("Error text goes here")
                .setTitle("Unable to send Note")
        builder.setPositiveButton(R.string.generic_ok, null)
        builder.setOnDismissListener { onDismiss() }
        val dialog: Dialog = builder.create()
        dialog.show()
    }

    /**
     * Disables input and removes the keyboard listener first, so a layout pass during the
     * animation cannot change the layout again.
     */
    private fun playExitAnimation(): AnimatorSet {

        isAnimating = true
        binding.message.isEnabled = false
        binding.cta.isEnabled = false
        binding.message.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        val animatorSet = AnimatorSet()
        // Scales the gem to a width of 143 dp. Example: at density 2, 143 dp is 286 px, and a 572
        // px wide gem gets a scale of 0.5.
        val scale = DimensionConverter.dpToPx(143F) / binding.gem.width.toFloat()

        val fadeOutDuration = FADE_OUT_DURATION_MS
        val gemOffset = computeGemOffset()
        val animators = ArrayList<Animator>()
        animators.add(ObjectAnimator.ofFloat(binding.card, "alpha", 1f, 0f).setDuration(fadeOutDuration))
        animators.add(ObjectAnimator.ofFloat(binding.exit, "alpha", 1f, 0f).setDuration(fadeOutDuration))
        animators.add(ObjectAnimator.ofFloat(binding.message, "alpha", 1f, 0f).setDuration(fadeOutDuration))
        animators.add(ObjectAnimator.ofFloat(binding.cta, "alpha", 1f, 0f).setDuration(fadeOutDuration))
        animators.add(ObjectAnimator.ofFloat(binding.gemSpinBackground, "alpha", 1f, 0f).setDuration(fadeOutDuration))

        // Gem mode shrinks the gem and slides it down by computeGemOffset. Notes mode fades the
        // notes image and shows the progress view until a result arrives.
        if (isGemMode()) {
            animators.add(ObjectAnimator.ofFloat(binding.gem, "scaleX", binding.gem.scaleX, scale).setDuration(fadeOutDuration))
            animators.add(ObjectAnimator.ofFloat(binding.gem, "scaleY", binding.gem.scaleY, scale).setDuration(fadeOutDuration))
            animators.add(ObjectAnimator.ofFloat(binding.gem, "translationY", 0f, gemOffset).setDuration(fadeOutDuration))
        } else {
            animators.add(ObjectAnimator.ofFloat(binding.notes, "alpha", 1f, 0f).setDuration(fadeOutDuration))
            binding.progress.visibility = View.VISIBLE
        }
        animatorSet.playTogether(animators)
        animatorSet.start()
        return animatorSet
    }

    /**
     * Blocked while the exit animation or its result is pending; otherwise it hides the keyboard
     * before the usual back handling.
     */
    override fun onBackPressed() {
        if (isAnimating) {
            return
        }
        dismissKeyboard()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The user extra is optional; without it the view model is never given a user.
        val user = intent.getParcelableExtra<User>(KEY_USER)
        if (user != null) {
            viewModel.onUserLoaded(user)
        }
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        setupMessageInput()
        // The entry fade runs only in gem mode, matching the gem transition names set in
        // startEntryAnimation.
        if (isGemMode()) {
            startEntryAnimation()
        }
    }

    /**
     * Hides the keyboard on pause and again on resume, so a return from the background starts with
     * it closed.
     */
    override fun onPause() {
        dismissKeyboard()
        super.onPause()
    }

    override fun onRegisterViewModels(): List<SendGemViewModel> {
        return listOf(viewModel)
    }

    override fun onResume() {
        super.onResume()
        dismissKeyboard()
    }

    /**
     * Runs on every layout pass, so it must stay cheap. The send button turns full black once
     * there is text and half black when the field is empty.
     */
    private fun updateLayoutForKeyboard() {
        val activity = this
        binding.apply {
            val textColor = if (message.text.isNotEmpty()) {
                ColorResolver.getColor(activity, R.color.color_black_100)
            } else {
                ColorResolver.getColor(activity, R.color.color_black_50)
            }
            cta.setTextColor(textColor)
            val set = ConstraintSet()
            val dp: Int
            // With the keyboard up, the gem view is hidden, the counter shows the length and the
            // right padding grows to 65 dp, likely to leave room beside the text; with it down,
            // all of this is undone.
            if (activity.isKeyboardVisible()) {
                activity.getActiveGemView().visibility = View.GONE
                message.setBackgroundResource(R.color.color_white_100)
                counter.text = "${message.text.length}/$MESSAGE_LIMIT"
                set.e(activity, R.layout.activity_send_gem_edit_mode)
                dp = EDIT_HORIZONTAL_PADDING_DP
            } else {
                message.setBackgroundResource(R.drawable.round_text_edit_border)
                activity.getActiveGemView().visibility = View.VISIBLE
                counter.text = ""
                set.e(activity, R.layout.activity_send_gem)
                dp = DEFAULT_HORIZONTAL_PADDING_DP
            }
            set.c(container)
            // Left padding stays at 16 dp and top and bottom at 10 dp; only the right side changes
            // with the keyboard.
            message.setPadding(activity.dpToPx(DEFAULT_HORIZONTAL_PADDING_DP),
                    activity.dpToPx(DEFAULT_VERTICAL_PADDING_DP),
                    activity.dpToPx(dp),
                    activity.dpToPx(DEFAULT_VERTICAL_PADDING_DP))
        }
    }

    companion object {

        private const val DEFAULT_HORIZONTAL_PADDING_DP = 16
        private const val DEFAULT_VERTICAL_PADDING_DP = 10
        private const val DURATION_BEFORE_EXIT_MS= 2000L
        private const val EDIT_HORIZONTAL_PADDING_DP = 65
        private const val FADE_OUT_DURATION_MS = 500L
        private const val GEM_BACKGROUND_FADE_DURATION = 375L
        private const val KEY_TRANSITION_BACKGROUND = "backgroundTransition"
        private const val KEY_TRANSITION_CARD = "cardTransition"
        private const val KEY_TRANSITION_GEM = "gemTransition"
        private const val KEY_USER = "user"
        private const val MESSAGE_LIMIT = 250

        /**
         * Returned on a failed send, apart from the standard RESULT_OK and RESULT_CANCELED codes.
         */
        const val RESULT_ERROR = 3

        /**
         * Creates an [Intent] for SendGemActivity.
         *
         * @param context The context.
         * @param user The user to send a gem/notes to.
         * @param gemTransition The gem transition name.
         * @param backgroundTransition The background transition name.
         * @param cardTransition The card transition name.
         */
        fun createIntent(
            context: Context,
            user: User,
            gemTransition: String? = null,
            backgroundTransition: String? = null,
            cardTransition: String? = null
        ): Intent {
            // Null transition names are still put, so startEntryAnimation reads them back as null
            // and turns them into empty names.
            return Intent(context, SendGemActivity::class.java).apply {
                putExtra(KEY_USER, user)
                putExtra(KEY_TRANSITION_GEM, gemTransition)
                putExtra(KEY_TRANSITION_BACKGROUND, backgroundTransition)
                putExtra(KEY_TRANSITION_CARD, cardTransition)
            }
        }
    }

}
