package com.aa.swipe.connections.model

import com.aa.swipe.mvi.vm.MviAction

/** What the user does on the connections list (and what its banner ad reports). */
sealed class ConnectionsAction : MviAction() {
    object RefreshSWLYAction : ConnectionsAction()
    object LoadMoreConnections : ConnectionsAction()
    object LoadMoreConversations : ConnectionsAction()
    object SWLYPreviewClicked : ConnectionsAction()
    object NotesPreviewClicked : ConnectionsAction()
    object BannerAdClicked : ConnectionsAction()
    object BannerAdImpression : ConnectionsAction()
    object BannerAdFailedToLoad : ConnectionsAction()
}
