/*
 * What the terms interstitial is told to do: go on to communities, show an error, or close.
 */
package com.aa.swipe.communities.ui.tos

import com.aa.swipe.mvi.vm.MviCommand

sealed class CommunitiesTOSCommand : MviCommand() {
    object NavigateToCommunities : CommunitiesTOSCommand()
    object ShowError : CommunitiesTOSCommand()
    object ClosePage : CommunitiesTOSCommand()
}
