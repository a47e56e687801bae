package com.elvodex.interstitial

import io.reactivex.Observable

/** An interstitial fragment that says when it is done, so its host can pop it. */
interface DismissibleInterstitial {
    fun dismissEvents(): Observable<Unit>
}
