/*
 * Lets Moshi read and write TwoFactorSourceType as a JSON integer, mapped through the type's code.
 */
package com.aa.swipe.network.domains.auth.moshi

import auth.TwoFactorSourceType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import json.JsonAdapter

class AuthTwoFactorSourceTypeAdapter : JsonAdapter<TwoFactorSourceType> {
    /**
     * Every incoming Int goes straight to fromCode, which picks the resulting type.
     */
    @FromJson
    fun fromJson(value: Int): TwoFactorSourceType = TwoFactorSourceType.fromCode(value)

    @ToJson
    fun toJson(model: TwoFactorSourceType): Int = model.code
}
