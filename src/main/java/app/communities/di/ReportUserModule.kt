/*
 * Binds MentionSuggestionProvider to MentionUserRepository, built from the injected
 * DispatcherProvider, UIKitFacade and ReportUserRepository; the method is unscoped, so each
 * injection gets a new instance.
 */
package app.communities.di

import app.dispatchers.DispatcherProvider
import com.aa.swipe.communities.repositories.MentionSuggestionProvider
import com.aa.swipe.communities.repositories.MentionUserRepository
import com.aa.swipe.communities.repositories.ReportUserRepository
import dagger.Module
import dagger.Provides
import uikit.facade.UIKitFacade

@Module
class ReportUserModule {
    @Provides
    fun provideReportUserRepository(
        scope: DispatcherProvider,
        sendBirdAdapter: UIKitFacade,
        reportUserRepo: ReportUserRepository,
    ): MentionSuggestionProvider {
        return MentionUserRepository(
            scope,
            sendBirdAdapter,
            reportUserRepo,
        )
    }
}
