// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served): an ad's media.
package com.google.android.gms.ads

import android.graphics.drawable.Drawable

interface MediaContent {
    val videoController: VideoController
    fun hasVideoContent(): Boolean = videoController.hasVideoContent()
    val mainImage: Drawable?
}
