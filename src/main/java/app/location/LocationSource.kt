package app.location

/** Where a location came from: none yet, or the device's location providers. */
enum class LocationSource { NONE, GPS }
