package com.aa.swipe.model

/**
 * One survey (or portals) interstitial as the app shows it: texts, image, call to action, the hours of
 * the day it may show in, and the colours that override the template's (hex strings).
 */
data class SurveyContest(
    val id: String,
    val header: String? = null,
    val subtext: String? = null,
    val ctaText: String? = null,
    val imageURL: String? = null,
    val ctaURL: String? = null,
    val ctaType: String? = null,
    val ctaAction: CtaAction = CtaAction.ExternalUrl,
    val startHour: Int? = null,
    val endHour: Int? = null,
    val backgroundColor: String? = null,
    val surfaceColor: String? = null,
    val headerColor: String? = null,
    val subtextColor: String? = null,
    val ctaButtonColor: String? = null,
    val ctaTextColor: String? = null,
    val negativeTextColor: String? = null,
    val surveyTemplate: SurveyTemplate = SurveyTemplate.FullDialog,
) : java.io.Serializable
