package model

/** Legal or footer text shown under a rate card, possibly styled (spans from HTML). */
data class Disclaimer(val text: CharSequence)
