/*
 * JSON body with Value, Op and Path keys, where Op and Path start as Replace and FirstName.
 */
package com.aa.swipe.network.legacy.profile

import com.squareup.moshi.Json

internal class FirstnameRequest {
        @Json(name = "Value")
        var value: String? = null
        @Json(name = "Op")
        var op: String? = "Replace"
        @Json(name = "Path")
        var path: String? = "FirstName"
}
