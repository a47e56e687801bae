/*
 * Commands the connections view model sends to its fragment: add pages to the two lists, remove
 * their scroll listeners, open who-liked-you or the elite card, and show the banner ad or the live
 * carousel.
 */
package com.aa.swipe.connections.model

import app.premium.ratecard.SourceEvent
import com.aa.swipe.connections.ConnectionItem
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.network.domains.interactions.model.Connection

/** One-off things the connections list does. */
sealed class ConnectionsCommand : MviCommand() {
    /**
     * Each of these carries only the next page, which is added to the adapter's current items.
     */
    data class AddMoreConnectionsToAdapter(val connections: List<Connection>) : ConnectionsCommand()
    data class AddMoreConversationsToAdapter(val conversations: List<ConnectionItem>) : ConnectionsCommand()
    object RemoveConnectionsScrollListener : ConnectionsCommand()
    object RemoveConversationsScrollListener : ConnectionsCommand()
    object GoToSwly : ConnectionsCommand()
    data class ShowEliteCard(val sourceEvent: SourceEvent) : ConnectionsCommand()
    object ShowAdBanner : ConnectionsCommand()
    object LoadLiveStreamingCarousel : ConnectionsCommand()
}
