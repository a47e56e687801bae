package com.aa.swipe.network.legacy.config

import androidx.annotation.Keep
import com.squareup.moshi.Json

/**
 * Single client configuration entry.
 *
 * @property name Configuration key.
 * @property description Configuration description.
 * @property content Configuration value.
 */
@Keep
data class ClientConfigurationsItem(

    @param:Json(name="name")
    val name: String,

    @param:Json(name="description")
    val description: String,

    @param:Json(name="content")
    val content: String
)
