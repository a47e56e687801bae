package com.aa.swipe.location.model

/** A position the app sends to a service (the portals near the member). */
data class Location(val latitude: Double, val longitude: Double)
