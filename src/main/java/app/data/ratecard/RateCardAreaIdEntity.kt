package app.data.ratecard

/**
 * Area id recorded for an event and origin.
 *
 * @property id The identifier for this record
 * @property event The event the area id belongs to
 * @property origin The origin the area id belongs to
 * @property areaId The area id stored for this event and origin
 * */
data class RateCardAreaIdEntity(
    val id: Int = 0,
    val areaId: Int,
    val event: String,
    val origin: String,
)
