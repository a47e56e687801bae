package com.aa.swipe.network.legacy.profile

import json.JsonName

/**
 * Value stays null until set. Op and Path default to replacing FirstName.
 */
internal class FirstnameRequest {
        @JsonName(name = "Value")
        var value: String? = null
        @JsonName(name = "Op")
        var op: String? = "Replace"
        @JsonName(name = "Path")
        var path: String? = "FirstName"
}
