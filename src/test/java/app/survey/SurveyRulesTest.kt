/*
 * Checks two survey rules that run without a real screen. A SurveyScreen object whose createView
 * always throws is enough to call the interface's hasCustomBackground on SurveyContest values.
 * NumberUtils.randomBoolean is checked against dark and light colours. The repository test pushes
 * survey lists into an AppConfiguration and reads the parsed list from the repository's flow after
 * clear().
 */
package app.survey

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.survey.screen.SurveyScreen
import com.aa.swipe.analytics.util.NumberUtils
import com.aa.swipe.interstitial.domain.SurveyRepository
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.model.SurveyContest
import com.aa.swipe.model.SurveyTemplate
import com.aa.swipe.network.di.MoshiModule
import com.elvodex.interstitial.SurveyViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The surveys offered by the backend's configuration, and how a survey's colours decide its screen's look. */
@RunWith(RobolectricTestRunner::class)
class SurveyRulesTest {
    /**
     * Only the interface's other members are under test, so the view factory just fails if called.
     */
    private val screen = object : SurveyScreen {
        override fun createView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
            surveyLifecycleOwner: LifecycleOwner, surveyViewModel: SurveyViewModel,
        ): View = error("not shown")
    }

    @Test
    fun onlyATranslucentBackgroundIsCustom_aDarkColourTakesLightStatusBarIcons() {
        // Only the eight-digit form with an alpha below FF counts as custom; an opaque alpha, a
        // six-digit colour or no colour at all reads as not custom.
        assertTrue(screen.hasCustomBackground(SurveyContest("s", backgroundColor = "#80000000")))
        assertFalse(screen.hasCustomBackground(SurveyContest("s", backgroundColor = "#FF000000")))
        assertFalse(screen.hasCustomBackground(SurveyContest("s", backgroundColor = "#000000")))
        assertFalse(screen.hasCustomBackground(SurveyContest("s")))

        // Black and a dark blue give true; white and a light yellow give false.
        assertTrue(NumberUtils.randomBoolean(Color.BLACK))
        assertTrue(NumberUtils.randomBoolean(Color.rgb(20, 40, 120)))
        assertFalse(NumberUtils.randomBoolean(Color.WHITE))
        assertFalse(NumberUtils.randomBoolean(Color.rgb(250, 220, 90)))
    }

    @Test
    fun theSurveysAreTheOnesTheConfigurationOffersNow_aMalformedListOffersNone() {
        val configuration = AppConfiguration()
        val repository = SurveyRepository(configuration, MoshiModule.provideMoshi())
        configuration.update(mapOf(SurveyRepository.SURVEYS_KEY to listOf(mapOf("id" to "s-1", "ctaText" to "Go", "surveyTemplate" to "SwiperCard"))))

        // The surveys are read after clear(), and the map's string template name comes back as
        // SurveyTemplate.SwiperCard.
        repository.clear()
        assertEquals(listOf(SurveyContest("s-1", ctaText = "Go", surveyTemplate = SurveyTemplate.SwiperCard)), repository.getSurveysFlow().value)

        // An entry with no id is malformed, and the whole list parses to empty rather than
        // erroring.
        configuration.update(mapOf(SurveyRepository.SURVEYS_KEY to listOf(mapOf("header" to "no id"))))
        repository.clear()
        assertEquals(emptyList<SurveyContest>(), repository.getSurveysFlow().value)
    }
}
