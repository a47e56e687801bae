// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served): the container
// view of a native ad, holding its media and AdChoices views.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class NativeAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    var mediaView: MediaView? = null
    var adChoicesView: AdChoicesView? = null
}
