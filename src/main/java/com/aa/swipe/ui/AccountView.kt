/*
 * Stacks the user's own thumbnail under a remaining-time label inside a FrameLayout. setThumbnail
 * loads the image, and setTimeRemaining formats milliseconds and shows or hides the label.
 */
package com.aa.swipe.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.aa.swipe.image.CoilImageLoader
import com.aa.swipe.analytics.util.BitmapUtils
import java.util.concurrent.TimeUnit

/**
 * The account tab's header: the user's own thumbnail and, while a boost runs, its remaining time
 * (minutes:seconds from [setTimeRemaining] in milliseconds; hidden at 0).
 */
class AccountView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * It is added first, so it is drawn beneath the time label.
     */
    val thumbnail = ImageView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }

    val timeRemaining = TextView(context).also {
        it.visibility = GONE
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
    }

    fun setThumbnail(url: String?) {
        // A null url returns early and keeps the current image.
        url ?: return
        CoilImageLoader(context.applicationContext).loadImage(imageView = thumbnail, trackingCode = "AccountViewThumbnail", url = BitmapUtils.buildImageUrl(url), centerCrop = true)
    }

    fun setTimeRemaining(millis: Long) {
        timeRemaining.visibility = if (millis > 0) VISIBLE else GONE
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
        // Seconds are the total seconds less the whole minutes. For example, 125000 ms gives 2
        // minutes and 125 − 120 = 5 seconds, so "2:05". The text is set even while the label is
        // hidden.
        timeRemaining.text = String.format("%d:%02d", minutes, TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(minutes))
    }
}
