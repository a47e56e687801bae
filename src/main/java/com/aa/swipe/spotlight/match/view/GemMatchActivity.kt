/*
 * Hosts a match screen where the user writes and sends a first message, backed by
 * GemMatchViewModel for the match and MessageModerationViewModel for the consent step before
 * sending. Both view models are registered together, so handleCommand sees commands from both and
 * relays between them: a consent check goes to the moderation model, and its Done result either
 * resumes sending in GemMatchViewModel or closes the screen. A global layout listener on the text
 * field swaps constraint sets and padding whenever isKeyboardOpen changes. While a real-time
 * notification toast is shown, that listener is detached and then re-added.
 */
package com.aa.swipe.spotlight.match.view

import android.content.Context
import android.content.DialogInterface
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
import androidx.lifecycle.lifecycleScope
import com.aa.swipe.R
import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.elvodex.databinding.MutualMatchBinding
import com.aa.swipe.messagemoderation.model.MessageModerationCommand
import com.aa.swipe.messagemoderation.view.MessageModerationDialog
import com.aa.swipe.messagemoderation.viewmodel.MessageModerationViewModel
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.rtn.RtnEvent
import com.aa.swipe.spotlight.match.model.GemMatchAction
import com.aa.swipe.spotlight.match.model.GemMatchCommand
import com.aa.swipe.spotlight.match.model.GemMatchState
import com.aa.swipe.spotlight.match.viewmodel.GemMatchViewModel
import feedback.FeedbackEvent
import feedback.FeedbackPresenter
import javax.inject.Inject
import util.DisplayUtils
import app.mvi.lazy.TaggedViewModelLazy
import com.aa.swipe.core.BaseSwipeActivity

class GemMatchActivity : BaseSwipeActivity() {
    override val TAG: String = "SpotlightMatchActivity"

    private val messageModerationViewModel: MessageModerationViewModel by
        TaggedViewModelLazy("MessageModerationModalFragment", viewModels<MessageModerationViewModel>())

    /**
     * Keyed by TAG, while the moderation view model above uses its own tag string.
     */
    val viewModel: GemMatchViewModel by TaggedViewModelLazy(TAG, viewModels<GemMatchViewModel>())

    /**
     * The first read calls setContentView, so it must happen in onCreate before anything else
     * touches the views.
     */
    val binding: MutualMatchBinding by lazy {
        DataBindingUtil.setContentView<MutualMatchBinding>(this, R.layout.activity_gem_match)
    }

    @Inject
    lateinit var feedbackPresenter: FeedbackPresenter

    @Inject
    lateinit var userSettingsManager: UserSettingsManager

    /**
     * The list includes the moderation view model, which is why handleCommand handles
     * MessageModerationCommand as well as GemMatchCommand.
     */
    override fun onRegisterViewModels(): List<MviViewModel<out MviState>> {
        return listOf(viewModel, messageModerationViewModel)
    }

    // Rearranges the layout and the text padding depending on whether the keyboard is shown
    private val globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        // keyboardDetector runs before isKeyboardOpen is read below, on every layout pass of the
        // text field.
        keyboardDetector()
        // The extra defaults to true, so an intent without it still rearranges; only an explicit
        // false leaves the layout untouched.
        if (intent.getBooleanExtra(KEY_IS_GEM_MATCH, true)) {
            val constraints = ConstraintSet()
            val rightPadding = if (isKeyboardOpen) {
                binding.itsAMatch.visibility = View.GONE
                binding.mutualMatchEt.setBackgroundResource(R.drawable.only_bright_rounded_main_bg)
                // Shows the current length against the limit, e.g. "12/250"; in read mode the
                // counter is cleared instead.
                binding.counter.text = "${binding.mutualMatchEt.text.length}/$MAX_CHARS"
                // clone only loads constraints from the layout resource; nothing changes on screen
                // until applyTo on the container below.
                constraints.clone(this, R.layout.gem_match_rearrange)
                EDIT_MODE_RIGHT_PADDING
            } else {
                binding.mutualMatchEt.setBackgroundResource(R.drawable.t4_only_bright_rounded_main_bg)
                binding.itsAMatch.visibility = View.VISIBLE
                binding.counter.text = ""
                constraints.clone(this, R.layout.gem_match)
                READ_MODE_RIGHT_PADDING
            }
            constraints.applyTo(binding.container)
            // Values are in dp and converted here, so the right inset is 65 dp while editing and
            // 95 dp otherwise.
            binding.mutualMatchEt.setPadding(
                dpToPx(LEFT_PADDING),
                dpToPx(VERTICAL_PADDING),
                dpToPx(rightPadding),
                dpToPx(VERTICAL_PADDING)
            )
        }
    }

    public override fun onResume() {
        super.onResume()
        feedbackPresenter.handleEvent(FeedbackEvent.ResumeEvent, this)
        // Runs on every resume, so the match is rebound each time; with no user extra nothing is
        // bound.
        intent.getParcelableExtra<User>(KEY_USER)?.let {
            viewModel.bindMatch(it, intent.getBooleanExtra(KEY_IS_GEM_MATCH, true))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        setupEditText()
    }

    fun dpToPx(dp: Int): Int {
        // The float result is truncated, not rounded: 65 dp at density 2.625 gives 170.625 and
        // becomes 170 px.
        return DisplayUtils.dpToPx(this, dp.toFloat()).toInt()
    }

    fun setupEditText() {
        // Added here and removed or re-added in handleRealTimeNotification, so it stays attached
        // to this same tree observer.
        binding.mutualMatchEt.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        binding.mutualMatchEt.imeOptions = EditorInfo.IME_ACTION_DONE
        // Sets the plain text class as the raw input type, alongside the Done action set just
        // above.
        binding.mutualMatchEt.setRawInputType(InputType.TYPE_CLASS_TEXT)

        binding.mutualMatchEt.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                val length = s?.length ?: 0
                // Updates on every edit, even in read mode, until the next layout pass clears the
                // counter again.
                binding.counter.text = "$length/$MAX_CHARS"
                // The view model picks the send button drawable, so the send button's look follows
                // its rules rather than the text length alone.
                val background = viewModel.sendButtonBackgroundRes()
                binding.btnMutualMatchSend.setBackgroundResource(background)
            }
        })

        binding.mutualMatchEt.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // Losing focus hides the keyboard, which leads the layout listener to restore the
                // read-mode layout.
                dismissKeyboard()
            }
        }
    }

    fun dismissKeyboard() {
        // Focus is cleared before hiding, and the window token comes from the binding's root view.
        binding.mutualMatchEt.clearFocus()
        val imm: InputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    override fun handleCommand(command: MviCommand) {
        when (command) {
            GemMatchCommand.Exit -> finish()
            GemMatchCommand.ShowError -> {
                AlertDialog.Builder(this)
                    .setTitle(getString(R.string.generic_error))
                    .setMessage(getString(R.string.something_wrong))
                    .setPositiveButton(android.R.string.ok) { dialog: DialogInterface, _: Int ->
                        dialog.dismiss()
                    }
                    .show()
            }
            GemMatchCommand.CheckModerationConsents -> {
                messageModerationViewModel.checkModerationConsents()
            }
            is MessageModerationCommand.Show -> {
                MessageModerationDialog.show(supportFragmentManager)
            }
            is MessageModerationCommand.Done -> {
                // A true flag lets GemMatchViewModel continue sending the message; false ends the
                // screen without sending.
                if (command.shouldFinishHandling) {
                    viewModel.dispatch(GemMatchAction.ProceedToSendMessage)
                } else {
                    finish()
                }
            }
            else -> {}
        }
    }

    override fun handleState(state: MviState) {
        super.handleState(state)

        (state as? GemMatchState)
            ?.superLikedYouIconVisibility
            ?.let {
                binding.superLikeIndicator.root.visibility = it
            }
    }

    override fun handleRealTimeNotification(event: RtnEvent) {
        super.handleRealTimeNotification(event)

        // The layout listener is detached while the toast is shown so its layout passes do not
        // trigger the rearranging.
        binding.mutualMatchEt.viewTreeObserver
            .removeOnGlobalLayoutListener(globalLayoutListener)

        // The trailing lambda re-attaches the same listener instance removed above.
        binding.rtnToastLayout.showToast(lifecycleScope, event) {
            binding.mutualMatchEt.viewTreeObserver
                .addOnGlobalLayoutListener(globalLayoutListener)
        }
    }

    companion object {
        private const val KEY_USER = "user"
        private const val KEY_IS_GEM_MATCH = "isGemMatch"

        private const val LEFT_PADDING = 16

        private const val VERTICAL_PADDING = 10

        private const val EDIT_MODE_RIGHT_PADDING = 65
        private const val READ_MODE_RIGHT_PADDING = 95

        private const val MAX_CHARS = 250

        /**
         * Builds the only intent shape this activity reads: the user for onResume and the flag for
         * both onResume and the layout listener.
         */
        fun createIntent(context: Context, user: User, isGemMatch: Boolean): Intent {
            return Intent(context, GemMatchActivity::class.java).apply {
                putExtra(KEY_USER, user)
                putExtra(KEY_IS_GEM_MATCH, isGemMatch)
            }
        }
    }
}
