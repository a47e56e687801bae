/*
 * Renders gender choices as radio buttons inside a radio group, with an optional extra identity
 * button whose taps are sent to the view model. bindGenders rebuilds the group from a loaded
 * state. setIdentityNames replaces the identity label with styled names plus a "more" suffix, and
 * resetIdentitySelection restores the plain label. While the view is attached, a global layout
 * listener shortens the names whenever the label is truncated, so the suffix stays visible.
 * fromOnBoarding is shared state, written by bind and reset and read by the listener to choose
 * text colours.
 */
package com.aa.swipe.capturegender.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.RadioButton
import androidx.annotation.ColorRes
import androidx.lifecycle.LifecycleOwner
import androidx.core.view.children
import com.aa.swipe.R
import com.aa.swipe.capturegender.model.CaptureGenderAction
import com.aa.swipe.capturegender.model.CaptureGenderState
import com.aa.swipe.capturegender.viewmodel.CaptureGenderViewModel
import com.elvodex.databinding.CaptureGenderBinding
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption
import androidx.core.content.ContextCompat

class CaptureGenderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the generated layout becomes this FrameLayout's
     * child as soon as the view is constructed.
     */
    private val binding = CaptureGenderBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Stays null until bindGenders receives specific identity options; every identity method does
     * nothing while it is null.
     */
    private var identityRadioButton: RadioButton? = null
    /**
     * Read by the layout listener, which has no other way to know which colour scheme the last
     * bind or reset chose.
     */
    private var fromOnBoarding: Boolean = true

    /**
     * Kept in a field so that onDetachedFromWindow removes the same instance that
     * onAttachedToWindow added.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        ellipsizeIdentityText(this, context)
    }

    /**
     * Onboarding screens use white text; every other caller gets grey.
     */
    fun getTextColorRes(fromOnboarding: Boolean) =
        if (fromOnboarding) R.color.pure_white else R.color.ink_grey
    fun createOptionButton(
        option: ProfileSettingOption,
        defaultSelection: Int?,
        isFromOnboarding: Boolean,
        @ColorRes textColorRes: Int = getTextColorRes(isFromOnboarding)
    ): RadioButton {
        // The row is inflated without a parent, and the RadioGroup supplies its own layout params
        // when addView is called.
        val radioButton = LayoutInflater.from(context)
            .inflate(R.layout.myaa_option_item, null)
            .findViewById<RadioButton>(R.id.rb_option)!!.apply {
                setTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            this@CaptureGenderView.context,
                            textColorRes
                        )
                    )
                )
                buttonTintList =
                    ContextCompat.getColorStateList(this@CaptureGenderView.context, R.color.colorAccent)
                text = option.name
                // The view id becomes the option value, so the group's checked id equals the
                // chosen value; resetIdentitySelection relies on this when it calls check. A null
                // value keeps the id from the layout.
                option.value?.let { id = it }
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                // A null defaultSelection checks any option whose value is also null.
                if (option.value == defaultSelection) {
                    isChecked = true
                }
            }

        return radioButton
    }

    companion object {
        /**
         * Used as both the id and the value of the identity button, so an initialChoice equal to
         * this number starts with that button checked.
         */
        const val GENDER_IDENTITY_RADIO_ID = -224

        private const val ellipsis = "..."
        private fun ellipsizeIdentityText(captureGenderView: CaptureGenderView, context: Context) {
            captureGenderView.identityRadioButton?.let { button ->
                button.layout?.apply {
                    // getEllipsisStart returns 0 for a line that is not truncated, so any positive
                    // offset means the label was cut.
                    val ellipsisCount = getEllipsisStart(0)
                    if (ellipsisCount > 0) {
                        // Characters to reserve for the suffix, a space and the ellipsis
                        val ellipsisLength =
                            context.getString(R.string.more).length + ellipsis.length + 1

                        // Get current full text
                        val fullText = button.text.toString()

                        // Calculate how much of the original text to keep
                        val endIndex = (ellipsisCount - ellipsisLength).coerceAtLeast(0)

                        // Get substring of original text
                        val truncatedOriginalText = fullText.substring(0, endIndex)

                        // Show the shortened names followed by the ellipsis and the suffix
                        captureGenderView.setIdentityNames(truncatedOriginalText + ellipsis, captureGenderView.fromOnBoarding)
                    }
                }
            }
        }

        fun onBeMoreSpecificClick(viewModel: CaptureGenderViewModel, view: View) {
            viewModel.dispatch(CaptureGenderAction.OnBeMoreSpecificTapped)
        }
    }

    fun bindGenders(
        genders: CaptureGenderState.GendersLoaded,
        viewModel: CaptureGenderViewModel,
        isFromOnboarding: Boolean = true,
    ) {
        fromOnBoarding = isFromOnboarding
        // Clearing the group first stops repeated binds from stacking duplicate buttons.
        binding.captureSelfGenderRadioGroup.removeAllViews()
        genders.genderOptions.forEach {
            binding.captureSelfGenderRadioGroup.addView(
                createOptionButton(
                    it,
                    genders.initialChoice,
                    isFromOnboarding,
                )
            )
        }
        // The identity button is appended after the regular options, and only when specific
        // identities exist.
        if (genders.specificGenderIdentityOptions.isNotEmpty()) {
            identityRadioButton = createOptionButton(
                ProfileSettingOption(
                    id = GENDER_IDENTITY_RADIO_ID,
                    name = context.getString(R.string.capture_gender_identity_option),
                    value = GENDER_IDENTITY_RADIO_ID
                ),
                genders.initialChoice,
                isFromOnboarding,
                R.color.onboarding_link_text_color
            )
            // Each tap is dispatched, even when the button is already checked.
            identityRadioButton?.setOnClickListener {
                onBeMoreSpecificClick(viewModel, it)
            }
            binding.captureSelfGenderRadioGroup.addView(identityRadioButton)
        }
        val topPadding = resources.getDimension(R.dimen.dp_18).toInt()
        val bottomPadding = resources.getDimension(R.dimen.dp_25).toInt()

        // Margins go on every child, including the identity button; a child whose params are not
        // margin params is skipped.
        binding.captureSelfGenderRadioGroup.children.forEach {
            val params = it.layoutParams as? ViewGroup.MarginLayoutParams
            params?.setMargins(0, topPadding, 0, bottomPadding)
        }
    }

    fun hidePrompt() {
        binding.prompt.visibility = View.GONE
    }

    fun bind(lifecycleOwner: LifecycleOwner, captureGenderViewModel: CaptureGenderViewModel) {
        binding.lifecycleOwner = lifecycleOwner
        binding.viewModel = captureGenderViewModel
    }

    fun isOptionsEmpty(): Boolean {
        // Also true before bindGenders has run.
        return binding.captureSelfGenderRadioGroup.childCount == 0
    }

    fun setIdentityNames(names: String, fromOnboarding: Boolean = true) {
        val morePrefix = context.getString(R.string.more)
        // For example, names "A, B" (4 characters) give "A, B more": the names span 0 to 4, and
        // the suffix spans 5 to the end, after the space.
        val textToSet = "$names $morePrefix"

        val spannable = SpannableString(textToSet)
        spannable.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(context, getTextColorRes(fromOnboarding))
            ),
            0,
            names.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_ink_blue)),
            names.length + 1,
            spannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Apply underline only to the suffix
        spannable.setSpan(
            UnderlineSpan(),
            names.length + 1,
            spannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Bold covers the whole text, while colour and underline are split between the names and
        // the suffix.
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            spannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        identityRadioButton?.apply {
            // Showing names implies the identity choice is selected, so it is checked here.
            isChecked = true
            text = spannable
            invalidate()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        registerLayoutListener()
    }

    fun registerLayoutListener() {
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unregisterLayoutListener()
    }

    fun unregisterLayoutListener() {
        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    /**
     * The plain string replaces any spannable set earlier, which also removes the suffix styling.
     */
    fun resetIdentitySelection(checkedId: Int? = null, isFromOnboarding: Boolean = true) {
        fromOnBoarding = isFromOnboarding
        identityRadioButton?.apply {
            text = this@CaptureGenderView.context.getString(R.string.capture_gender_identity_option)
            setTextColor(ContextCompat.getColor(this@CaptureGenderView.context, getTextColorRes(isFromOnboarding)))
        }
        binding.captureSelfGenderRadioGroup.apply {
            // check runs only when the requested id differs from the current one, so a repeated
            // call does not raise another check-change event.
            if (checkedId != null && checkedRadioButtonId != checkedId) {
                check(checkedId)
            }
        }
    }
}
