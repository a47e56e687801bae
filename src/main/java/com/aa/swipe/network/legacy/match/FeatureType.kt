package com.aa.swipe.network.legacy.match

import com.squareup.moshi.Json

/**
 * Mutable Moshi model of one feature entry: a numeric type, a length in months, and begin, end and
 * renewal-cancellation dates as strings.
 */
class FeatureType {

    @Json(name = "featureType")
    var featureType: Int = 0

    @Json(name = "months")
    var months: Int = 0

    @Json(name = "beginDate")
    var beginDate: String? = null

    @Json(name = "endDate")
    var endDate: String? = null

    @Json(name = "RenewalCancellationDt")
    var renewalCancelDate: String? = null
}
