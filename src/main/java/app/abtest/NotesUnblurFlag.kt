package app.abtest

/** The notes-unblur A/B test: its value for a user is read from the tests the server assigned (ABTestStore). */
sealed class NotesUnblurFlag(val key: String) {
    fun evaluate(userId: String): NotesUnblurStatus =
        NotesUnblurStatus.from(ABTestStore.getDalroMex()[ABTestStore.buildKey(userId, key)])

    object NotesUnblur : NotesUnblurFlag("notesUnblur")
}

/** The groups of the notes-unblur test; a user with no assignment is in Control. */
enum class NotesUnblurStatus(val value: String) {
    Control("control"),
    NotesUnblur("notesUnblur"),
    ;

    companion object {
        fun from(value: String?): NotesUnblurStatus = entries.firstOrNull { it.value == value } ?: Control
    }
}
