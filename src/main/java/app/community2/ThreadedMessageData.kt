/*
 * Carries a list of chat messages tagged with the kind of change, plus a counter that rises on
 * each copy.
 */
package app.community2

import com.sendbird.android.message.BaseMessage

data class ThreadedMessageData(
    val type: Int, // one of the type* constants below
    val list: List<BaseMessage>,
    val updateCounter: Int = 0
) {
    /**
     * The seven type values run from 0 to 6.
     */
    companion object {
        const val typeAddedMessages  = 0
        const val typeReactionUpdated = 1
        const val typeThreadedMessageUpdated  = 2
        const val typeMessagesCleared  = 3
        const val typeMessageSent  = 4
        const val typeMessageDeleted  = 5
        const val typeMessageUpdated  = 6
    }

    /**
     * Returns a new instance one counter higher, so counter 3 becomes 4 and the copy differs under
     * equals even with the same list and type.
     */
    fun copyWith(type: Int, newList: List<BaseMessage>): ThreadedMessageData {
        return ThreadedMessageData(type, newList, this.updateCounter + 1)
    }
}
