/*
 * Wires the higher-level rate-card objects: the interactor, the reward-ad manager and the config
 * repository. The manager combines the analytics dispatcher with four reward-ad use cases. The
 * interactor then takes that manager together with the rate-card repository and the currency
 * repository. So callers build the use cases first, then the manager, then the interactor. Each
 * factory returns a new instance and the module keeps no state.
 */
package app.ratecard.di

import android.content.Context
import app.dispatchers.DispatcherProvider
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.main.MemberManager
import com.aa.swipe.network.domains.ratecard.service.RateCardService
import com.aa.swipe.ratecard.domain.GetRewardAdEligibilityUseCase
import com.aa.swipe.ratecard.domain.LoadRewardAdUseCase
import com.aa.swipe.ratecard.domain.PrepareRewardAdToStartUseCase
import com.aa.swipe.ratecard.domain.RateCardInteractor
import com.aa.swipe.ratecard.domain.RateCardRewardAdManager
import com.aa.swipe.ratecard.domain.RewardAdFinishedUseCase
import com.aa.swipe.billing.repository.CurrencyRepository
import com.aa.swipe.ratecard.repositories.RateCardAreaIdRepository
import com.aa.swipe.ratecard.repositories.RateCardConfigRepository
import com.aa.swipe.ratecard.repositories.RateCardRepository

class RateCardFacadeModule {
    /**
     * Arguments go in positionally, and memberManager is passed before rewardAdFacade, which is
     * the reverse of this function's parameter order.
     */
    fun createRateCardInteractor(
        context: Context,
        rateCardRepo: RateCardRepository,
        scope: DispatcherProvider,
        rewardAdFacade: RateCardRewardAdManager,
        memberManager: MemberManager,
        localCurrencyUseCase: CurrencyRepository,
    ) = RateCardInteractor(
        context,
        rateCardRepo,
        scope,
        memberManager,
        rewardAdFacade,
        localCurrencyUseCase,
    )

    /**
     * The instance built here is what createRateCardInteractor expects as rewardAdFacade.
     */
    fun createRateCardRewardAdManager(
        eventTrackingManager: AnalyticsEventDispatcher,
        loadRewardAdUseCase: LoadRewardAdUseCase,
        prepareRewardAdUseCase: PrepareRewardAdToStartUseCase,
        rewardAdFinishedUseCase: RewardAdFinishedUseCase,
        getRewardAdEligibilityUseCase: GetRewardAdEligibilityUseCase,
    ) = RateCardRewardAdManager(
        eventTrackingManager,
        loadRewardAdUseCase,
        prepareRewardAdUseCase,
        rewardAdFinishedUseCase,
        getRewardAdEligibilityUseCase,
    )

    /**
     * Shares the RateCardService and area-id repository types with the rate-card repository, and
     * passes them by name.
     */
    fun createRateCardConfigRepository(
        scope: DispatcherProvider,
        service: RateCardService,
        appConfiguration: AppConfiguration,
        rateCardAreaIdRepo: RateCardAreaIdRepository,
    ) = RateCardConfigRepository(
        scope = scope,
        service = service,
        appConfiguration = appConfiguration,
        rateCardAreaIdRepo = rateCardAreaIdRepo,
    )
}
