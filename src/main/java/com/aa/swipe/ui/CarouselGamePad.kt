/*
 * Shows a yes and a no button whose backgrounds follow a search mode, and reports presses to a
 * ChoiceListener. One touch listener serves both buttons: touch-down swaps in pressed drawables,
 * and touch-up calls the listener and plays a haptic. updateSearchMode stores the mode that the
 * background methods read, and setClickable gates all touch handling.
 */
package com.aa.swipe.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.aa.swipe.R
import com.elvodex.databinding.YesNoBinding
import com.aa.swipe.model.User
import interactions.InteractionIntent
import search.SearchMode

@SuppressLint("ClickableViewAccessibility", "InlinedApi")
class CarouselGamePad @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Read by every background method; stays at the default until updateSearchMode is called.
     */
    private var searchMode: SearchMode = SearchMode.defaultMode()

    interface ChoiceListener {
        fun onNoPressed()
        fun onYesPressed()
    }

    /**
     * Called on touch-up; with no listener, presses only change backgrounds and play haptics.
     */
    var listener: ChoiceListener? = null

    private val binding: YesNoBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.yes_no,
        this,
        true
    )

    init {
        // While the pad is not clickable, every event is consumed and ignored, so no drawables,
        // callbacks or haptics change.
        val touchListener = View.OnTouchListener { v, event ->
            if (!isClickable) return@OnTouchListener true

            val isYes = v.id == R.id.button_yes

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    applyPressedBackground(isYes)
                }
                MotionEvent.ACTION_UP -> {
                    if (isYes) {
                        listener?.onYesPressed()
                        binding.buttonYes.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
                    } else {
                        listener?.onNoPressed()
                        binding.buttonNo.performHapticFeedback(HapticFeedbackConstants.REJECT)
                    }
                }
                else -> return@OnTouchListener false
            }

            // Returning false leaves the event unconsumed, so the button's own touch handling
            // still runs.
            false
        }

        binding.buttonYes.setOnTouchListener(touchListener)
        binding.buttonNo.setOnTouchListener(touchListener)
    }

    fun updateButtonBackgrounds() {
        binding.buttonYes.setBackgroundResource(searchMode.yesButtonBackground())
        binding.buttonNo.setBackgroundResource(R.drawable.gamepad_button_no_background)
    }

    fun updateSearchMode(searchMode: SearchMode, user: User?) {
        // The user's connection intent takes precedence over the given mode
        val mode = when (user?.interactionHistory?.receivedIntent) {
            InteractionIntent.Dating -> SearchMode.Dating
            InteractionIntent.Social -> SearchMode.Social
            else -> searchMode
        }

        this.searchMode = mode

        updateButtonBackgrounds()
    }

    /**
     * Yes pressed gives yes its pressed drawable; no pressed gives yes a mode-specific variant and
     * no its pressed drawable. Nothing here restores them on release.
     */
    fun applyPressedBackground(isYes: Boolean) {
        if (isYes) {
            val bg = searchMode.yesButtonPressedBackground()
            binding.buttonYes.setBackgroundResource(bg)
            // No-button background while the yes button is held down
            binding.buttonNo.setBackgroundResource(R.drawable.drawable_0x7f080134)
        } else {
            val bg = searchMode.yesButtonNoPressedBackground()
            binding.buttonYes.setBackgroundResource(bg)
            binding.buttonNo.setBackgroundResource(R.drawable.gamepad_button_no_background_pressed)
        }
    }

    /**
     * Both buttons copy the flag; only re-enabling resets backgrounds, clearing drawables left
     * from a press.
     */
    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)
        binding.buttonYes.isClickable = clickable
        binding.buttonNo.isClickable = clickable

        if (clickable) {
            updateButtonBackgrounds()
        }

    }
}
