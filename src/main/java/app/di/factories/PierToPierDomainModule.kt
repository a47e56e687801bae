package app.di.factories

import datasource.AuthStateSource
import datasource.ConfigSource
import datasource.CountSource
import android.app.Application
import app.scope.DispatcherProvider
import com.aa.swipe.piertopier.repos.piertopier.PierToPierRepository2
import com.elvodex.piertopier.domain.PierToPier
import com.elvodex.piertopier.domain.PierToPierManager

class PierToPierDomainModule {

    fun createPierToPierDomain(
        application: Application,
        scopeFactory: DispatcherProvider,
        configRepo: AuthStateSource,
        pierToPierRepository: PierToPierRepository2,
        profileRepo: CountSource,
        consentsRepo: ConfigSource
    ): PierToPier {
        // Arguments bind by type rather than by similar names. The AuthStateSource goes to
        // configRepo, the ConfigSource to consentsRepo and the CountSource to profileRepo.
        // The repository becomes pierToPierRepository.
        return PierToPierManager(
            application = application,
            scopeManager = scopeFactory,
            pierToPierRepository = pierToPierRepository,
            configRepo = configRepo,
            consentsRepo = consentsRepo,
            profileRepo = profileRepo
        )
    }
}
