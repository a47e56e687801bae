/*
 * Records, for one streak day, whether it was achieved.
 */
package app.streak

data class StreakItem(val day: Int, val hasAchieved: Boolean)
