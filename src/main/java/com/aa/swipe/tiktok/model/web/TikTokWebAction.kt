/*
 * Actions of the TikTok web screen: close, page loaded, mute, unmute, and the music volume it has
 * just read.
 */
package com.aa.swipe.tiktok.model.web

import com.aa.swipe.mvi.vm.MviAction

sealed class TikTokWebAction : MviAction() {
    data object CloseAction : TikTokWebAction()
    data object PageLoadedAction : TikTokWebAction()
    data object MuteAction : TikTokWebAction()
    data object UnmuteAction : TikTokWebAction()
    data class VolumeChangeAction(val volume: Int) : TikTokWebAction()
}
