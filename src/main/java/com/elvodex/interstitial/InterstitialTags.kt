/*
 * Builds the survey screen from its arguments bundle, gives the survey to the view model, and
 * passes the model's commands back to the dialog that holds it. The survey, portalsAdditionalInfo
 * and screen getters read the arguments on every access, so the arguments must be set, as
 * newInstance does, before any lifecycle callback runs. onCreateView first puts the survey into
 * the view model's state, then hands that model to the chosen screen to build the view. onStart
 * and onStop apply and revert the screen's full-screen mode while it is visible.
 */
package com.elvodex.interstitial

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.interstitials.PortalsAdditionalInfo
import app.survey.screen.SurveyScreen
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.core.BaseSwipeActivity
import com.aa.swipe.core.configuration.ConfigManager
import com.aa.swipe.model.SurveyContest
import com.aa.swipe.model.SurveyTemplate
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviViewModel

/**
 * The survey interstitial's screen, which [InterstitialFragment] holds: the survey in the layout of its template
 * ([templates]; a portal's survey, or a template without one, in the portals layout), full screen while shown.
 * Its call to action opens the survey's link; answering or dismissing it closes the interstitial. While it is
 * present no other interstitial shows ([fragmentTag]).
 */
class InterstitialTags : InjectableInterstitialDialogFragment() {

    lateinit var configManager: ConfigManager

    lateinit var eventTrackingManager: AnalyticsEventDispatcher

    internal lateinit var templates: Map<SurveyTemplate, SurveyScreen>

    private val surveyViewModel: SurveyViewModel by viewModels()

    @Suppress("DEPRECATION")
    private val survey: SurveyContest get() = requireArguments().getSerializable(KEY_SURVEY) as SurveyContest

    @Suppress("DEPRECATION")
    private val portalsAdditionalInfo: PortalsAdditionalInfo? get() = requireArguments().getParcelable(KEY_PORTALS_INFO)

    /**
     * A portal flag picks the Portals template; otherwise the survey's own template is used. A
     * template missing from the map falls back to Portals, which must itself be in the map or
     * getValue throws.
     */
    private val screen: SurveyScreen
        get() = templates[if (requireArguments().getBoolean(KEY_PORTAL)) SurveyTemplate.Portals else survey.surveyTemplate]
            ?: templates.getValue(SurveyTemplate.Portals)

    override val screenName: String get() = fragmentTag()

    override fun getViewModels(): List<MviViewModel<*>> = listOf(surveyViewModel)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        surveyViewModel.displaySurvey(survey, portalsAdditionalInfo)
        return screen.createView(inflater, container, savedInstanceState, viewLifecycleOwner, surveyViewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only on a fresh creation, so a view rebuilt from saved state does not report a second
        // view event.
        if (savedInstanceState == null) surveyViewModel.dispatch(SurveyInterstitialAction.ViewAction(survey))
    }

    override fun onStart() {
        super.onStart()
        (activity as? BaseSwipeActivity)?.let { screen.applyFullScreen(it, survey) }
    }

    override fun onStop() {
        (activity as? BaseSwipeActivity)?.let { screen.revertFullScreen(it, survey) }
        super.onStop()
    }

    override fun handleCommand(command: MviCommand) {
        when (command) {
            is SurveyInterstitialCommand.LaunchBrowser -> {
                startActivity(Intent(Intent.ACTION_VIEW, command.uri))
                close()
            }
            is SurveyInterstitialCommand.NavigateToTab, is SurveyInterstitialCommand.Dismiss -> close()
        }
    }

    /**
     * Only dismisses when the parent is a DialogFragment such as InterstitialFragment; with any
     * other parent, or none, nothing closes. Allowing state loss lets the dismiss run even after
     * the state has been saved.
     */
    private fun close() {
        (parentFragment as? DialogFragment)?.dismissAllowingStateLoss()
    }

    companion object {
        private const val KEY_SURVEY = "survey"
        private const val KEY_PORTALS_INFO = "portalsAdditionalInfo"
        private const val KEY_PORTAL = "portal"

        /**
         * InterstitialFragment looks up this same tag before adding the screen, so a screen that
         * already exists, for example after recreation, is kept rather than added twice.
         */
        fun fragmentTag(): String = "InterstitialHostFragment"

        /** The arguments of a survey's interstitial; a portal's survey comes with its [additionalInfo]. */
        fun arguments(survey: SurveyContest, additionalInfo: PortalsAdditionalInfo?): Bundle =
            bundleOf(KEY_SURVEY to survey, KEY_PORTALS_INFO to additionalInfo, KEY_PORTAL to (additionalInfo != null))

        fun newInstance(arguments: Bundle): InterstitialTags = InterstitialTags().apply { this.arguments = arguments }
    }
}
