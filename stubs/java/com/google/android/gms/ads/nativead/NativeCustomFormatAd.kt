// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served): an Ad Manager
// custom-format native ad (its image assets by name and its media).
package com.google.android.gms.ads.nativead

import com.google.android.gms.ads.MediaContent

interface NativeCustomFormatAd {
    fun getImage(assetName: String): NativeAd.Image?
    val mediaContent: MediaContent?
}
