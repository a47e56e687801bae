/*
 * Reads GamePromptResponse by matching a parsed number against the entry values, and writes the
 * matched value back out.
 */
package com.aa.swipe.api.adapter

import com.aa.swipe.model.game.GamePromptResponse
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class GamePromptResponseAdapter {

    @FromJson
    fun fromJson(value: String): GamePromptResponse {
        // Falls back to Yes when nothing matches; toInt throws NumberFormatException on
        // non-numeric input.
        return GamePromptResponse.values().firstOrNull { it.value == value.toInt() }
            ?: GamePromptResponse.Yes
    }

    @ToJson
    fun toJson(gamePromptResponse: GamePromptResponse): Int {
        return gamePromptResponse.value
    }
}
