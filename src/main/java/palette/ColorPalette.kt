package palette

/** The app's colour values that code (not resources) uses. */
class ColorPalette {
    companion object {
        /** The colour a gradient falls back to when it has none of its own: transparent (ARGB). */
        fun fallbackColor(): Long = 0x00000000L
    }
}
