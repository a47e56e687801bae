/*
 * Builds the LocationUpdateUseCase from its collaborators.
 */
package profile.di

import javax.inject.Provider
import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.aa.swipe.location.LocationClient
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import com.aa.swipe.network.domains.profile.usecase.LocationUpdateUseCase
import com.aa.swipe.session.manager.SessionManager
import app.dispatchers.DispatcherProvider

object ProfileUseCaseModule {

    fun provideProfileUseCase(
        locationClient: Provider<LocationClient>,
        scopeManager: DispatcherProvider,
        profileRepo: Provider<ProfileRepository>,
        sessionManager: Provider<SessionManager>,
        userSettingsManager: Provider<UserSettingsManager>,
    ): LocationUpdateUseCase {
        // Everything except the dispatcher provider is passed as a Provider, so the use case
        // resolves those objects when it needs them rather than when this factory runs. Arguments
        // are positional, so their order must match the constructor.
        return LocationUpdateUseCase(
            locationClient,
            scopeManager,
            profileRepo,
            sessionManager,
            userSettingsManager
        )
    }
}
