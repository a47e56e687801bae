package com.aa.swipe.ratecard.repositories

import android.content.Context
import app.dispatchers.DispatcherProvider
import app.premium.ratecard.SourceEvent
import app.premium.ratecard.SourceOrigin
import com.aa.swipe.database.settings.manager.SettingsManager
import com.aa.swipe.ratecard.database.dao.RateCardAreaIdDao
import kotlinx.coroutines.withContext

/** Looks up the area id stored for a rate card's source event and origin; null when none is stored. */
class RateCardAreaIdRepository(
    private val context: Context,
    private val scope: DispatcherProvider,
    private val settingsManager: SettingsManager,
    private val dao: RateCardAreaIdDao,
) {
    suspend fun getAreaId(event: SourceEvent, origin: SourceOrigin): Int? =
        withContext(scope.ioContext()) { dao.findAreaIds(event.value, origin.value) }
}
