/*
 * Immutable record of one survey interstitial for a user, with its texts, optional links and
 * colours, and optional date, hour and frequency scheduling.
 */
package interstitial.entity

/**
 * The nullable fields have no defaults, so callers must pass null explicitly when a value is
 * absent.
 */
data class SurveyInterstitialEntity(
    val id: Int,
    val publicUserId: String,
    val surveyId: String,
    val header: String,
    val subtext: String,
    val ctaText: String,
    val imageUrl: String?,
    val ctaUrl: String?,
    val type: String,
    val startDate: Long?,
    val endDate: Long?,
    val ctaType: String,
    val templateId: String?,
    val swipeInterval: Int?,
    val backgroundColor: String?,
    val surfaceColor: String?,
    val headerColor: String?,
    val subtextColor: String?,
    val ctaButtonColor: String?,
    val ctaTextColor: String?,
    val negativeTextColor: String?,
    val frequencyType: String?,
    val startHour: Int?,
    val endHour: Int?,
)
