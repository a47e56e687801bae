/*
 * Helpers that push data values into Android views: visibility, margins, text, colors, drawables,
 * corner shapes and listeners. Many of them take nullable values or resource ids and leave the
 * view unchanged, or use a given default, when they get null, an id of zero or less, or an
 * unparseable color. All hex colors pass through parseColorOrNull, and several resource ids are
 * first passed through ThemeResolver, with only a positive result applied. The gradient and
 * hide-by-count helpers register listeners that act later, once the view is measured or its
 * children change, not at the moment of the call. Two helpers do not touch views: one sets
 * LiveData from any thread, and one picks a survey contest by hour.
 */
@file:JvmName("ViewExtensionsKt")

package com.aa.swipe.analytics.util

import com.aa.swipe.model.SurveyContest
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.PorterDuff
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.aa.swipe.R
import com.aa.swipe.profile.attributes.model.view.ProfileAttributeSelectionView
import com.aa.swipe.user.view.LabelFrameLayout
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.textfield.TextInputLayout
import com.xw.repo.BubbleSeekBar

import io.apptik.widget.MultiSlider
import logging.Logger
import android.os.Looper
import androidx.lifecycle.MutableLiveData

// Direction values for text gradients.
const val textGradientDirectionBottomTop = 1
const val textGradientDirectionLeftRight = 0

fun ImageView.setImageResIfPositive(imageRes: Int) {
    // An id of zero or less keeps whatever image is already shown.
    if (imageRes > 0) {
        setImageResource(imageRes)
    }
}

fun View.setBottomMargin(dimen: Float) {
    val layoutParams = this.layoutParams
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        layoutParams.bottomMargin = dimen.toInt()
        // Assigning the params back makes the view lay itself out again. Params without margins
        // are left as they are.
        this.layoutParams = layoutParams
    }
}

fun View.setTopMargin(dimen: Float) {
    val layoutParams = this.layoutParams
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        layoutParams.topMargin = dimen.toInt()
        this.layoutParams = layoutParams
    }
}

fun TextView.setSubtitle(subtitle: String?) {
    // Null or empty input keeps the existing text rather than clearing it.
    subtitle?.let { if (it.isNotEmpty()) this.text = it }
}

fun View.setDebouncedClickListener(clickListener: View.OnClickListener?) {
    // A non-null listener is wrapped in a DebouncedClickListener before it is set. Null removes
    // the current click listener.
    if (clickListener != null) {
        setOnClickListener(DebouncedClickListener(clickListener))
    } else {
        setOnClickListener(null)
    }
}

fun setHintColorRes(textInputLayout: TextInputLayout, @ColorRes colorIdRes: Int) {
    // Zero or negative ids (no state bound yet) leave the hint color unchanged, as setTextColorRes does.
    if (colorIdRes <= 0) return
    textInputLayout.defaultHintTextColor =
        ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(textInputLayout.context, colorIdRes))
}

@Deprecated("Use TextView.textGradient instead.")
fun TextView.leftToRightGradient(colors: Array<Int>?) {
    // Bindings pass their colors variable before it is set (StickerInterstitialBinding): no gradient then.
    colors ?: return
    // The view has no width or height until it has been measured, so the shader is built in the
    // first pre-draw pass.
    viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            // This is a horizontal line across the middle of the view. Null positions spread the
            // colors evenly, and CLAMP repeats the end colors past the edges. For example, three
            // colors on a 300px-wide view fall at 0, 150 and 300.
            val shader = LinearGradient(
                0F,
                (height / 2).toFloat(),
                width.toFloat(),
                (height / 2).toFloat(),
                colors.toIntArray(),
                null,
                Shader.TileMode.CLAMP
            )
            paint.shader = shader
            // Removing the listener makes the shader get set once, not on every frame. invalidate
            // redraws the view with the shader.
            viewTreeObserver.removeOnPreDrawListener(this)
            invalidate()
            return true
        }
    })
}

fun ImageView.setToggleIcon(value: Boolean) {
    when(value) {
        true -> setImageResource(R.drawable.ic_white_minus)
        false -> setImageResource(R.drawable.ic_white_plus)
    }
}

fun View.setSelectedFlag(selected: Boolean?) {
    // Null counts as not selected.
    this.isSelected = selected ?: false
}

fun setHtmlText(view: TextView, value: String?) {
    // Null HTML becomes empty text.
    view.text = HtmlTextHelper.fromHtmlOrDefault(value)
}

fun TextView.setSpannableText(spannable: CharSequence?) {
    // An existing movement method is kept. Without one, links in the spans could not be tapped.
    if (movementMethod == null) {
        movementMethod = LinkMovementMethod.getInstance()
    }

    spannable.let { setText(it, TextView.BufferType.SPANNABLE) }
}

fun setMovement(textView: TextView, movementMethod: MovementMethod?) {
    textView.movementMethod = movementMethod
}

fun setImageTint(view: ImageView, value: Int) {
    // SRC_ATOP paints the color only where the image has pixels, so transparent areas stay
    // transparent.
    view.setColorFilter(value, PorterDuff.Mode.SRC_ATOP)
}

/** Tints the text view's compound drawables (the settings tiers' super like count). */
fun setCompoundDrawablesTint(view: TextView, color: Int) {
    view.compoundDrawableTintList = android.content.res.ColorStateList.valueOf(color)
}

fun setGravityWithParams(view: TextView, gravityInt: Int) {
    // This replaces the old params with new wrap-content LinearLayout params, so margins or weight
    // set earlier are lost. The gravity is applied both to the view's place in its parent and to
    // its text.
    val layoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    )
    layoutParams.gravity = gravityInt
    view.layoutParams = layoutParams
    view.gravity = gravityInt
}

// Sets the bottom margin to trueHeight or falseHeight, keeping the other margins.
fun View.setMarginsForState(value: Boolean, trueHeight: Float, falseHeight: Float) {
    val height = if (value) trueHeight else falseHeight
    // Hard cast: the view's params must already be margin params.
    val lp = layoutParams as ViewGroup.MarginLayoutParams
    val left = (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
    val top = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
    val right = (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
    lp.setMargins(left, top, right, height.toInt())
    layoutParams = lp
}

fun View.observeAndHideIfCountAbove(view: ViewGroup, hideCount: Int) {
    // The receiver is shown or hidden by the child count of the other group, and only when a child
    // is added or removed, not at registration. This listener takes the place of any hierarchy
    // listener already set on that group. For example, with hideCount 3, two children leave the
    // view visible, and a third makes it gone.
    view.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
        override fun onChildViewAdded(parent: View?, child: View?) {
            setVisibilityByCount((parent as? ViewGroup)?.childCount ?: 0)
        }

        override fun onChildViewRemoved(parent: View?, child: View?) {
            setVisibilityByCount((parent as? ViewGroup)?.childCount ?: 0)
        }

        private fun setVisibilityByCount(childViewCount: Int) {
            visibility = if (childViewCount < hideCount) View.VISIBLE else View.GONE
        }
    })
}

fun LabelFrameLayout.setAttributeLabels(list: List<ProfileAttributeSelectionView>) {
    // Views with a null name are dropped, and the order of the rest is kept.
    val attributeLabels: List<String> = list.mapNotNull { view ->
        view.name
    }

    labelList = attributeLabels
}

fun View.setVisibleOrGone(value: Boolean) {
    visibility = if (value) {
        View.VISIBLE
    } else {
        // Focus is cleared before hiding, so it does not stay on a view that is gone.
        if (hasFocus()) {
            clearFocus()
        }
        View.GONE
    }
}

fun setVisibleOrInvisible(view: View, value: Boolean) {
    view.visibility = if (value) View.VISIBLE else View.INVISIBLE
}

fun TextView.setTextIfNotBlank(text: String?) {
    // Null, empty or whitespace-only text keeps the current text.
    text?.let { if (!it.isBlank()) this.text = it }
}

fun TextView.setBoldStyle(value: Boolean?) {
    if (value == true) {
        // With a null typeface the platform default family is used in that style, so this also
        // replaces a font family set earlier.
        setTypeface(null, Typeface.BOLD)
    } else {
        setTypeface(null, Typeface.NORMAL)
    }
}

fun TextView.setTextAppearanceIfValid(resId: Int) {
    val resourceId =  ThemeResolver.resolveResourceId(context, resId)
    if (resourceId > 0) {
        setTextAppearance(resourceId)
    }
}

fun View.setBackgroundRes(resId: Int) {
    val resourceId = ThemeResolver.resolveResourceId(context, resId)
    if (resourceId > 0) {
        setBackgroundResource(resourceId)
    }
}

fun View.setActivatedFlag(active: Boolean?) {
    // Unlike setSelectedFlag, null counts as activated.
    this.isActivated = active ?: true
}

fun ImageView.setImageResIfValid(imageRes: Int) {
    val resourceId = ThemeResolver.resolveResourceId(context, imageRes)
    if (resourceId > 0) {
        setImageResource(resourceId)
    }
}

fun View.setSelectedState(selected: Boolean) {
    this.isSelected = selected
}

fun ImageView.setStateIcon(value: Boolean) {
    when(value) {
        true -> setImageResource(R.drawable.ic_expand_less)
        false -> setImageResource(R.drawable.ic_expand_more)
    }
}

fun AppCompatButton.setButtonTextAppearance(resId: Int) {
    setTextAppearance(resId)
}

fun AppCompatTextView.setTextViewAppearance(resId: Int) {
    setTextAppearance(resId)
}

fun TextView.setTextRes(@StringRes textRes: Int?) {
    textRes?.let {
        // Null or an id of zero or less leaves the text unchanged.
        if (it > 0) setText(it)
    }
}

fun TextView.setTextResOrLiteral(@StringRes textRes: Int?, textLiteral: String?) {
    textRes?.let {
        // Only a positive id is used. Otherwise the literal is shown, even when it is null. For
        // example, textRes 0 with "Hi" shows "Hi".
        if (it > 0) {
            setText(it)
        } else {
            setText(textLiteral)
        }
    } ?: setText(textLiteral)
}

fun SwipeRefreshLayout.setRefreshingState(isRefreshing: Boolean) {
    this.isRefreshing = isRefreshing
}

fun BubbleSeekBar.setProgressChangedListener(onProgressChangedListener: BubbleSeekBar.OnProgressChangedListener?) {
    setOnProgressChangedListener(onProgressChangedListener)
}

fun MultiSlider.setThumbValueChangeListener(onThumbValueChangeListener: MultiSlider.OnThumbValueChangeListener?) {
    setOnThumbValueChangeListener(onThumbValueChangeListener)
}

fun View.tintBackground(colorInHex: String?) {
    val colorInt = parseColorOrNull(colorInHex)
    // A null or unparseable color leaves the background untouched. A view with no background is
    // also left unchanged.
    if (colorInt == null) return
    background?.let { androidx.core.graphics.drawable.DrawableCompat.setTint(it, colorInt) }
}

fun View.setBackgroundColorOrDefault(colorInHex: String?, defaultBackgroundDrawable: Drawable) {
    val colorInt = parseColorOrNull(colorInHex)
    // A null or invalid color falls back to the given drawable instead of the flat color.
    if (colorInt == null) {
        background = defaultBackgroundDrawable
    } else {
        setBackgroundColor(colorInt)
    }
}

fun CompoundButton.setButtonDrawableRes(resId: Int) {
    val r = ThemeResolver.resolveResourceId(context, resId)
    if (r > 0) setButtonDrawable(r)
}

fun CardView.setCardBackgroundHex(colorInHex: String?, defaultColor: Int) {
    // A null or invalid color uses defaultColor.
    setCardBackgroundColor(parseColorOrNull(colorInHex) ?: defaultColor)
}

fun TextView.setTextColorHex(colorInHex: String?, defaultColor: Int) {
    setTextColor(parseColorOrNull(colorInHex) ?: defaultColor)
}

fun TextView.setTextColorRes(@ColorRes color: Int) {
    if (color > 0) {
        val c = androidx.core.content.ContextCompat.getColor(context, color)
        setTextColor(c)
    }
}

fun TextView.setTextColorAttr(@AttrRes attr: Int) {
    // An attribute the theme doesn't define leaves the current color.
    val value = TypedValue()
    if (!context.theme.resolveAttribute(attr, value, true)) return
    // A non-zero resourceId means the attribute points to a color resource, which may be a state
    // list. Otherwise data holds the color value itself.
    if (value.resourceId != 0) {
        setTextColor(androidx.core.content.ContextCompat.getColorStateList(context, value.resourceId))
    } else {
        setTextColor(value.data)
    }
}

fun TextView.setCompoundDrawablesTint(color: Int?) {
    color?.let {
        // Relative order is start, top, end, bottom. Empty slots are skipped, and a null color
        // changes nothing.
        for (drawable in compoundDrawablesRelative) {
            drawable?.setTint(it)
        }
    }
}

// Parses a hex color, adding a leading '#' when missing; returns null if it can't be parsed.
fun parseColorOrNull(colorInHex: String?): Int? {
    val c = colorInHex ?: return null
    // For example, "FF0000" becomes "#FF0000" before parsing, and text that already starts with
    // '#' is used as it is.
    val hex = if (c.startsWith("#")) c else "#$c"
    return try {
        Color.parseColor(hex)
    } catch (t: IllegalArgumentException) {
        // The failure is logged and not rethrown.
        Logger.e("SwipeApplication", t, "Failed to parse color.")
        null
    }
}

fun ShapeableImageView.setAllCornerRadii(allCorners: Float) {
    setCornerRadii(allCorners, allCorners, allCorners, allCorners)
}

fun ShapeableImageView.setCornerRadii(topLeft: Float, topRight: Float, bottomLeft: Float, bottomRight: Float) {
    // A new model is built each time, so all four corners are replaced. A corner of zero or less
    // keeps the builder's default corner.
    var shapeBuilder = com.google.android.material.shape.ShapeAppearanceModel.builder()
    if (topLeft > 0f) {
        shapeBuilder = shapeBuilder.setTopLeftCorner(CornerFamily.ROUNDED, topLeft)
    }
    if (topRight > 0f) {
        shapeBuilder = shapeBuilder.setTopRightCorner(CornerFamily.ROUNDED, topRight)
    }
    if (bottomLeft > 0f) {
        shapeBuilder = shapeBuilder.setBottomLeftCorner(CornerFamily.ROUNDED, bottomLeft)
    }
    if (bottomRight > 0f) {
        shapeBuilder = shapeBuilder.setBottomRightCorner(CornerFamily.ROUNDED, bottomRight)
    }
    shapeAppearanceModel = shapeBuilder.build()
}

fun ImageView.setCheckedIcon(checked: Boolean) {
    val iconRes = when (checked) {
        true -> R.drawable.ic_checked_icon
        false -> R.drawable.ic_un_checked_icon
    }

    setImageResource(iconRes)
}

inline fun TextInputLayout.setErrorRes(message: Int) {
    // A null context gives an empty error string.
    setError(context?.getString(message).orEmpty())
}

infix fun <T> MutableLiveData<T>.setValueOnMain(newValue: T) {
    // setValue may only be called on the main thread, so other threads go through postValue. That
    // delivers the value later, and if several posts are made before it runs, only the last one is
    // delivered.
    if (Looper.getMainLooper().thread == Thread.currentThread()) {
        this.value = newValue
    } else {
        this.postValue(newValue)
    }
}

/**
 * Find contest in specific hour.
 * The contest hours include both the start hour and the end hour.
 * A contest whose start hour is after its end hour matches any hour.
 */
fun List<SurveyContest>.findContestForHour(currentHour: Int): SurveyContest? {
    // The first match in list order wins, even if later contests also cover the hour.
    for (i in 0 until size) {
        val contest = get(i)
        // A missing start counts as hour 0 and a missing end as hour 24. For example, a contest
        // with startHour 9 and no end matches hour 23. A contest from 9 to 17 matches 17 but not
        // 18.
        val start = contest.startHour ?: 0
        val end = contest.endHour ?: 24
        val isInRange: Boolean = if (start > end) {
            true
        } else {
            currentHour in (start..end)
        }

        if (isInRange) {
            return contest
        }
    }

    return null
}
