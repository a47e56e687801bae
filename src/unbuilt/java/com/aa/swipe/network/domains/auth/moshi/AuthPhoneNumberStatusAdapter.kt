/*
 * Lets Moshi read and write PhoneNumberStatus as a JSON integer, mapped through the status's code.
 */
package com.aa.swipe.network.domains.auth.moshi

import auth.PhoneNumberStatus
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import json.JsonAdapter

class AuthPhoneNumberStatusAdapter : JsonAdapter<PhoneNumberStatus> {
    @FromJson
    fun fromJson(value: Int): PhoneNumberStatus = PhoneNumberStatus.fromCode(value)

    /**
     * Serializes only the code, the same integer that fromJson reads back.
     */
    @ToJson
    fun toJson(model: PhoneNumberStatus): Int = model.code
}
