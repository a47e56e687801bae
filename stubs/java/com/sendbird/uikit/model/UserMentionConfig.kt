// Stand-in for the Sendbird UIKit (com.sendbird.uikit.model, not served): mention settings.
package com.sendbird.uikit.model

class UserMentionConfig private constructor(val maxMentionCount: Int, val maxSuggestionCount: Int, val trigger: String) {
    class Builder {
        private var maxMentionCount = 10
        private var maxSuggestionCount = 15
        private var trigger = "@"
        fun setMaxMentionCount(count: Int): Builder = apply { maxMentionCount = count }
        fun setMaxSuggestionCount(count: Int): Builder = apply { maxSuggestionCount = count }
        fun setTrigger(value: String): Builder = apply { trigger = value }
        fun build(): UserMentionConfig = UserMentionConfig(maxMentionCount, maxSuggestionCount, trigger)
    }
}
