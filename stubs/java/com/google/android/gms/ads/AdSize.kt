// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served): a banner's size.
package com.google.android.gms.ads

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField
        val BANNER = AdSize(320, 50)
    }
}
