/*
 * Fills a report row's text and icon from a ReportReason. Resource IDs are preferred, with the
 * reason's own text or icon URL as the fallback.
 */
package com.aa.swipe.user.injection

import android.view.View
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.TextView
import com.aa.swipe.image.BaseImageLoader
import com.aa.swipe.analytics.util.HtmlTextHelper

object ReportUserUtil {

    fun bindReasonText(description: TextView, reason: ReportReason) {
        // A nonzero descriptionRes is read as an HTML string; otherwise the plain description is
        // used.
        description.text = if (reason.descriptionRes != 0) {
            val text = description.context.getString(reason.descriptionRes)
            HtmlTextHelper.fromHtmlOrDefault(text)
        } else {
            reason.description
        }
    }

    fun bindReasonIcon(icon: ImageView, emoji: TextView, reason: ReportReason, imageLoader: BaseImageLoader) {
        // The order of preference is a resource icon, then an http or https URL, and otherwise no
        // image at all.
        if (reason.iconRes != 0) {
            icon.visibility = View.VISIBLE
            emoji.visibility = View.GONE
            icon.setImageResource(reason.iconRes)
        } else if (URLUtil.isHttpUrl(reason.iconUrl) || URLUtil.isHttpsUrl(reason.iconUrl)) {
            icon.visibility = View.VISIBLE
            emoji.visibility = View.GONE
            imageLoader.loadImage(
                icon,
                trackingCode = "ReportUserUtil",
                url = reason.iconUrl,
                placeholder = android.R.color.transparent)
        } else {
            emoji.visibility = View.GONE
            // INVISIBLE rather than GONE keeps the icon's space in the layout while both views
            // show nothing.
            icon.visibility = View.INVISIBLE
        }
    }
}
