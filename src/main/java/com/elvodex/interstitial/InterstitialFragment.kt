package com.elvodex.interstitial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.interstitials.PortalsAdditionalInfo
import com.aa.swipe.R
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.analytics.util.UserPreferenceStore
import com.aa.swipe.main.MemberManager
import com.aa.swipe.model.SurveyContest

/**
 * The survey (or portal) interstitial the swiper shows over the screen: a full-screen dialog holding the
 * survey's screen ([InterstitialTags]), which closes it when the survey is answered or dismissed.
 */
class InterstitialFragment : InjectableInterstitialFragment() {

    lateinit var eventTrackingManager: AnalyticsEventDispatcher

    lateinit var memberManager: MemberManager

    lateinit var prefs: UserPreferenceStore

    override val screenName: String get() = TAG

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (childFragmentManager.findFragmentByTag(InterstitialTags.fragmentTag()) == null) {
            childFragmentManager.beginTransaction()
                .replace(view.id, InterstitialTags.newInstance(requireArguments()), InterstitialTags.fragmentTag())
                .commitNow()
        }
    }

    companion object {
        const val TAG = "InterstitialFragment"

        fun newInstance(survey: SurveyContest): InterstitialFragment = newPortalInstance(survey, null)

        /** A portal's survey, with what the portal adds (its "no thanks" text ...). */
        fun newPortalInstance(contest: SurveyContest, additionalInfo: PortalsAdditionalInfo?): InterstitialFragment =
            InterstitialFragment().apply { arguments = InterstitialTags.arguments(contest, additionalInfo) }
    }
}
