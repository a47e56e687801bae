package com.aa.swipe.network.legacy.presentation

import json.JsonName

/**
 * JsonName pins each key, so renaming a property leaves the JSON key unchanged.
 */
data class UserPresentationDalroMexGetResponseItem (
    @JsonName(name = "name")
    val name: String?,
    @JsonName(name = "isInTest")
    val isInTest: Boolean,
    @JsonName(name = "variantName")
    val variantName: String?,
    @JsonName(name = "log")
    val log: Boolean
)
