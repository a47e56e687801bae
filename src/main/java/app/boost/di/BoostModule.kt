/*
 * Constructs the boost repository, the power boost swiper model and facade, the two
 * WorkManager-based schedulers and the boost manager, each from the arguments it is given. Nothing
 * is cached, so each call builds a fresh object. The model from providePowerBoostSwiperModel is
 * one of the inputs to providePowerBoostSwiper, and the repository is an input to
 * provideBoostManager.
 */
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
import androidx.work.WorkManager
import javax.inject.Provider

class BoostModule {

    /**
     * The argument order differs from the constructor's: the constructor takes the settings
     * manager first and the dispatcher provider second.
     */
    fun provideBoostRepository(
        scope: DispatcherProvider,
        settingsManager: SettingsManager
    ): BoostRepository = BoostRepository(settingsManager, scope)

    fun providePowerBoostSwiperModel(
        memberManager: MemberManager
    ): PowerBoostSwiperModel {
        return PowerBoostSwiperModel(memberManager)
    }

    /**
     * The interactions repository is passed through as a javax.inject Provider, so the facade
     * receives the handle and not a resolved InteractionsRepository.
     */
    fun providePowerBoostSwiper(
        swipeCounter: SwipeCountManager,
        memberManager: MemberManager,
        getPowerBoostSwiperModel: PowerBoostSwiperModel,
        interactionsRepo: Provider<InteractionsRepository>,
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

    /**
     * Both schedulers and the boost manager call WorkManager.getInstance with the given context,
     * which returns the process-wide WorkManager.
     */
    fun provideBoostScheduler(context: Context): SetupPeriodicCheckBoostWorkerUseCase = SetupPeriodicCheckBoostWorkerUseCase(WorkManager.getInstance(context))

    fun provideBoostAlarmScheduler(context: Context): SetupTriggerBoostUseCase = SetupTriggerBoostUseCase(WorkManager.getInstance(context))

    fun provideBoostManager(
        context: Context,
        scope: DispatcherProvider,
        memberManager: MemberManager,
        boostRepository: BoostRepository
    ): BoostManager = BoostManager(scope, boostRepository, memberManager, WorkManager.getInstance(context))
}
