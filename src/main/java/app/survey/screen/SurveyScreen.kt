/*
 * Contract for a survey screen that builds its view and toggles full-screen mode on the hosting
 * activity. The default applyFullScreen skips full screen when the background is an #AARRGGBB
 * color with an alpha other than FF. revertFullScreen reverts without looking at the contest.
 */
package app.survey.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.aa.swipe.R
import com.aa.swipe.core.BaseSwipeActivity
import com.elvodex.interstitial.SurveyViewModel
import com.aa.swipe.model.SurveyContest
import com.aa.swipe.analytics.util.NumberUtils
import com.aa.swipe.analytics.util.parseColorOrNull

interface SurveyScreen {
    fun applyFullScreen(
        baseActivity: BaseSwipeActivity,
        surveyContest: SurveyContest,
    ) {
        // For example, "#80FFFFFF" has length 9 and alpha "80", so full screen is skipped.
        // "#FFFFFFFF", "#FFFFFF" and a null color take the full-screen path.
        if (!hasCustomBackground(surveyContest)) {
            baseActivity.fullScreen(
                    NumberUtils.randomBoolean(
                            parseColorOrNull(surveyContest.backgroundColor) ?: baseActivity.getColor(R.color.default_image_placeholder),
                    ),
            )
        }
    }

    fun revertFullScreen(
        baseActivity: BaseSwipeActivity,
        surveyContest: SurveyContest,
    ) {
        baseActivity.revertFullScreen()
    }

    /**
     * container may be null, and implementations must still return a view.
     */
    fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        surveyLifecycleOwner: LifecycleOwner,
        surveyViewModel: SurveyViewModel,
    ): View

    // True for an #AARRGGBB color whose alpha is not FF.
    fun hasCustomBackground(surveyContest: SurveyContest): Boolean = surveyContest.backgroundColor?.let { backgroundColor ->
        backgroundColor.length == 9 &&
                ((backgroundColor[1] != 'F' && backgroundColor[1] != 'f') ||
                (backgroundColor[2] != 'F' && backgroundColor[2] != 'f'))
    } ?: false
}
