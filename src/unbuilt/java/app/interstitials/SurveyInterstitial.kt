/*
 * Plain data for one survey interstitial: required texts, action, template, style and frequency,
 * plus optional URLs, dates and swipe interval that default to null; startHour and endHour have no
 * default, so callers must pass them.
 */
package app.interstitials

import com.aa.swipe.model.CtaAction
import com.aa.swipe.model.SurveyFrequencyType
import com.aa.swipe.model.SurveyTemplate
import java.util.Date

data class SurveyInterstitial(
    val id: String,
    val header: String,
    val subText: String,
    val ctaText: String,
    val ctaAction: CtaAction,
    val ctaUrl: String? = null,
    val imageUrl: String? = null,
    val startDate: Date? = null,
    val endDate: Date? = null,
    val surveyTemplate: SurveyTemplate,
    val swipeInterval: Int? = null,
    val style: AppConfigHolder,
    val frequencyType: SurveyFrequencyType,
    val startHour: Int?,
    val endHour: Int?
)
