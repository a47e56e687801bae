/*
 * Lets Moshi read a subscription type given as an integer code by looking it up with fromCode, and
 * write it back out as its code.
 */
package com.aa.swipe.network.domains.config.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import subscription.FeaturesSubscriptionType
import json.JsonAdapter

class FeaturesStatusSubscriptionTypeAdapter :
    JsonAdapter<FeaturesSubscriptionType> {
    @FromJson
    fun fromJson (value: kotlin.Int): subscription.FeaturesSubscriptionType {
        return subscription.FeaturesSubscriptionType.fromCode(value)
    }

    @ToJson
    fun toJson (value: subscription.FeaturesSubscriptionType): kotlin.Int {
        return value.code
    }
}
