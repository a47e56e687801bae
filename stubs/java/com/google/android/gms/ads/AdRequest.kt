// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served): an ad request.
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}
