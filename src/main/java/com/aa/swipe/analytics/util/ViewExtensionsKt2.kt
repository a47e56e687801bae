/*
 * Extension helpers for Android views, text, collections and fragments. Linkified text gets one
 * ClickableSpan per URL match. Hit-box expansion posts to the parent and then installs a
 * TouchDelegate on it. Each fragment helper wraps a single transaction, and replaceFragment
 * reports success as a Boolean and logs failures.
 */
package com.aa.swipe.analytics.util

import android.content.Context
import android.graphics.Rect
import android.os.Looper
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.TouchDelegate
import android.view.View
import android.view.ViewParent
import android.widget.EditText
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import android.util.Patterns
import androidx.appcompat.app.AppCompatActivity
import com.aa.swipe.core.BaseScreen
import com.google.android.material.textfield.TextInputLayout
import logging.Logger

/**
 * A null element that satisfies the predicate still yields false, because firstOrNull returns null
 * for it.
 */
fun <E> List<E>.anyMatching(predicate: (E) -> Boolean): Boolean {
    return firstOrNull(predicate) != null
}

fun CharSequence.linkifyUrls(
    underlineLinks: Boolean,
    onClick: (View, String) -> Unit,
): CharSequence {
    val spannable = SpannableStringBuilder(this)
    val matcher = Patterns.WEB_URL.matcher(this)

    while (matcher.find()) {
        // The url is captured on each pass, so each span reports its own matched text to onClick.
        val url = matcher.group()
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onClick.invoke(widget, url)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = underlineLinks
                }
            },
            matcher.start(),
            matcher.end(),
            0,
        )
    }

    return spannable
}

/**
 * Extends the touchable area around a view by the given number of pixels.
 * @param offsetInPixels The number of pixels to add in all directions around the view.
 */
fun ViewParent.expandChildHitBox(child: View, offsetInPixels: Int) {
    (this as View).post {
        // Posting defers the hit-rect read to a later main-thread pass instead of the current
        // call; the receiver must be a View for the cast to succeed.
        applyHitBoxExpansion(child, offsetInPixels, this)
    }
}

private fun applyHitBoxExpansion(child: View, delta: Int, parent: ViewParent) {
    // Example: a hit rect of (10,10,50,50) with delta 8 becomes (2,2,58,58). A parent holds one
    // TouchDelegate, so a later call for another child replaces this one.
    Rect().apply {
        child.getHitRect(this)
        top -= delta
        left -= delta
        right += delta
        bottom += delta
        (parent as View).setTouchDelegate(TouchDelegate(this, child))
    }
}

fun EditText.getMaxLength(): Int {
    val maxLengthFilter = filters.filterIsInstance<InputFilter.LengthFilter>().firstOrNull()
    // Returns Int.MAX_VALUE when no LengthFilter is set; if there are several, the first one wins.
    return maxLengthFilter?.max ?: Integer.MAX_VALUE
}

fun AppCompatActivity.hasTopInset(): Boolean {
    val windowInsets = this.window.decorView.rootWindowInsets
    val insetsCompat = WindowInsetsCompat.toWindowInsetsCompat(windowInsets)
    val inset = insetsCompat.getInsets(WindowInsetsCompat.Type.ime()).bottom
    return inset > 0
}

/**
 * Returns a localized string from the application's package's
 * default string table or `null` if [stringRes] is `null`.
 */
fun Context.getStringOrNull(@StringRes stringRes: Int?): String? {
    return stringRes?.let { getString(it) }
}

fun <K, V> HashMap<K, V>.putIfNotNull(key: K, value: V?) {
    if (value != null) {
        put(key, value)
    }
}

fun BaseScreen.replaceFragment(
    manager: FragmentManager?,
    tag: String? = null,
    addToBackStack: Boolean = true,
    @IdRes containerViewId: Int = android.R.id.content,
): Boolean {
    if (manager == null) {
        return false
    }

    // Any exception from the transaction is logged and turned into false, just as a null manager
    // returns false.
    return runCatching {
        // Without a tag, screenName names both the fragment and its back stack entry.
        val transactionTag = tag ?: screenName
        val transaction = manager.beginTransaction()
        transaction.add(containerViewId, this@replaceFragment, transactionTag)

        if (addToBackStack) {
            transaction.addToBackStack(transactionTag)
        }
        transaction.commit()
    }.onFailure {
        Logger.error("SwipeApplication", it, it.message.orEmpty())
    }.isSuccess
}

/**
 * Removes all of this list's elements that match the specified [predicate].
 *
 * @return this list.
 */
fun <O> MutableList<O>.filterInPlace(predicate: (O) -> Boolean): MutableList<O> {
    removeIf { predicate(it) }
    return this
}

inline fun <T> MutableList<T>.removeAtOrNull(index: Int): T? {
    // Out-of-range indices such as -1 or size return null instead of throwing.
    return if (index in indices) removeAt(index) else null
}

inline fun <E> MutableCollection<E>.removeMatching(filter: (E) -> Boolean): Boolean {
    // The flag becomes true on the first removal and stays true, so the result tells whether
    // anything was removed.
    var result = false
    val each = iterator()
    while (each.hasNext()) {
        if (filter(each.next())) {
            each.remove()
            result = true
        }
    }
    return result
}

inline fun Float.floatToString(): String {
    val intValue = this.toInt()
    // Whole values drop the fraction: 3.0f gives "3" and 2.5f gives "2.5". Beyond the Int range
    // toInt clamps, so 1e10f compares unequal and gives "1.0E10"; NaN also falls through to
    // toString.
    return if (intValue.toFloat() == this) {
        intValue.toString()
    } else {
        this.toString()
    }
}

/**
 * Removes this fragment from [fragmentManager].
 */
inline fun Fragment.removeFragment(fragmentManager: FragmentManager, tag: String) {
    val transaction = fragmentManager.beginTransaction()
    transaction.remove(this)
    // State loss is allowed, so the removal can be committed even after the host has saved its
    // state.
    transaction.commitAllowingStateLoss()
}
