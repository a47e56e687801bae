// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served): the view that
// shows an ad's media. Given media content, it shows the content's main image (no video can play here).
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.gms.ads.MediaContent

class MediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    var mediaContent: MediaContent? = null
        private set

    fun setMediaContent(mediaContent: MediaContent?) {
        this.mediaContent = mediaContent
        removeAllViews()
        mediaContent?.mainImage?.let { image ->
            addView(ImageView(context).apply {
                layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                setImageDrawable(image)
            })
        }
    }
}
