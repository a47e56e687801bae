/*
 * Shows a link preview: bind fills in the title, the description and the url's host, and loads the
 * preview image with Glide, hiding each part that is blank.
 */
package com.aa.swipe.communities.ui.space

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.aa.swipe.R
import com.sendbird.android.message.OGMetaData

/** The link preview of a message (layout sb_view_ogtag): title, description, the link's domain and its image. */
class CommunitiesOgtagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.sb_view_ogtag, this, true)
    }

    fun bind(ogMetaData: OGMetaData) {
        setText(R.id.title, ogMetaData.title)
        setText(R.id.description, ogMetaData.description)
        setText(R.id.domain, ogMetaData.url?.let { Uri.parse(it).host })
        // Returns early when the layout has no image view; the texts are already set by then.
        val image = findViewById<CommunitiesLinkedMessageImageView>(R.id.messageImage) ?: return
        // Prefers the secure image url and falls back to the plain one.
        val imageUrl = ogMetaData.defaultImage?.let { it.secureUrl ?: it.url }
        image.visibility = if (imageUrl.isNullOrBlank()) View.GONE else View.VISIBLE
        if (!imageUrl.isNullOrBlank()) {
            com.bumptech.glide.Glide.with(image).load(imageUrl).into(image)
        }
    }

    private fun setText(id: Int, text: String?) {
        // Ids missing from the layout are skipped, and null or blank text hides its view.
        findViewById<TextView>(id)?.apply {
            this.text = text
            visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }
}
