/*
 * Inflates the survey layout through data binding and returns its root view for the swiper survey
 * screen. It wires the binding to the survey and swiper view models and the image loader. Setting
 * the lifecycle owner lets the binding observe LiveData in the layout while that owner is active.
 */
package app.survey.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.survey.screen.SwiperSurveyViewFactory
import com.aa.swipe.R
import com.elvodex.databinding.SurveyFullSwiperImageBinding
import com.aa.swipe.image.BaseImageLoader
import com.elvodex.interstitial.SurveyViewModel
import com.aa.swipe.swiper.viewmodel.SwiperViewModel

class SurveyViewFactory(private val surveyImageLoader: BaseImageLoader) : SwiperSurveyViewFactory {
    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        surveyLifecycleOwner: LifecycleOwner,
        surveyViewModel: SurveyViewModel,
        swiperViewModel: SwiperViewModel,
    ): View {
        // attachToRoot is false, so the caller adds the view to the container rather than the
        // inflater.
        val dataBindingUtil = DataBindingUtil.inflate<SurveyFullSwiperImageBinding>(
            inflater,
            R.layout.survey,
            container,
            false
        ).apply {
            this.surveyViewModel = surveyViewModel
            this.swiperViewModel = swiperViewModel
            this.imageLoader = this@SurveyViewFactory.surveyImageLoader
            this.lifecycleOwner = surveyLifecycleOwner
        }

        return dataBindingUtil.root
    }
}
