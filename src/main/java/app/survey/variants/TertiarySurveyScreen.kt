/*
 * Inflates the default survey interstitial layout through data binding and wires in the survey
 * view model and image loader. Because attachToRoot is false, the caller adds the returned root to
 * its container.
 */
package app.survey.variants

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.survey.screen.SurveyScreen
import com.aa.swipe.R
import com.aa.swipe.image.BaseImageLoader
import com.elvodex.databinding.DefaultSurveyBinding
import com.elvodex.interstitial.SurveyViewModel

/** A survey shown as the default interstitial (fragment_survey_interstitial). */
class TertiarySurveyScreen(private val surveyImageLoader: BaseImageLoader) : SurveyScreen {
    /**
     * savedInstanceState is unused here; anything restored comes through surveyViewModel.
     */
    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        surveyLifecycleOwner: LifecycleOwner,
        surveyViewModel: SurveyViewModel,
    ): View = DataBindingUtil.inflate<DefaultSurveyBinding>(inflater, R.layout.fragment_survey_interstitial, container, false).apply {
        setViewModel(surveyViewModel)
        setImageLoader(surveyImageLoader)
        // With the lifecycle owner set, LiveData bindings follow surveyLifecycleOwner and stop
        // updating once it is destroyed.
        lifecycleOwner = surveyLifecycleOwner
    }.root
}
