/*
 * Builds the objects behind survey and portals interstitials: two interstitial domains over their
 * repositories, four survey screens, a survey view factory and the InterstitialHelper. Every
 * method is a plain factory that constructs a new instance from its parameters and holds no state,
 * so call order does not matter and each call yields a fresh object.
 */
package app.di.providers

import app.dispatchers.DispatcherProvider
import app.streaks.StreaksRepository
import app.survey.screen.PortalsSurveyScreen
import app.survey.screen.SurveyScreen
import app.survey.screen.SwiperSurveyViewFactory
import app.survey.ui.SurveyViewFactory
import app.survey.variants.PrimarySurveyScreen
import app.survey.variants.SecondarySurveyScreen
import app.survey.variants.TertiarySurveyScreen
import com.aa.swipe.image.BaseImageLoader
import com.elvodex.interstitial.InterstitialEvaluation
import com.elvodex.interstitial.InterstitialHelper
import com.aa.swipe.interstitial.domain.PortalsInterstitialDomain
import com.aa.swipe.interstitial.domain.SurveyInterstitialDomain
import com.aa.swipe.interstitial.repository.PortalsInterstitialRepository
import com.aa.swipe.interstitial.repository.SurveyInterstitialRepository
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.main.MemberManager
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import com.aa.swipe.analytics.util.UserPreferenceStore

class SurveyInterstitialModule {

    /**
     * The DispatcherProvider is handed to the domain's scope parameter, and the survey domain
     * below is wired the same way.
     */
    fun providePortalsInterstitialDomain(
        portalsInterstitialRepository: PortalsInterstitialRepository,
        scope: DispatcherProvider
    ): PortalsInterstitialDomain {
        return PortalsInterstitialDomain(
            repository = portalsInterstitialRepository,
            scope = scope
        )
    }

    fun provideSurveyInterstitialDomain(
        surveyInterstitialRepository: SurveyInterstitialRepository,
        scope: DispatcherProvider
    ): SurveyInterstitialDomain {
        return SurveyInterstitialDomain(
            repository = surveyInterstitialRepository,
            scope = scope
        )
    }

    /**
     * These four providers share the SurveyScreen return type and take the same loader. They
     * differ only in which concrete screen they construct, and the fallback one builds
     * PortalsSurveyScreen.
     */
    fun providePrimarySurveyImageSource(surveyImageLoader: BaseImageLoader): SurveyScreen {
        return PrimarySurveyScreen(surveyImageLoader)
    }

    fun provideSecondarySurveyImageSource(surveyImageLoader: BaseImageLoader): SurveyScreen {
        return SecondarySurveyScreen(surveyImageLoader)
    }

    fun provideTertiarySurveyImageSource(surveyImageLoader: BaseImageLoader): SurveyScreen {
        return TertiarySurveyScreen(surveyImageLoader)
    }

    fun provideFallbackSurveyImageSource(surveyImageLoader: BaseImageLoader): SurveyScreen {
        return PortalsSurveyScreen(surveyImageLoader)
    }

    /**
     * Builds a SurveyViewFactory with the loader passed by name but returns it typed as
     * SwiperSurveyViewFactory.
     */
    fun provideSurveyImagePreloader(surveyImageLoader: BaseImageLoader): SwiperSurveyViewFactory {
        return SurveyViewFactory(
            surveyImageLoader = surveyImageLoader
        )
    }

    fun provideInterstitialManager(
        prefs: UserPreferenceStore,
        interactionsRepo: InteractionsRepository,
        streaksRepo: StreaksRepository,
        config: AppConfiguration,
        memberManager: MemberManager,
        interstitialEvaluationProvider: InterstitialEvaluation,
        appConfiguration: AppConfiguration
    ): InterstitialHelper {
        // Arguments go by position, with streaksRepo ahead of interactionsRepo, which is the
        // reverse of the parameter list. config and appConfiguration are both AppConfiguration and
        // fill separate positions.
        return InterstitialHelper(
            prefs,
            streaksRepo,
            interactionsRepo,
            config,
            memberManager,
            interstitialEvaluationProvider,
            appConfiguration
        )
    }
}
