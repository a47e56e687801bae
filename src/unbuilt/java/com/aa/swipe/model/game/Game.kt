/*
 * Pairs a game's metadata with its deck for JSON and Parcel transport; deck has a default while
 * gameMetaData does not. The Parcel gets the metadata first and the deck second, and
 * createFromParcel reads them back through their CREATORs in that same order.
 */
package com.aa.swipe.model.game

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Game(
    @Json(name = "game")
    val gameMetaData: GameMetaData,
    @Json(name = "deck")
    val deck: GameDeck = GameDeck("")
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        gameMetaData.writeToParcel(parcel, flags)
        deck.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Game> {
        override fun createFromParcel(parcel: Parcel): Game {
            return Game(GameMetaData.CREATOR.createFromParcel(parcel), GameDeck.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<Game?> {
            return arrayOfNulls(size)
        }
    }
}
