/*
 * Lets Moshi read GameParticipationStatus from numeric text and write it back as its Int value.
 */
package com.aa.swipe.api.adapter

import com.aa.swipe.model.game.GameParticipationStatus
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class GameParticipationStatusAdapter {

    @FromJson
    fun fromJson(value: String): GameParticipationStatus {
        // A number that matches no entry gives OptIn; text that toInt cannot parse throws
        // NumberFormatException instead.
        return GameParticipationStatus.values().firstOrNull { it.value == value.toInt() }
            ?: GameParticipationStatus.OptIn
    }

    @ToJson
    fun toJson(gameParticipationStatus: GameParticipationStatus): Int {
        return gameParticipationStatus.value
    }
}
