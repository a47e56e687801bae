/*
 * Builds a survey view from the same inputs as SurveyScreen.createView, plus a SwiperViewModel,
 * for implementations whose view also needs the swiper's view model.
 */
package app.survey.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.elvodex.interstitial.SurveyViewModel
import com.aa.swipe.swiper.viewmodel.SwiperViewModel

interface SwiperSurveyViewFactory {
    fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        surveyLifecycleOwner: LifecycleOwner,
        surveyViewModel: SurveyViewModel,
        swiperViewModel: SwiperViewModel,
    ): View
}
