/*
 * Mutable Java-serializable profile read from JSON, with some keys bound to differently named
 * properties and one unmapped local flag.
 */
package com.aa.swipe.network.legacy.wow

import java.io.Serializable

import com.squareup.moshi.Json

class WowProfile : Serializable {
    @Json(name = "id")
    var userId: String? = null
    /**
     * This flag has no @Json and holds local selection state.
     */
    var isSelectedLocal: Boolean = false
    @Json(name = "handle")
    var handle: String? = null
    /**
     * The JSON key matchedUserId fills searchAlgorithmID, not userId.
     */
    @Json(name = "matchedUserId")
    var searchAlgorithmID: String? = null
    @Json(name = "primaryPhotoUri")
    var imageUrl: String? = null
    /**
     * Private, so no other class can read it.
     */
    @Json(name = "gender")
    private var gender: Int = 0
    @Json(name = "age")
    var age: Int = 0
    @Json(name = "location")
    var location: String? = null

    /**
     * Prints the selection flag, age, handle and image URL only, and leaves out the ids, location
     * and gender.
     */
    override fun toString(): String {
        return "WowProfile{" +
                "selectedLocal=" + isSelectedLocal +
                ", age=" + age +
                ", handle='" + handle + '\''.toString() +
                ", imageUrl='" + imageUrl + '\''.toString() +
                '}'.toString()
    }
}
