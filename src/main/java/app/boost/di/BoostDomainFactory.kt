/*
 * Builds the boost controller, notifier and starter by passing each method's arguments straight to
 * the matching constructor. Nothing is cached, so every call returns a new instance.
 */
package app.boost.di

import android.content.Context
import com.aa.swipe.boost.domain.BoostController
import com.aa.swipe.boost.domain.BoostNotifier
import com.aa.swipe.boost.domain.BoostStarter
import com.aa.swipe.boost.domain.SetupPeriodicCheckBoostWorkerUseCase
import com.aa.swipe.boost.repo.BoostRepository
import com.aa.swipe.main.MemberManager
import app.dispatchers.DispatcherProvider

class BoostDomainFactory {
    /**
     * The controller and the starter each take a BoostRepository, and the caller decides whether
     * they share one instance.
     */
    fun createBoostController(
        scope: DispatcherProvider,
        memberManager: MemberManager,
        boostRepository: BoostRepository
    ): BoostController = BoostController(scope, memberManager, boostRepository)

    /**
     * Only the notifier needs an Android Context; the other two are built from the dispatcher
     * provider and domain objects.
     */
    fun createBoostNotifier(
        context: Context,
        scope: DispatcherProvider,
        memberManager: MemberManager
    ): BoostNotifier = BoostNotifier(context, scope, memberManager)

    fun createBoostStarter(
        scope: DispatcherProvider,
        setupBoost: SetupPeriodicCheckBoostWorkerUseCase,
        boostRepository: BoostRepository
    ): BoostStarter = BoostStarter(scope, setupBoost, boostRepository)
}
