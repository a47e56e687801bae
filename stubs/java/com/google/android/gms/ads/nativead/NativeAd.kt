// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served): a native ad's
// image asset.
package com.google.android.gms.ads.nativead

import android.graphics.drawable.Drawable
import android.net.Uri

abstract class NativeAd {
    abstract class Image {
        abstract val drawable: Drawable?
        abstract val uri: Uri?
        abstract val scale: Double
    }
}
