/*
 * Commands for edit profile's TikTok card: start the auth flow, or ask the user to confirm
 * disconnecting.
 */
package com.aa.swipe.tiktok.model.auth

import com.aa.swipe.mvi.vm.MviCommand

sealed class TikTokAuthCommand : MviCommand() {
    object LaunchTikTokAuthFlow : TikTokAuthCommand()
    object ShowDisconnectTikTokDialog : TikTokAuthCommand()
}
