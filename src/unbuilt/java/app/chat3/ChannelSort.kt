/*
 * Turns a channel ordering into an SQL ORDER BY fragment: a sort column plus the enum name of the
 * order's sort setting as direction.
 */
package app.chat3

import app.channel.query.ChannelOrder

internal fun orderByClause(order: ChannelOrder): String =
    buildOrderByClause(order)

internal fun buildOrderByClause(order: ChannelOrder): String {
    val sort = order.channelSortOrder
    // Any order not matched below falls back to sorting by last_message_ts.
    return when (order) {
        ChannelOrder.LATEST_LAST_MESSAGE -> "last_message_ts ${sort.name}"
        ChannelOrder.CHRONOLOGICAL -> "created_at ${sort.name}"
        ChannelOrder.CHANNEL_NAME_ALPHABETICAL -> "channel_name ${sort.name}"
        else -> "last_message_ts ${sort.name}"
    }
}
