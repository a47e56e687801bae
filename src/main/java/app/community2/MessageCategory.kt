package app.community2

/** A reason a space message can be reported for; [id] is what the report sends. */
data class MessageCategory(val name: String, val id: String)
