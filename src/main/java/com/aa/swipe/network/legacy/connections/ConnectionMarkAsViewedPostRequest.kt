/*
 * Moshi request body with a single JSON field, "type", which holds an untyped list.
 */
package com.aa.swipe.network.legacy.connections

import com.squareup.moshi.Json

data class ConnectionMarkAsViewedPostRequest(@Json(name = "type") val type: List<Any>)
