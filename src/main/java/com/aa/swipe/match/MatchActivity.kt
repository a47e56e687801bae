/*
 * Screen shown after a mutual match, where the user can send a first message. onCreate inflates
 * the data-bound layout, wires the message input and counter, then reads the extras written by
 * createIntent and asks MatchViewModel to load the match. handleCommand bridges the two view
 * models: a consent check requested by the match flow goes to the moderation view model, and its
 * Done result either lets the match view model proceed with sending or closes the screen.
 * handleState themes the screen and loads the profile image only from the first Loaded state.
 */
package com.aa.swipe.match

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.core.content.ContextCompat
import com.aa.swipe.R
import com.elvodex.databinding.ActivityMatchBinding
import com.aa.swipe.image.BaseImageLoader
import com.aa.swipe.image.ImageLoadCallback
import com.aa.swipe.match.model.MatchAction
import com.aa.swipe.match.model.MatchCommand
import com.aa.swipe.match.model.MatchState
import com.aa.swipe.match.viewmodel.MatchViewModel
import com.aa.swipe.messagemoderation.model.MessageModerationCommand
import com.aa.swipe.messagemoderation.view.MessageModerationDialog
import com.aa.swipe.messagemoderation.viewmodel.MessageModerationViewModel
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import feedback.FeedbackEvent
import feedback.FeedbackPresenter
import logging.Logger
import imagetransform.CircleCrop
import search.SearchMode
import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * createIntent and onCreate both use these keys, so a value written under one key is read back
 * under the same one.
 */
private const val EXTRA_MUTUAL_PROFILE_IMAGE_URL = "mutualMatchProfileImageUrl"
private const val EXTRA_MY_TOGGLE_TYPE = "extraMyToggleType"
private const val EXTRA_THEIR_TOGGLE_TYPE = "extraTheirToggleType"
private const val EXTRA_USER = "extraUser"

/**
 * Used here only as the counter's denominator, for example "42/250"; nothing in this class caps
 * the typed length.
 */
private const val MAX_CHARS = 250

class MatchActivity : BaseMatchActivity() {
    override val TAG = "MatchActivity"
    private lateinit var binding: ActivityMatchBinding

    @Inject
    lateinit var feedbackPresenter: FeedbackPresenter

    @Inject
    lateinit var imageLoader: BaseImageLoader

    private val matchViewModel by viewModels<MatchViewModel>()
    private val messageModerationViewModel by viewModels<MessageModerationViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setting the lifecycle owner lets the layout's bindings observe LiveData from the view
        // model with this activity's lifecycle.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_match)
        binding.lifecycleOwner = this

        binding.viewModel = matchViewModel
        // Must run after the binding exists, because it attaches listeners to views held by the
        // binding.
        setupMutualMatchInput()

        // Missing extras fall back to defaults: the URL becomes an empty string, and each search
        // mode defaults to Dating's int value. An int that SearchMode.fromValue does not recognise
        // also falls back to Dating.
        val mutualMatchProfileImageUrl: String = intent.getStringExtra(EXTRA_MUTUAL_PROFILE_IMAGE_URL).orEmpty()
        val myToggle: SearchMode = SearchMode.fromValue(intent.getIntExtra(EXTRA_MY_TOGGLE_TYPE, SearchMode.Dating.value)) ?: SearchMode.Dating
        val theirToggle: SearchMode = SearchMode.fromValue(intent.getIntExtra(EXTRA_THEIR_TOGGLE_TYPE, SearchMode.Dating.value)) ?: SearchMode.Dating
        // Without a User parcel, loadMatch is never called, so this screen gets no match data from
        // onCreate.
        intent.getParcelableExtra<User>(EXTRA_USER)?.let { user ->
            matchViewModel.loadMatch(user, mutualMatchProfileImageUrl, myToggle, theirToggle)
        }
    }

    /**
     * Both view models are returned because handleCommand reacts to commands from each of them.
     */
    override fun onRegisterViewModels(): List<MviViewModel<*>> = listOf(matchViewModel, messageModerationViewModel)

    override fun onResume() {
        super.onResume()
        resetOnResume()
        // The feedback presenter is told about every resume, not only the first one, with this
        // activity as its host.
        feedbackPresenter.handleEvent(FeedbackEvent.ResumeEvent, this)
    }

    private fun resetOnResume() {
    }

    private fun setupMutualMatchInput() {
        // Hides the soft keyboard whenever the message field loses focus.
        binding.mutualMatchEt.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                hideKeyboard(view)
            }
        }
        binding.mutualMatchEt.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Runs after each edit. A null text counts as length 0, giving "0/250".
                override fun afterTextChanged(s: Editable?) {
                    val currentLength = s?.length ?: 0
                    binding.counter.text = "$currentLength/$MAX_CHARS"

                    // Line indexes start at 0, so the counter appears only once the cursor is on
                    // the third line or later. It stays hidden when there is no selection (-1) or
                    // before the view has a layout (0).
                    if (binding.mutualMatchEt.cursorLine > 1) {
                        binding.counter.visibility = View.VISIBLE
                    } else {
                        binding.counter.visibility = View.GONE
                    }
                }
            },
        )
    }

    private fun hideKeyboard(view: View) {
        // Hides the keyboard using the window token of the view that lost focus, with no extra
        // flags.
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    // Line of the cursor, -1 when there is no selection
    private val EditText.cursorLine: Int
        get() {
            val selection = Selection.getSelectionStart(text)
            if (selection == -1) return -1

            return layout?.getLineForOffset(selection) ?: 0
        }

    /**
     * Commands not listed here are ignored.
     */
    override fun handleCommand(command: MviCommand) {
        when (command) {
            is MatchCommand.CloseMutualMatch -> {
                finish()
            }
            is MatchCommand.ShowErrorSendingMessageToast -> {
                Toast.makeText(this, R.string.error_sending_message, Toast.LENGTH_LONG).show()
            }
            is MatchCommand.CheckModerationConsents -> {
                // The match view model does not check consents itself; the check is handed to the
                // moderation view model.
                messageModerationViewModel.checkModerationConsents()
            }
            is MessageModerationCommand.Show -> {
                MessageModerationDialog.show(supportFragmentManager)
            }
            is MessageModerationCommand.Done -> {
                // True means the consent step is complete, so the match view model continues with
                // sending. False closes the screen without sending.
                if (command.shouldFinishHandling) {
                    matchViewModel.dispatch(MatchAction.ProceedToSendMessage)
                } else {
                    finish()
                }
            }
        }
    }

    override fun handleState(state: MviState) {
        // States other than Loaded are ignored.
        if (state is MatchState.Loaded) {
            bindLoadedState(state)
        }
    }

    /**
     * Set on the first Loaded state so that theming and the image load run once. Later Loaded
     * states are then skipped entirely, so changes in their fields are not shown.
     */
    private var loadedBackground = false

    /**
     * Holds the profile image callback for the activity's lifetime; the loader keeps it only weakly.
     */
    private var profileImageCallback: ImageLoadCallback? = null

    private fun bindLoadedState(state: MatchState.Loaded) {
        if (!loadedBackground) {
            loadedBackground = true
            binding.contentContainer.setBackgroundResource(state.backgroundRes)
            binding.profileImageBorder.setBackgroundResource(state.profileImageBorderRes)
            binding.itsAMatch.setImageResource(state.matchedTextImageRes)
            binding.btnMutualMatchSend.setBackgroundResource(state.sendButtonBackground)
            // The image is circle-cropped, and a gray placeholder is shown until it loads.
            imageLoader.loadImage(
                imageView = binding.profileImage,
                trackingCode = TAG,
                url = state.profileImageUrl,
                transformation = CircleCrop,
                centerCrop = true,
                placeholder = R.drawable.placeholder_gray,
                callback = WeakReference(
                    object : ImageLoadCallback {
                        override fun onSuccess() {
                            // The border becomes visible only after the image loads; on failure
                            // the error is only logged.
                            binding.profileImageBorder.visibility = View.VISIBLE
                        }

                        override fun onError(e: Exception) {
                            Logger.error(TAG, "Failed to load profile image")
                        }
                    }.also { profileImageCallback = it },
                ),
            )
            binding.youWavedIcon.setImageResource(state.myMatchedWaveRes)
            // Whether theyMatchedText is null decides if the other person's row is shown. Its icon
            // is set only when the row is shown.
            if (state.theyMatchedText != null) {
                binding.theyWavedIcon.setImageResource(state.theyMatchedWaveRes)
                binding.theyWavedLayout.visibility = View.VISIBLE
            } else {
                binding.theyWavedLayout.visibility = View.GONE
            }
            // textColor is a color resource ID, resolved to a color for each labelled view.
            binding.youWavedText.setTextColor(ContextCompat.getColor(this, state.textColor))
            binding.youWavedMatchType.setTextColor(ContextCompat.getColor(this, state.textColor))
            binding.theyWavedText.setTextColor(ContextCompat.getColor(this, state.textColor))
            binding.theyWavedMatchType.setTextColor(ContextCompat.getColor(this, state.textColor))
            binding.vibesLayout.setTextColor(ContextCompat.getColor(this, state.textColor))
            binding.done.setTextColor(ContextCompat.getColor(this, state.textColor))
            // A color state list, rather than a single color, lets the send button's text color
            // vary with the button's state.
            binding.btnMutualMatchSend.setTextColor(ContextCompat.getColorStateList(this, state.sendButtonTextColor))
        }
    }

    companion object {
        /**
         * The search modes are stored as their int values and decoded with SearchMode.fromValue in
         * onCreate. The user goes in as a parcelable extra, which onCreate reads back with
         * getParcelableExtra.
         */
        fun createIntent(
            context: Context,
            matchedProfileImageUrl: String,
            mySearchMode: SearchMode,
            theirSearchMode: SearchMode,
            user: User,
        ): Intent =
            Intent(context, MatchActivity::class.java).apply {
                putExtra(EXTRA_MUTUAL_PROFILE_IMAGE_URL, matchedProfileImageUrl)
                putExtra(EXTRA_MY_TOGGLE_TYPE, mySearchMode.value)
                putExtra(EXTRA_THEIR_TOGGLE_TYPE, theirSearchMode.value)
                putExtra(EXTRA_USER, user)
            }
    }
}
