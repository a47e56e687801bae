package interactions

/** The intent (search mode) a like was sent with; [code] is the backend's id of it. */
enum class InteractionIntent(val code: Int) { Dating(1), Social(2) }
