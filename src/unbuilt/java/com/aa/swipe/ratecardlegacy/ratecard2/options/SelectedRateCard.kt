/*
 * Draws the highlight that sits behind the selected package and slides between positions, with a
 * savings strip below it. setRateCard sizes the highlight to an equal share of the screen width,
 * waits for layout if needed, then calls animateSelection with the starting index.
 * animateSelection runs one AnimatorSet. The slide and the savings-strip height change play
 * together, plus a fade when there are no savings. Only after they finish does the savings text
 * grow in. currentIndex carries state between calls; while it is negative, the slide jumps instead
 * of animating.
 */
package com.aa.swipe.ratecardlegacy.ratecard2.options

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import com.aa.swipe.databinding.SelectedRateCardBinding
import com.aa.swipe.ratecardlegacy.rate_card.RateCardDrawable
import com.aa.swipe.ratecardlegacy.rate_card.RateCardType
import com.affinityapps.yuzu.R

class SelectedRateCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    companion object {
        /**
         * Slide duration in milliseconds between positions.
         */
        private const val DEFAULT_SLIDE_ANIM_DURATION = 100L
        /**
         * Used for both the savings-strip height change and the savings text growth.
         */
        private const val DEFAULT_HEIGHT_ANIM_DURATION = 300L
        private const val ZERO_DURATION = 0L
    }

    private val binding: SelectedRateCardBinding
    /**
     * Starts as ELITE so the drawable built in init matches it; setType compares against this
     * value.
     */
    private var type = RateCardType.ELITE

    init {
        binding =
            SelectedRateCardBinding.inflate(
                LayoutInflater.from(context), this, false
            )
        binding.rateCardDrawable = RateCardDrawable(
            type = type
        )
        addView(binding.root)
    }

    private fun setType(
        type: RateCardType
    ) {
        // Skips rebuilding the drawable when the type is unchanged.
        if (this.type != type) {
            this.type = type
            binding.rateCardDrawable = RateCardDrawable(
                type = type
            )
        }
    }

    fun animateSelection(
        savings: String?,
        newIndex: Int
    ) {
        val set = AnimatorSet()
        // The offset is card width times index: a 360 px card at index 2 gives 720 px, and index
        // -1 gives -360 px. It reads the laid-out width, which is why setRateCard waits for
        // layout.
        val parallax =
            binding.selectedRateCard.width * newIndex
        val translateAnimator = ObjectAnimator.ofFloat(
            binding.selectedRateCardContainer,
            "translationX",
            binding.selectedRateCardContainer.translationX,
            parallax.toFloat()
        )
        // The first placement, while currentIndex is still -1, jumps with zero duration; later
        // moves take 100 ms. Because currentIndex takes newIndex, a call with -1 also makes the
        // next move instant.
        val duration = if (currentIndex < 0)
            ZERO_DURATION
        else DEFAULT_SLIDE_ANIM_DURATION
        currentIndex = newIndex
        translateAnimator.interpolator = LinearInterpolator()
        translateAnimator.duration = duration
        // Null or empty savings give a target height of 0, which collapses the strip; otherwise it
        // opens to rc_savings_height.
        val dimen =
            if (savings.isNullOrEmpty()) 0f
            else resources.getDimension(R.dimen.rc_savings_height)
        val heightAnimator = ValueAnimator.ofInt(
            binding.savingsContainer.height,
            dimen.toInt()
        )
        heightAnimator.duration = DEFAULT_HEIGHT_ANIM_DURATION
        val heightAnimationListener =
            ValueAnimator.AnimatorUpdateListener { animation ->
                val animatedValue = animation.animatedValue as Int
                // Writes the layout height each frame and requests layout, because changing
                // layoutParams alone does not trigger a new measure.
                binding.savingsContainer.layoutParams.height =
                    animatedValue
                binding.savingsContainer.requestLayout()
            }
        heightAnimator.addUpdateListener(heightAnimationListener)
        // Text size grows from 0 to text_l pixels; OvershootInterpolator makes it briefly go past
        // text_l before it settles.
        val savingsAnimator = ValueAnimator.ofFloat(
            0f,
            this.resources.getDimension(R.dimen.text_l)
        )
        savingsAnimator.duration = DEFAULT_HEIGHT_ANIM_DURATION
        val savingsAnimationListener =
            ValueAnimator.AnimatorUpdateListener { animation ->
                val animatedValue = animation.animatedValue as Float
                binding.savingsBanner.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    animatedValue
                )
            }
        savingsAnimator.interpolator = OvershootInterpolator()
        savingsAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // Autosize is turned off so the per-frame setTextSize values take effect, and
                // margins drop to 0 while the text grows.
                binding.savingsBanner.setAutoSizeTextTypeWithDefaults(
                    TextView.AUTO_SIZE_TEXT_TYPE_NONE
                )
                binding.savingsBanner.layoutParams =
                    LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT
                    )
                    .apply {
                        val margin = 0
                        topMargin = margin
                        rightMargin = margin
                        leftMargin = margin
                        bottomMargin = margin
                    }
            }

            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        savingsAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // After growth, uniform autosize is turned back on and spacer_4 margins are
                // restored, so the final size fits the banner instead of staying at text_l.
                binding.savingsBanner.setAutoSizeTextTypeWithDefaults(
                    TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM
                )
                binding.savingsBanner.layoutParams =
                    LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT
                    )
                    .apply {
                        val margin = resources.getDimension(R.dimen.spacer_4).toInt()
                        topMargin = margin
                        rightMargin = margin
                        leftMargin = margin
                        bottomMargin = margin
                    }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        savingsAnimator.addUpdateListener(savingsAnimationListener)
        // Hides the text before the set starts, so it does not show at full size during the slide.
        binding.savingsBanner.setTextSize(0f)
        // Slide and height change start together; the text growth is scheduled to run after both
        // have finished.
        val savingsBuilder = set.play(translateAnimator)
        savingsBuilder.with(heightAnimator)
        if (dimen == 0f) {
            savingsBuilder.with(
                ObjectAnimator.ofFloat(
                    binding.savingsContainer,
                    "alpha",
                    1f,
                    0f
                )
            )
        } else {
            // Restores full opacity, since an earlier call with no savings may have faded the
            // strip to 0.
            binding.savingsContainer.alpha = 1f
        }
        savingsBuilder.before(savingsAnimator)
        // The new savings text is bound before the set starts, so the text that grows in is the
        // new value.
        binding.savings = savings
        set.start()
    }

    fun setRateCard(
        type: RateCardType,
        size: Int,
        savings: String?,
        startingIndex: Int
    ) {
        setType(type)
        // Each card is the screen width divided by the package count, e.g. 1080 px over 3 packages
        // gives 360 px.
        val width = context.resources.displayMetrics.widthPixels
        binding.selectedRateCard.updateLayoutParams<ConstraintLayout.LayoutParams> {
            this.width = width / size
        }
        // The slide offset depends on the measured card width, so wait for a layout pass if needed.
        if (!ViewCompat.isLaidOut(this) || isLayoutRequested) {
            this.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed on the first callback, so the starting animation runs once and not
                    // on every later layout.
                    v.removeOnLayoutChangeListener(this)
                    animateSelection(savings, startingIndex)
                }
            })
        } else {
            animateSelection(savings, startingIndex)
        }
    }

    /**
     * Index the highlight last moved to; it stays -1 until the first animateSelection call.
     */
    private var currentIndex = -1
}
