/*
 * Reads the JSON key token into accessToken; an absent key gives null.
 */
package com.aa.swipe.network.domains.auth.model

import com.squareup.moshi.Json

data class AnonymousLoginResult(@Json(name = "token") val accessToken: String?)
