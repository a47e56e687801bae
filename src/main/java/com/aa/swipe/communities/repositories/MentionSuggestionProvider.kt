/*
 * Declares a mention-suggestion source set by channel, optional keyword and mentioned user ids,
 * publishing results as LiveData.
 */
package com.aa.swipe.communities.repositories

import androidx.lifecycle.LiveData
import com.sendbird.uikit.model.MentionSuggestion

interface MentionSuggestionProvider {
    fun dispose()
    fun setChannel(channelId: String)
    fun setKeyword(keyword: String?)
    fun setMentionUserIds(mentionUserIds: Set<String>)
    val suggestions: LiveData<MentionSuggestion>
}
