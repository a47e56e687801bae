package com.aa.swipe.interstitial.domain

import com.aa.swipe.model.SurveyContest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The surveys the swiper may slip between its cards this session. No survey source is served yet, so the
 * list stays as [clear] leaves it: empty.
 */
class SurveyRepository {
    private val surveys = MutableStateFlow<List<SurveyContest>>(emptyList())

    fun getSurveysFlow(): StateFlow<List<SurveyContest>> = surveys.asStateFlow()

    fun clear() {
        surveys.value = emptyList()
    }
}
