/*
 * Holds the list of survey interstitials as a single container.
 */
package app.interstitials

data class Interstitials(
    val survey: List<SurveyInterstitial>
)
