package com.aa.swipe.tiktok.model.web

import android.view.View
import com.aa.swipe.mvi.vm.MviState

/** The TikTok web page: loading (spinner, page hidden), then loaded with the title and the mute/unmute button. */
sealed class TikTokWebState(
    val title: String? = null,
    val muteVisibility: Int = View.GONE,
    val unmuteVisibility: Int = View.GONE,
    val loadingVisility: Int = View.GONE,
    val webviewVisibility: Int = View.VISIBLE,
) : MviState() {
    data object Loading : TikTokWebState(loadingVisility = View.VISIBLE, webviewVisibility = View.INVISIBLE)

    class Loaded(title: String, muteVisibility: Int, unmuteVisibility: Int) :
        TikTokWebState(title, muteVisibility, unmuteVisibility)
}
