/*
 * Reads a Gender from numeric text and writes out its Int value; non-numeric text, or a null from
 * fromValue, gives UNDEFINED.
 */
package com.aa.swipe.api.adapter

import com.aa.swipe.network.domains.profile.model.Gender
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class GenderAdapter {

    @FromJson
    fun fromJson(value: String): Gender = value.toIntOrNull()?.let { Gender.fromValue(it) } ?: Gender.UNDEFINED

    @ToJson
    fun toJson(gender: Gender): Int = gender.value
}
