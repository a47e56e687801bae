package labels

/** Formats a profile attribute's icons (emoji) as the text put before its label. */
object AttributeLabelFormatter {
    fun format(icons: List<String>?): String = icons.orEmpty().joinToString("")
}
