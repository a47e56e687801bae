/*
 * Maps GameParticipationAction to and from its Int value for Moshi, reading the number from a
 * string.
 */
package com.aa.swipe.api.adapter

import com.aa.swipe.model.game.GameParticipationAction
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class GameParticipationActionAdapter {

    @FromJson
    fun fromJson(value: String): GameParticipationAction {
        // A number that matches no entry falls back to OptOut, but non-numeric text makes toInt
        // throw NumberFormatException.
        return GameParticipationAction.values().firstOrNull { it.value == value.toInt() }
            ?: GameParticipationAction.OptOut
    }

    @ToJson
    fun toJson(gameParticipationAction: GameParticipationAction): Int {
        return gameParticipationAction.value
    }
}
