/*
 * Body of the request that changes the account's email address.
 */
package com.aa.swipe.network.domains.profile.dto

import com.squareup.moshi.Json

data class UpdateEmailDto(@Json(name = "email") val email: String)
