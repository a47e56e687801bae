package com.aa.swipe.tiktok.model.auth

import android.graphics.drawable.Drawable
import android.view.View
import com.aa.swipe.mvi.vm.MviState

/** Edit profile's TikTok card: hidden while TikTok is off, a spinner while a request runs, else its texts and button. */
sealed class TikTokAuthState(
    val titleText: String? = null,
    val descriptionText: String? = null,
    val buttonText: String? = null,
    val buttonDrawable: Drawable? = null,
    val integrationsVisibility: Int = View.VISIBLE,
    val contentVisibility: Int = View.VISIBLE,
    val loadingVisibility: Int = View.GONE,
) : MviState() {
    object TikTokUnavailable : TikTokAuthState(integrationsVisibility = View.GONE, contentVisibility = View.GONE)

    object Loading : TikTokAuthState(contentVisibility = View.GONE, loadingVisibility = View.VISIBLE)

    class TikTokAuthLoaded(title: String, description: String, ctaText: String, icon: Drawable?) :
        TikTokAuthState(title, description, ctaText, icon)
}
