/*
 * Pairs an attribute option id with title and subtitle resource ids.
 */
package app.intent

data class IntentOption(val userAttributeOptionId: Int, val titleResId: Int, val subTitleResId: Int)
