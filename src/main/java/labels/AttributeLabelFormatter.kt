package labels

/** Formats a profile attribute's icons (emoji) as the text put before its label. */
object AttributeLabelFormatter {
    fun format(icons: List<String>?): String = icons.orEmpty().joinToString("")

    /** A response's text with its icons before it, as the profile header shows a response. */
    fun getFreeTextResponse(icons: List<String>?, text: String): String = "${format(icons)} $text"
}
