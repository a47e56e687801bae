package com.aa.swipe.network.legacy.interactions

import json.JsonName

/**

Used to return information about InteractionsResults.

 */
class InteractionsResult {

    /**
     * Every block is nullable and starts as null, so each kind may be absent.
     */
    @JsonName(name = "wink")
    var winkCounts: Counts? = null

    @JsonName(name = "favorite")
    var favoriteCounts: Counts? = null

    @JsonName(name = "photoLike")
    var photoLikeCounts: Counts? = null

    @JsonName(name = "profileView")
    var profileViewCounts: Counts? = null

    @JsonName(name = "interest")
    var interestCounts: Counts? = null

    @JsonName(name = "message")
    var messageCounts: Counts? = null

    @JsonName(name = "replyForFreeMessage")
    var replyForFreeMessageCounts: Counts? = null

    /**
     * The JSON key is all lowercase "matchtalk"; the JsonName value, not the property name, has to
     * match the payload.
     */
    @JsonName(name = "matchtalk")
    var matchtalkCounts: Counts? = null

    @JsonName(name = "matchtalkVoiceMail")
    var matchtalkVoiceMail: Counts? = null

    @JsonName(name = "matchtalkInvite")
    var matchtalkInvite: Counts? = null

    @JsonName(name = "matchtalkConnection")
    var matchtalkConnection: Counts? = null

    @JsonName(name = "eventShare")
    var eventShareCounts: Counts? = null

    /**
     * The key "superlike" is lowercase while the property is camel-cased, so the key must keep
     * this spelling.
     */
    @JsonName(name = "superlike")
    var superLikeCounts: Counts? = null

    /**
     * Blocks print through Counts.toString; absent ones print as null.
     */
    override fun toString(): String {
        return "InteractionsResult{" +
                "winkCounts=" + winkCounts +
                ", favoriteCounts=" + favoriteCounts +
                ", photoLikeCounts=" + photoLikeCounts +
                ", profileViewCounts=" + profileViewCounts +
                ", interestCounts=" + interestCounts +
                ", messageCounts=" + messageCounts +
                ", replyForFreeMessageCounts=" + replyForFreeMessageCounts +
                ", matchtalkCounts=" + matchtalkCounts +
                ", matchtalkVoiceMail=" + matchtalkVoiceMail +
                ", matchtalkInvite=" + matchtalkInvite +
                ", matchtalkConnection=" + matchtalkConnection +
                ", eventShareCounts=" + eventShareCounts +
                ", superLikeCounts=" + superLikeCounts +
                '}'
    }
}
