/*
 * Maps each channel order to the KeyValueStore keys for its change-log token, full-fetch sync
 * token and synced URL list. LATEST_LAST_MESSAGE and CHANNEL_NAME_ALPHABETICAL each get their own
 * keys, and every other order shares the chronological key.
 */
package app.chat3

import app.channel.query.ChannelOrder

internal fun changeLogTokenKey(order: ChannelOrder): String =
    when (order) {
        ChannelOrder.LATEST_LAST_MESSAGE -> "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_LASTMESSAGE"
        ChannelOrder.CHANNEL_NAME_ALPHABETICAL -> "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_ALPHABETICAL"
        else -> "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_CHRONOLOGICAL"
    }

internal fun syncTokenKey(order: ChannelOrder): String =
    when (order) {
        ChannelOrder.LATEST_LAST_MESSAGE -> "KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_LASTMESSAGE"
        ChannelOrder.CHANNEL_NAME_ALPHABETICAL -> "KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_ALPHABETICAL"
        else -> "KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_CHRONOLOGICAL"
    }

/**
 * These names match the keys that restoreSyncedChannels reads and setSyncCompleted removes.
 */
internal fun syncedUrlsKey(order: ChannelOrder): String =
    when (order) {
        ChannelOrder.LATEST_LAST_MESSAGE -> "KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE"
        ChannelOrder.CHANNEL_NAME_ALPHABETICAL -> "KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL"
        else -> "KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL"
    }
