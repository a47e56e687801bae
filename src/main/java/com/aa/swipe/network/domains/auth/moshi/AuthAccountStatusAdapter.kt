/*
 * Lets Moshi read and write AccountStatus as a plain JSON integer, using the status's numeric
 * code.
 */
package com.aa.swipe.network.domains.auth.moshi

import auth.AccountStatus
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import json.JsonAdapter

class AuthAccountStatusAdapter : JsonAdapter<AccountStatus> {
    @FromJson
    fun fromJson(value: Int): AccountStatus = AccountStatus.fromCode(value)

    /**
     * Writes the same code that fromCode takes as input.
     */
    @ToJson
    fun toJson(model: AccountStatus): Int = model.code
}
