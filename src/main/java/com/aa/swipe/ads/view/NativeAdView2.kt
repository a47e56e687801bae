/*
 * Renders a custom-format native ad in an inflated placeholder, as either a video MediaView or a
 * static image. bindAd clears the placeholder and adds a MediaView when the video controller
 * reports video content, or an image view otherwise. It then hands the controller to the controls
 * overlay. The image path uses the IMAGE_KEY drawable if present, else loads the ALT_IMAGE_KEY URI
 * through the given loader.
 */
package com.aa.swipe.ads.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.aa.swipe.R
import com.elvodex.databinding.AdPlaceholderBinding
import com.aa.swipe.image.BaseImageLoader
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeCustomFormatAd

class NativeAdView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val IMAGE_KEY = "MainImage"
        const val ALT_IMAGE_KEY = "image"
    }
    /**
     * Inflated with attachment to this FrameLayout, so the binding's views are children of this
     * view from construction on.
     */
    private val binding = AdPlaceholderBinding.inflate(LayoutInflater.from(context), this, true)

    fun handleVideoTouch(ev: MotionEvent?): Boolean {
        return binding.adVideoControls.isTouchInControls(ev)
    }

    fun createMainImageView(ad: NativeCustomFormatAd, imageLoader: BaseImageLoader): View {
        // Any null along the asset-to-drawable chain drops to the alternate view, so a view is
        // always returned.
        return ad.getImage(IMAGE_KEY)?.drawable?.let { drawable ->
            ImageView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                adjustViewBounds = true
                setImageDrawable(drawable)
            }
        } ?: createAltImageView(ad, imageLoader)
    }

    fun createAltImageView(ad: NativeCustomFormatAd, imageLoader: BaseImageLoader): View {
        return ImageView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            // The grey background stays visible while the URL loads, and permanently when there is
            // no usable URL.
            setBackgroundColor(ContextCompat.getColor(context, R.color.grey_1e))

            // Only a non-empty URI string starts a load; a missing asset or an empty URI leaves
            // just the background.
            ad.getImage(ALT_IMAGE_KEY)?.uri?.toString()?.takeIf { it.isNotEmpty() }?.let { url ->
                imageLoader.loadImage(
                    imageView = this,
                    trackingCode = "",
                    url = url,
                    centerCrop = true,
                )
            }
        }
    }

    fun  bindAd(ad: NativeCustomFormatAd?, imageLoader: BaseImageLoader) {
        // A null ad, or one without media content, leaves the placeholder and the controls as they
        // were, so the previous ad's view remains.
        ad?.mediaContent?.let { mediaContent ->
            val videoController = mediaContent.videoController
            
            // Clear existing views
            binding.adPlaceholder.removeAllViews()
            
            // Add appropriate content based on video availability
            val adView = if (videoController.hasVideoContent()) {
                // Built with the placeholder's context and given the media content so the SDK
                // draws the video in it.
                MediaView(binding.adPlaceholder.context).apply {
                    setMediaContent(mediaContent)
                }
            } else {
                createMainImageView(ad, imageLoader)
            }
            
            binding.adPlaceholder.addView(adView)
            
            // Bind video controller
            binding.adVideoControls.setVideoController(videoController)
        }
    }
}
