/*
 * Holds one report-reason row. Binding stores the reason and fills in the icon and text through
 * ReportUserUtil. A click on the row passes the stored reason to the listener.
 */
package com.aa.swipe.user.injection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.aa.swipe.image.BaseImageLoader

class ReportReasonViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val imageLoader: BaseImageLoader,
    private val listener: ReasonClickListener
) : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_report_reason, parent, false)), View.OnClickListener {

    private var mReason: ReportReason? = null
    /**
     * These lookups may return null, and bind then skips the matching part.
     */
    private var mIcon: ImageView? = itemView.findViewById(R.id.reportIcon)
    private var mEmoji: TextView? = itemView.findViewById(R.id.reportEmoji)
    private var mDescription: TextView? = itemView.findViewById(R.id.reportDescription)

    init {
        itemView.setOnClickListener(this)
    }

    fun bind(reason: ReportReason) {
        mReason = reason
        // The icon is bound only when both the emoji view and the icon view exist.
        mEmoji?.let { emoji ->
            mIcon?.let { icon ->
                ReportUserUtil.bindReasonIcon(icon, emoji, reason, imageLoader)
            }
        }
        mDescription?.let { description ->
            ReportUserUtil.bindReasonText(description, reason)
        }
    }

    override fun onClick(view: View?) {
        // A click before any bind does nothing, because mReason is still null.
        mReason?.let { reason -> listener.onReasonSelected(reason) }
    }

    interface ReasonClickListener {
        fun onReasonSelected(reason: ReportReason?)
    }
}
