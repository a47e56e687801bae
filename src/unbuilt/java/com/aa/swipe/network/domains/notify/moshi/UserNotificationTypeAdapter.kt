/*
 * Maps UserNotificationType to and from a plain JSON integer, reading through
 * UserNotificationType.fromValue and writing its value property.
 */
package com.aa.swipe.network.domains.notify.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import json.JsonAdapter
import notifymodel.UserNotificationType

internal class UserNotificationTypeAdapter : JsonAdapter<UserNotificationType> {
    @FromJson
    fun fromJson(value: Int): UserNotificationType = UserNotificationType.fromValue(value)

    @ToJson
    fun toJson(model: UserNotificationType): Int = model.value
}
