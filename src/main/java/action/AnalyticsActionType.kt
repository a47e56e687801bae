package action

/**
 * What the user did with an interstitial, as reported to the interstitial events endpoint.
 */
enum class AnalyticsActionType {
    DISPLAYED,
    CLICKED,
    DISMISSED,
}
