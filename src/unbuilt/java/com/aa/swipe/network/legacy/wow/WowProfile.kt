package com.aa.swipe.network.legacy.wow

import java.io.Serializable

import json.JsonName

class WowProfile : Serializable {
    @JsonName(name = "id")
    var userId: String? = null
    /**
     * This flag has no JsonName and holds local selection state.
     */
    var isSelectedLocal: Boolean = false
    @JsonName(name = "handle")
    var handle: String? = null
    /**
     * The matchedUserId key is read here; the id key goes to userId.
     */
    @JsonName(name = "matchedUserId")
    var searchAlgorithmID: String? = null
    @JsonName(name = "primaryPhotoUri")
    var imageUrl: String? = null
    @JsonName(name = "gender")
    private var gender: Int = 0
    @JsonName(name = "age")
    var age: Int = 0
    @JsonName(name = "location")
    var location: String? = null

    /**
     * Leaves userId, searchAlgorithmID, gender and location out of the string.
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
