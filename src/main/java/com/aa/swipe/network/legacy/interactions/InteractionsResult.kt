/*
 * Decodes a JSON object into one nullable Counts block per interaction kind, using Moshi and
 * matching each @Json name against a payload key. toString joins all the blocks into one readable
 * line.
 */
package com.aa.swipe.network.legacy.interactions

import com.squareup.moshi.Json

/**

Used to return information about InteractionsResults.

 */
class InteractionsResult {

    /**
     * Every property starts as null, so a kind missing from the payload stays null rather than a
     * Counts with zero values; callers must null-check each block.
     */
    @Json(name = "wink")
    var winkCounts: Counts? = null

    @Json(name = "favorite")
    var favoriteCounts: Counts? = null

    @Json(name = "photoLike")
    var photoLikeCounts: Counts? = null

    @Json(name = "profileView")
    var profileViewCounts: Counts? = null

    @Json(name = "interest")
    var interestCounts: Counts? = null

    @Json(name = "message")
    var messageCounts: Counts? = null

    @Json(name = "replyForFreeMessage")
    var replyForFreeMessageCounts: Counts? = null

    /**
     * The JSON key is all lowercase "matchtalk"; the @Json value, not the property name, has to
     * match the payload.
     */
    @Json(name = "matchtalk")
    var matchtalkCounts: Counts? = null

    @Json(name = "matchtalkVoiceMail")
    var matchtalkVoiceMail: Counts? = null

    @Json(name = "matchtalkInvite")
    var matchtalkInvite: Counts? = null

    @Json(name = "matchtalkConnection")
    var matchtalkConnection: Counts? = null

    @Json(name = "eventShare")
    var eventShareCounts: Counts? = null

    @Json(name = "superlike")
    var superLikeCounts: Counts? = null

    /**
     * Prints all thirteen properties in declaration order. A null property appears as "null", and
     * a non-null block is rendered by Counts.toString, for example winkCounts=Counts{sentCount=2,
     * receivedCount=null, newReceivedCount=0}.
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
