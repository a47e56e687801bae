package com.aa.swipe.network.legacy.config

import androidx.annotation.Keep
import json.JsonName

/**
 * Single client configuration entry.
 *
 * @property name Configuration key.
 * @property description Configuration description.
 * @property content Configuration value.
 */
@Keep
data class ClientConfigurationsItem(

    @param:JsonName(name="name")
    val name: String,

    @param:JsonName(name="description")
    val description: String,

    @param:JsonName(name="content")
    val content: String
)
