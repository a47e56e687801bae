/*
 * A FrameLayout that inflates the report-button layout into itself and fills in its icon and label
 * from styled attributes. Construction reads the attributes, inflates the layout, looks up the
 * child views, applies the icon and text, and then recycles the typed array.
 */
package com.aa.swipe.user.injection

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.aa.swipe.R
import kotlin.jvm.JvmOverloads


class ReportButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set once in init, and requireViewById throws if the inflated layout lacks the ID.
     */
    internal var icon: ImageView
    /**
     * Looked up here but given no content.
     */
    internal var emoji: TextView
    internal var reason: TextView

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ReportButtonView, defStyleAttr, 0)
        // Indexes 0 and 1 are positions in R.styleable.ReportButtonView; without attributes
        // the button shows the offline-behavior icon and text.
        val imageResId = typedArray.getResourceId(0, R.drawable.ic_action_connect_another_way)
        val textResId = typedArray.getResourceId(1, R.string.offline_behavior)

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing attachToRoot as true makes this view the parent of the inflated children, so the
        // lookups below can find them.
        inflater.inflate(R.layout.layout_report_view, this, true)
        icon = requireViewById<ImageView>(R.id.reportButtonIcon)
        icon.setImageResource(imageResId)
        emoji = requireViewById<TextView>(R.id.reportEmoji)
        reason = requireViewById<TextView>(R.id.reportText)
        reason.setText(textResId)

        // Recycled only after both resource IDs have been read.
        typedArray.recycle()

    }
}
