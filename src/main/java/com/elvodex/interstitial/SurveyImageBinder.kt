package com.elvodex.interstitial

import android.widget.ImageView
import com.aa.swipe.image.BaseImageLoader

/** Binding adapter of the survey interstitials' image: the contest's image URL loaded into the view. */
object SurveyImageBinder {
    private const val TRACKING_CODE = "SurveyImage"

    /** Loads [url] through [imageLoader]; without a URL (or loader) the view is left empty. */
    @JvmStatic
    fun bindImage(view: ImageView, url: String?, imageLoader: BaseImageLoader?) {
        if (url.isNullOrBlank() || imageLoader == null) {
            view.setImageDrawable(null)
            return
        }
        imageLoader.loadImage(imageView = view, trackingCode = TRACKING_CODE, url = url, fit = true, centerCrop = true)
    }

    /** The swiper survey card's image: as [bindImage]. */
    @JvmStatic
    fun loadSurveyImage(view: ImageView, url: String?, imageLoader: BaseImageLoader?) = bindImage(view, url, imageLoader)
}
