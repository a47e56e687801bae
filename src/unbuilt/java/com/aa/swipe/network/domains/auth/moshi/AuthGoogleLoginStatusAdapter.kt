/*
 * Lets Moshi read and write GoogleLoginStatus as a JSON integer, mapped through the status's code.
 */
package com.aa.swipe.network.domains.auth.moshi

import auth.GoogleLoginStatus
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import json.JsonAdapter

class AuthGoogleLoginStatusAdapter : JsonAdapter<GoogleLoginStatus> {
    /**
     * Every incoming Int goes straight to fromCode, which picks the resulting status.
     */
    @FromJson
    fun fromJson(value: Int): GoogleLoginStatus = GoogleLoginStatus.fromCode(value)

    @ToJson
    fun toJson(model: GoogleLoginStatus): Int = model.code
}
