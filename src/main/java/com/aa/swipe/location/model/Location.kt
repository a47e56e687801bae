package com.aa.swipe.location.model

/** A position the app sends to a service (the portals near the member; a request's X-Geography header, with its accuracy). */
data class Location(val latitude: Double, val longitude: Double, val accuracy: Float? = null)
