/*
 * Converts GamePromptOption between its Int value and Moshi JSON, parsing the incoming string as a
 * number.
 */
package com.aa.swipe.api.adapter

import com.aa.swipe.model.game.GamePromptOption
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class GamePromptOptionAdapter {

    @FromJson
    fun fromJson(value: String): GamePromptOption {
        // Unknown numbers become Skip, while non-numeric strings throw from toInt.
        return GamePromptOption.values().firstOrNull { it.value == value.toInt() }
            ?: GamePromptOption.Skip
    }

    @ToJson
    fun toJson(gamePromptOption: GamePromptOption): Int {
        return gamePromptOption.value
    }
}
