/*
 * Holds group channel change-log filters: optional custom types and whether empty and frozen
 * channels are included, both true by default. from copies all three settings from a
 * GroupChannelListQuery.
 */
package app.message.params

import app.channel.query.GroupChannelListQuery

data class GroupChannelChangeLogsParams(
    var customTypes: List<String>? = null,
    var includeEmpty: Boolean = true,
    var includeFrozen: Boolean = true,
) {

    companion object {

        @JvmStatic
        fun from(query: GroupChannelListQuery): GroupChannelChangeLogsParams {
            return GroupChannelChangeLogsParams(
                customTypes = query.getCustomTypes(),
                includeEmpty = query.includeEmpty,
                includeFrozen = query.includeFrozen,
            )
        }
    }
}
