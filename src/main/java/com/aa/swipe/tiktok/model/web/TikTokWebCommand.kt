/*
 * Commands for the TikTok web screen: close it, mute the music, or restore a given volume.
 */
package com.aa.swipe.tiktok.model.web

import com.aa.swipe.mvi.vm.MviCommand

sealed class TikTokWebCommand : MviCommand() {
    data object CloseCommand : TikTokWebCommand()
    data object MuteAudioCommand : TikTokWebCommand()
    data class UnmuteAudioCommand(val volume: Int) : TikTokWebCommand()
}
