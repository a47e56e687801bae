/*
 * Builds the JSON body for a region search. Every constructor sets q, size and siteCode. The
 * restrictions, countryCodes and isWithZipCodes fields are set only by the overloads that take
 * them; otherwise they serialize as empty arrays and false.
 */
package com.aa.swipe.network.legacy.search

import com.squareup.moshi.Json

class RegionSearchRequestBody {
    @Json(name = "restrictions")
    var restrictions: IntArray = IntArray(0)

    @Json(name = "countryCodes")
    var countryCodes: IntArray = IntArray(0)

    @Json(name = "siteCode")
    var siteCode: Int = 0

    /**
     * q has no initializer, so each constructor must assign it. An overload that skips it fails to
     * compile.
     */
    @Json(name = "q")
    var q: String

    @Json(name = "size")
    var size: Int = 0

    @Json(name = "withZipCodes")
    var isWithZipCodes: Boolean = false

    constructor(q: String, size: Int, siteCode: Int) {
        this.q = q
        this.size = size
        this.siteCode = siteCode
    }

    constructor(q: String, size: Int, siteCode: Int, isWithZipCodes: Boolean) {
        this.q = q
        this.size = size
        this.siteCode = siteCode
        this.isWithZipCodes = isWithZipCodes
    }

    constructor(q: String, size: Int, siteCode: Int, restrictions: IntArray) {
        this.q = q
        this.size = size
        this.siteCode = siteCode
        this.restrictions = restrictions
    }

    constructor(q: String, size: Int, siteCode: Int, restrictions: IntArray, isWithZipCodes: Boolean) {
        this.q = q
        this.size = size
        this.siteCode = siteCode
        this.restrictions = restrictions
        this.isWithZipCodes = isWithZipCodes
    }

    /**
     * Here isWithZipCodes comes before countryCodes, while the next overload puts the flag last.
     * Positional calls must follow each signature's order.
     */
    constructor(
        q: String,
        size: Int,
        siteCode: Int,
        isWithZipCodes: Boolean,
        countryCodes: IntArray,
    ) {
        this.q = q
        this.size = size
        this.siteCode = siteCode
        this.isWithZipCodes = isWithZipCodes
        this.countryCodes = countryCodes
    }

    /**
     * restrictions and countryCodes are both IntArray, so swapping them still compiles but sends
     * each list under the other key.
     */
    constructor(
        q: String,
        size: Int,
        siteCode: Int,
        restrictions: IntArray,
        countryCodes: IntArray,
        isWithZipCodes: Boolean,
    ) {
        this.q = q
        this.size = size
        this.siteCode = siteCode
        this.restrictions = restrictions
        this.countryCodes = countryCodes
        this.isWithZipCodes = isWithZipCodes
    }
}
