package app.boost.di

import android.content.Context
import com.aa.swipe.ads.SwipeCountManager
import com.aa.swipe.analytics.repo.AnalyticsEventRepo
import com.aa.swipe.boost.domain.BoostManager
import com.aa.swipe.boost.domain.PowerBoostSwiperCardVisibleFacade
import com.aa.swipe.boost.domain.PowerBoostSwiperModel
import com.aa.swipe.boost.domain.SetupPeriodicCheckBoostWorkerUseCase
import com.aa.swipe.boost.domain.SetupTriggerBoostUseCase
import com.aa.swipe.boost.repo.BoostRepository
import com.aa.swipe.database.settings.manager.SettingsManager
import com.aa.swipe.main.MemberManager
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import app.dispatchers.DispatcherProvider
import O2.y_2
import Pi.a_2

class BoostModule {

    fun provideBoostRepository(
        scope: DispatcherProvider,
        settingsManager: SettingsManager
    ): BoostRepository = BoostRepository(settingsManager, scope)

    fun providePowerBoostSwiperModel(
        memberManager: MemberManager
    ): PowerBoostSwiperModel {
        return PowerBoostSwiperModel(memberManager)
    }

    fun providePowerBoostSwiper(
        swipeCounter: SwipeCountManager,
        memberManager: MemberManager,
        getPowerBoostSwiperModel: PowerBoostSwiperModel,
        interactionsRepo: a_2<InteractionsRepository>,
        eventRepo: AnalyticsEventRepo,
        scope: DispatcherProvider,
    ): PowerBoostSwiperCardVisibleFacade = PowerBoostSwiperCardVisibleFacade(
        swipeCounter,
        memberManager,
        getPowerBoostSwiperModel,
        interactionsRepo,
        eventRepo,
        scope,
    )

    fun provideBoostScheduler(context: Context): SetupPeriodicCheckBoostWorkerUseCase = SetupPeriodicCheckBoostWorkerUseCase(y_2.g(context))

    fun provideBoostAlarmScheduler(context: Context): SetupTriggerBoostUseCase = SetupTriggerBoostUseCase(y_2.g(context))

    fun provideBoostManager(
        context: Context,
        scope: DispatcherProvider,
        memberManager: MemberManager,
        boostRepository: BoostRepository
    ): BoostManager = BoostManager(scope, boostRepository, memberManager, y_2.g(context))
}
