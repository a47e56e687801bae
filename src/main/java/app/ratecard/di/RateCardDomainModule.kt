/*
 * Builds the rate-card domain objects: four reward-ad use cases, the mapper and the rate-card
 * repository. Each factory builds a new instance on every call and keeps nothing, so the module
 * has no state. Callers must already hold each dependency before calling a factory. For example,
 * the mapper from createRateCardMapper and an area-id repository are needed before
 * createRateCardRepository.
 */
package app.ratecard.di

import android.content.Context
import app.dispatchers.DispatcherProvider
import com.aa.swipe.billing.repository.CurrencyRepository
import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.aa.swipe.main.MemberManager
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import com.aa.swipe.network.domains.ratecard.service.RateCardService
import com.aa.swipe.network.id.AppId
import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.ratecard.domain.GetRewardAdEligibilityUseCase
import com.aa.swipe.ratecard.domain.LoadRewardAdUseCase
import com.aa.swipe.ratecard.domain.PrepareRewardAdToStartUseCase
import com.aa.swipe.ratecard.domain.RewardAdFinishedUseCase
import com.aa.swipe.ratecard.repositories.RateCardAreaIdRepository
import com.aa.swipe.ratecard.repositories.RateCardMapper
import com.aa.swipe.ratecard.repositories.RateCardRepository

class RateCardDomainModule {
    /**
     * siteId is a plain String passed through as given, next to the app-id and user-id providers.
     */
    fun createPrepareRewardAdToStartUseCase(
        scope: DispatcherProvider,
        profileRepo: ProfileRepository,
        appIdProvider: AppId,
        userIdProvider: UserIdProvider,
        siteId: String,
    ) = PrepareRewardAdToStartUseCase(
        scope = scope,
        profileRepo = profileRepo,
        appIdProvider = appIdProvider,
        userIdProvider = userIdProvider,
        siteId = siteId,
    )

    /**
     * Needs only the dispatcher, the user settings and the member manager. No profile repository
     * goes in, unlike the eligibility use case below.
     */
    fun createRewardAdFinishedUseCase(
        scope: DispatcherProvider,
        userSettingsManager: UserSettingsManager,
        memberManager: MemberManager,
    ) = RewardAdFinishedUseCase(
        scope = scope,
        userSettingsManager = userSettingsManager,
        memberManager = memberManager,
    )

    /**
     * Takes the same dependencies as the finished use case plus the profile repository.
     */
    fun createGetRewardAdEligibilityUseCase(
        scope: DispatcherProvider,
        userSettingsManager: UserSettingsManager,
        profileRepo: ProfileRepository,
        memberManager: MemberManager,
    ) = GetRewardAdEligibilityUseCase(
        scope = scope,
        userSettingsManager = userSettingsManager,
        profileRepo = profileRepo,
        memberManager = memberManager,
    )

    /**
     * Takes no dependencies, so it can be called first when wiring the repository.
     */
    fun createRateCardMapper() =
        RateCardMapper()

    /**
     * The CurrencyRepository goes in as the repository's localCurrency.
     */
    fun createRateCardRepository(
        service: RateCardService,
        areaIdRepo: RateCardAreaIdRepository,
        memberManager: MemberManager,
        scope: DispatcherProvider,
        mapper: RateCardMapper,
        localCurrencyUseCase: CurrencyRepository,
    ) = RateCardRepository(
        service = service,
        areaIdRepo = areaIdRepo,
        memberManager = memberManager,
        scope = scope,
        mapper = mapper,
        localCurrency = localCurrencyUseCase,
    )

    /**
     * Unlike the other factories here, it passes its arguments positionally, not by name.
     */
    fun createLoadRewardAdUseCase(
        context: Context,
        scope: DispatcherProvider,
    ) = LoadRewardAdUseCase(context, scope)
}
