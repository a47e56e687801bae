/*
 * Runs a screen where the user writes a note to the User passed in the launching intent, and
 * reacts to commands from SendNoteViewModel by animating, showing a dialog or finishing with a
 * result. A global layout listener on the message field checks hasTopInset() and swaps the
 * container's constraints between two layouts, remembering the last mode and text so that repeated
 * layout passes do nothing. The keyboard is closed on resume, pause, back press and loss of focus.
 * On success the form fades out while progress shows, then a success animation plays and the
 * activity finishes with RESULT_OK. On error it waits two seconds and shows a dialog whose
 * dismissal finishes with RESULT_ERROR.
 */
package com.aa.swipe.spotlight.sendnote.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.core.content.ContextCompat
import com.aa.swipe.R
import com.elvodex.databinding.SendNoteBinding
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.spotlight.sendnote.model.SendNoteCommand
import com.aa.swipe.spotlight.sendnote.viewmodel.SendNoteViewModel
import com.aa.swipe.analytics.util.AnalyticsTracker
import com.aa.swipe.analytics.util.hasTopInset
import util.DisplayUtils
import javax.inject.Inject
import app.mvi.lazy.TaggedViewModelLazy

class SendNoteActivity : SendNoteActivityBase() {

    private val tag = "SendNoteActivity"

    @Inject
    lateinit var userIdProvider: UserIdProvider

    val viewModel by TaggedViewModelLazy("SendNoteActivity", viewModels<SendNoteViewModel>())
    /**
     * The first read of this lazy value calls setContentView with send_note_v2, so the content
     * view is set the first time binding is read, in onCreate.
     */
    val binding by lazy { inflateBinding(binding = this) }
    /**
     * Set true when the success fade starts and never reset, so from then on onBackPressed ignores
     * every back press.
     */
    private var isAnimating = false
    /**
     * Null until the first layout pass, so that first pass always applies a layout.
     */
    private var appliedLayoutKey: Pair<Boolean, String>? = null

    /**
     * Registered in setupMessageInput and removed when the success fade starts; it fires on every
     * layout pass, and updateLayoutForMode returns early unless the mode or text changed.
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        updateLayoutForMode(binding = binding)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no user extra, setUser is skipped and the view model keeps its own state.
        val user = intent.getParcelableExtra<User>(KEY_USER)
        if (user != null) viewModel.setUser(user)
        // This first read of binding inflates the layout.
        val binding = binding
        binding.viewModel = viewModel
        // Lets expressions in the layout that read LiveData from the view model update with this
        // activity's lifecycle.
        binding.lifecycleOwner = this
        setupMessageInput(binding)
    }

    override fun onRegisterViewModels(): List<SendNoteViewModel> {
        return listOf(viewModel)
    }

    override fun handleCommand(command: MviCommand) {
        when (command) {
            is SendNoteCommand.StartSuccessAnimation -> {
                playSuccessAnimation()
            }
            is SendNoteCommand.Exit -> {
                // A missing top inset means the keyboard is already hidden, so the screen leaves
                // at once; otherwise it waits for the keyboard to close.
                if (!hasTopInset()) onBackPressed() else exitWhenKeyboardHidden()
            }
            is SendNoteCommand.ExitOnSuccess -> {
                // The launching intent is returned as the result data, so the caller gets back the
                // user and transition extras it sent.
                setResult(RESULT_OK, intent)
                binding.progress.visibility = View.GONE
                binding.notesSuccess.run {
                    visibility = View.VISIBLE
                    // Only the end of the animation finishes the activity; a cancel or repeat does
                    // nothing.
                    addAnimatorListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {
                            finish()
                        }

                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationStart(animation: Animator) {}
                    })
                    playAnimation()
                }
            }
            is SendNoteCommand.ExitOnError -> {
                // Waits DURATION_BEFORE_EXIT_MS (2000 ms) on the gem view's handler before showing
                // the dialog.
                binding.gem.postDelayed({ showExitDialogOnError(binding) }, DURATION_BEFORE_EXIT_MS)
            }
        }
    }

    /**
     * Disables input and detaches the layout listener so keyboard changes cannot swap constraints
     * mid-fade. It then fades six views from alpha 1 to 0 together over 500 ms while progress
     * shows, and returns the running set.
     */
    fun playSuccessAnimation(): AnimatorSet {
        isAnimating = true
        binding.apply {
            message.isEnabled = false
            cta.isEnabled = false
            message.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        }
        val fadeOut = AnimatorSet()
        val animations = mutableListOf<Animator>()
        animations.add(ObjectAnimator.ofFloat(binding.card, "alpha", 1f, 0f).setDuration(FADE_OUT_DURATION_MS))
        animations.add(ObjectAnimator.ofFloat(binding.exit, "alpha", 1f, 0f).setDuration(FADE_OUT_DURATION_MS))
        animations.add(ObjectAnimator.ofFloat(binding.message, "alpha", 1f, 0f).setDuration(FADE_OUT_DURATION_MS))
        animations.add(ObjectAnimator.ofFloat(binding.cta, "alpha", 1f, 0f).setDuration(FADE_OUT_DURATION_MS))
        animations.add(ObjectAnimator.ofFloat(binding.gemSpinBackground, "alpha", 1f, 0f).setDuration(FADE_OUT_DURATION_MS))
        animations.add(ObjectAnimator.ofFloat(binding.notes, "alpha", 1f, 0f).setDuration(FADE_OUT_DURATION_MS))
        binding.progress.visibility = View.VISIBLE
        fadeOut.playTogether(animations)
        fadeOut.start()

        return fadeOut
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreenView(userIdProvider.getUserId(), tag)
        dismissKeyboard()
    }

    override fun onPause() {
        dismissKeyboard()
        super.onPause()
    }

    override fun onBackPressed() {
        // This also swallows the delayed onBackPressed posted by exitWhenKeyboardHidden, so a fade
        // already in progress cannot be cut short by leaving.
        if (isAnimating) return
        dismissKeyboard()
        super.onBackPressed()
    }

    private fun setupMessageInput(binding: SendNoteBinding) {
        binding.apply {
            message.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
            message.imeOptions = EditorInfo.IME_ACTION_DONE
            // setRawInputType changes only the content type the keyboard sees, leaving the Done
            // action set above in place.
            message.setRawInputType(InputType.TYPE_CLASS_TEXT)
            message.addTextChangedListener(MessageCounterWatcher(binding))
            message.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                onMessageFocusChanged(binding, hasFocus)
            }
        }
    }

    /**
     * Gaining focus does nothing here; only losing it closes the keyboard.
     */
    private fun onMessageFocusChanged(binding: SendNoteBinding, hasFocus: Boolean) {
        if (!hasFocus) {
            dismissKeyboard()
        }
    }

    private fun dismissKeyboard() {
        // Clearing focus fires the focus listener with hasFocus false, which calls dismissKeyboard
        // again; that second clearFocus finds nothing focused, so the recursion stops after one
        // extra pass.
        binding.message.clearFocus()
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    // Leaves the screen only after the keyboard has been closed.
    fun exitWhenKeyboardHidden() {
        // Starts closing the keyboard so the listener below can see the inset disappear.
        dismissKeyboard()
        // This listener fires on every layout pass and acts only once the top inset is gone. It
        // removes itself then, before the delayed action is posted.
        binding.message.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (!this@SendNoteActivity.hasTopInset()) {
                    binding.message.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    setupMessageInput(binding)
                    // Leaves 250 ms after the inset is gone, through onBackPressed, which does
                    // nothing if the success fade has started.
                    binding.message.postDelayed({
                        onBackPressed()
                    }, 250)
                }
            }
        })
    }

    private fun showExitDialogOnError(binding: SendNoteBinding) {
        // The dialog's dismissal finishes the activity, whatever closed it: the OK button, back or
        // a touch outside.
        showConfirmDialog {
            finishWithError()
        }
    }

    fun showConfirmDialog(onDismiss: () -> Unit) {
        val dialog = AlertDialog.Builder(this@SendNoteActivity)
                .setTitle(R.string.ui_send_note_error_dialog_title)
                .setMessage(R.string.ui_send_note_error_dialog_message)
                .setPositiveButton(R.string.ui_send_note_error_dialog_ok, null)
                .setOnDismissListener {
                    onDismiss()
                }
                .create()
        dialog.show()
    }

    private fun finishWithError() {
        // RESULT_ERROR (3) differs from RESULT_OK (-1) and RESULT_CANCELED (0), so the caller can
        // tell a failed send from a cancel.
        setResult(RESULT_ERROR)
        finish()
    }

    private fun dpToPx(dp: Int): Int {
        // The pixel value is truncated toward zero by toInt().
        return DisplayUtils.dpToPx(this, dp.toFloat()).toInt()
    }

    companion object {

        const val RESULT_ERROR = 3

        /**
         * Transition names are optional and are written as extras even when null; this class reads
         * back only KEY_USER.
         */
        fun createIntent(context: Context, user: User, gemTransition: String? = null, backgroundTransition: String? = null, cardTransition: String? = null): Intent {
            return Intent(context, SendNoteActivity::class.java).apply {
                putExtra(KEY_USER, user)
                putExtra(KEY_TRANSITION_GEM, gemTransition)
                putExtra(KEY_TRANSITION_BACKGROUND, backgroundTransition)
                putExtra(KEY_TRANSITION_CARD, cardTransition)
            }
        }

        private const val DURATION_BEFORE_EXIT_MS = 2000L
        private const val FADE_OUT_DURATION_MS = 500L
        private const val GEM_BACKGROUND_FADE_DURATION = 375L

        private const val KEY_USER = "user"
        private const val KEY_TRANSITION_GEM = "gemTransition"
        private const val KEY_TRANSITION_BACKGROUND = "backgroundTransition"
        private const val KEY_TRANSITION_CARD = "cardTransition"

        /**
         * Used as the denominator in the counter text, so 12 characters show "12/250".
         */
        private const val MESSAGE_LIMIT = 250

        private const val DEFAULT_HORIZONTAL_PADDING_DP = 16
        /**
         * In edit mode this replaces the right padding of the message; the left padding stays at
         * 16 dp.
         */
        private const val EDIT_HORIZONTAL_PADDING_DP = 65

        private const val DEFAULT_VERTICAL_PADDING_DP = 10
    }

    private fun inflateBinding(binding: SendNoteActivity): SendNoteBinding {
        // The layout is set as the activity's content, and the binding for it is returned.
        return DataBindingUtil.setContentView<SendNoteBinding>(this, R.layout.send_note_v2)
    }

    // Switches between the editing layout (keyboard shown) and the default layout.
    private fun updateLayoutForMode(binding: SendNoteBinding) {
        // Applied once per mode and text: the set's own re-layout calls this listener again.
        val layoutKey = hasTopInset() to binding.message.text.toString()
        if (layoutKey == appliedLayoutKey) return
        appliedLayoutKey = layoutKey
        // The CTA text turns heart-coloured when the message is blank after trimming, so "   "
        // counts as empty; any other text makes it white.
        val textColor = if (binding.message.text.trim().isBlank()) {
            ContextCompat.getColor(this, R.color.heart)
        } else {
            ContextCompat.getColor(this, R.color.white)
        }
        binding.cta.setTextColor(textColor)
        val set = ConstraintSet()
        // In edit mode the notes view is hidden, the counter shows the current length ("hello"
        // gives "5/250") and the constraints come from send_note_v2_edit; otherwise the default
        // constraints are restored and the counter is cleared.
        val editHorizontalPadding = if (hasTopInset()) {
            binding.notes.visibility = View.GONE
            binding.message.setBackgroundResource(R.color.edit_message_background)
            binding.counter.text = "${binding.message.text.length}/$MESSAGE_LIMIT"
            set.clone(this, R.layout.send_note_v2_edit)
            EDIT_HORIZONTAL_PADDING_DP
        } else {
            binding.message.setBackgroundResource(R.drawable.round_listrect_white)
            binding.notes.visibility = View.VISIBLE
            binding.counter.text = ""
            set.clone(this, R.layout.send_note_v2)
            DEFAULT_HORIZONTAL_PADDING_DP
        }
        // applyTo replaces the constraints of the container's children with those loaded from the
        // chosen layout file.
        set.applyTo(binding.container)
        // Padding is left 16 dp, top and bottom 10 dp, and right 16 dp by default or 65 dp while
        // editing.
        binding.message.setPadding(
                dpToPx(DEFAULT_HORIZONTAL_PADDING_DP),
                dpToPx(DEFAULT_VERTICAL_PADDING_DP),
                dpToPx(editHorizontalPadding),
                dpToPx(DEFAULT_VERTICAL_PADDING_DP)
        )
    }

    /**
     * Updates the counter after every edit. Outside edit mode, a layout pass that follows sees new
     * text in the layout key, so updateLayoutForMode runs again and clears the counter.
     */
    private class MessageCounterWatcher(private val binding: SendNoteBinding) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // A null Editable counts as length 0, giving "0/250".
            binding.counter.text = "${s?.length ?: 0}/$MESSAGE_LIMIT"
        }
    }
}
