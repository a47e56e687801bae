package com.aa.swipe.interstitial.domain

import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.model.SurveyContest
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import logging.Logger

/**
 * The surveys the swiper may slip between its cards this session: the ones the backend's feature configuration
 * offers under [SURVEYS_KEY] (a list of survey contests). [clear] drops the list held and takes the offered one again.
 */
class SurveyRepository(private val appConfiguration: AppConfiguration, private val moshi: Moshi) {
    private val surveys = MutableStateFlow<List<SurveyContest>>(emptyList())

    fun getSurveysFlow(): StateFlow<List<SurveyContest>> = surveys.asStateFlow()

    fun clear() {
        val adapter = moshi.adapter<List<SurveyContest>>(Types.newParameterizedType(List::class.java, SurveyContest::class.java))
        surveys.value = appConfiguration.value(SURVEYS_KEY)?.let { offered ->
            runCatching { adapter.fromJsonValue(offered) }.onFailure { Logger.log(TAG, it) }.getOrNull()
        }.orEmpty()
    }

    companion object {
        const val SURVEYS_KEY = "interstitials:Surveys"
        private const val TAG = "SurveyRepository"
    }
}
