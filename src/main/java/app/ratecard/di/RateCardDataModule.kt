/*
 * Factories that build the rate-card loader and the area-id repository from an Android context and
 * the storage collaborators. Each call builds a new instance, and the module keeps no state.
 */
package app.ratecard.di

import android.content.Context
import app.dispatchers.DispatcherProvider
import com.aa.swipe.database.settings.manager.SettingsManager
import com.aa.swipe.ratecard.database.dao.RateCardAreaIdDao
import com.aa.swipe.ratecard.domain.RateCardLoader
import com.aa.swipe.ratecard.repositories.RateCardAreaIdRepository
import androidx.work.WorkManager

class RateCardDataModule {
    /**
     * The loader receives the WorkManager of this context, not the context itself.
     */
    fun createRateCardLoader(context: Context) =
        RateCardLoader(WorkManager.getInstance(context))

    /**
     * Passes its four arguments positionally and unchanged to the repository constructor.
     */
    fun createRateCardAreaIdRepository(
        context: Context,
        scope: DispatcherProvider,
        settingsManager: SettingsManager,
        dao: RateCardAreaIdDao,
    ) = RateCardAreaIdRepository(
        context,
        scope,
        settingsManager,
        dao,
    )
}
