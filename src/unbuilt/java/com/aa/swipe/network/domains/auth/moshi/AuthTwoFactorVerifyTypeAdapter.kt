/*
 * Lets Moshi read and write TwoFactorVerifyType as a JSON integer, mapped through the type's code.
 */
package com.aa.swipe.network.domains.auth.moshi

import auth.TwoFactorVerifyType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import json.JsonAdapter

class AuthTwoFactorVerifyTypeAdapter : JsonAdapter<TwoFactorVerifyType> {
    @FromJson
    fun fromJson(value: Int): TwoFactorVerifyType = TwoFactorVerifyType.fromCode(value)

    /**
     * Serializes only the code, the same integer that fromJson reads back.
     */
    @ToJson
    fun toJson(model: TwoFactorVerifyType): Int = model.code
}
