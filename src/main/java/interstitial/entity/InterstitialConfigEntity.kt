/*
 * Holds a user's interstitial time-to-live in minutes and last-modified time.
 */
package interstitial.entity

data class InterstitialConfigEntity(
    val publicUserId: String,
    val timeToLiveInMinutes: Long,
    val lastModifiedInMilli: Long,
)
