package com.aa.swipe.network.legacy.topspot

import com.squareup.moshi.Json

class TopSpotActivation {

    // Is the Top Spot free, or did it cost money
    @Json(name = IS_FREE)
    var isFree: Boolean = false

    @Json(name = EXPIRATION_DATE)
    var expirationDate: String? = null

    @Json(name = START_DATE)
    var startDate: String? = null

    @Json(name = END_DATE)
    var endDate: String? = null

    @Json(name = IS_RUNNING)
    var isRunning: Boolean = false

    // Was top spot run at some point in the system
    @Json(name = HAS_RUN)
    private var mHasRun: Boolean = false

    @Json(name = "likeReceivedCount")
     var likeReceivedCount:Int =0

    @Json(name = "messageReceivedCount")
     var messageReceivedCount:Int = 0

    @Json(name = "interactionReceivedIncreaseFactor")
     var interactionReceivedIncreaseFactor:Int=0

    /**
     * The three received-count fields are not parameters here, so they stay 0 when this
     * constructor is used.
     */
    constructor(
        mIsFree: Boolean,
        mExpirationDate: String?,
        mStartDate: String?,
        mEndDate: String?,
        mIsRunning: Boolean,
        mHasRun: Boolean
    ) {
        isFree = mIsFree
        expirationDate = mExpirationDate
        startDate = mStartDate
        endDate = mEndDate
        isRunning = mIsRunning
        this.mHasRun = mHasRun
    }

    /**
     * Leaves every field at its default: false flags, null dates and zero counts.
     */
    constructor()

    /**
     * mHasRun is private, so this is its only read access; only the six-argument constructor sets
     * it.
     */
    fun hasRun(): Boolean = mHasRun

    /**
     * Prints the six status fields only; the three received-count fields are left out.
     */
    override fun toString(): String {
        val sb = StringBuilder("-=-=-=-=-=-=--=-=--=-=-=-=-=-=--")
        sb.append("\n   mIsFree=").append(isFree)
        sb.append("\n   mExpirationDate=").append(expirationDate)
        sb.append("\n   mStartDate=").append(startDate)
        sb.append("\n   mEndDate=").append(endDate)
        sb.append("\n   mIsRunning=").append(isRunning)
        sb.append("\n   mHasRun=").append(hasRun())
        sb.append("\n")
        return sb.toString()
    }

    companion object {

        private val TAG = TopSpotActivation::class.java.simpleName

        // These are the constants to use from the API payload

        /**
         * It is possible to send this Top Spot activation for free
         */

        const val IS_FREE = "isFree"

        /**
         * Define when the Top Spot expires
         */

        const val EXPIRATION_DATE = "expirationDate"

        const val START_DATE = "startDate"

        const val END_DATE = "endDate"

        const val IS_RUNNING = "isRunning"

        const val HAS_RUN = "hasRun"

        /**
         * The 1000L literal makes these Long constants; 1000 * 60 * 60 = 3,600,000 ms.
         */
        const val ONE_HOUR_MILLIES = 1000L * 60 * 60
        /**
         * 3,600,000 * 24 = 86,400,000 ms.
         */
        const val TWENTY_FOUR_HOURS_MILLIES = ONE_HOUR_MILLIES * 24
        /**
         * Written out in full rather than built from TWENTY_FOUR_HOURS_MILLIES; 86,400,000 * 7 =
         * 604,800,000 ms.
         */
        const val SEVEN_DAYS_MILLIES = 1000L * 60 * 60 * 24 * 7

    }

}
