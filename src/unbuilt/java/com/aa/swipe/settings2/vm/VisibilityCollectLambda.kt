/*
 * Collects a ProfileVisibility flow for a SettingsViewModel. Each emitted value has its name
 * logged and is written into the holder that getUserVisibility() returns. The call suspends until
 * the flow completes or the coroutine is cancelled.
 */
package com.aa.swipe.settings2.vm

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import visibility.ProfileVisibility
import logging.Logger

suspend fun SettingsViewModel.collectVisibility(visibility: Flow<ProfileVisibility>) = visibility.collect(
    VisibilityCollector(this)
)


/**
 * Keeps the view model so that each emission can update it directly.
 */
internal class VisibilityCollector(private val settingsViewModel: SettingsViewModel): FlowCollector<ProfileVisibility> {

    override suspend fun emit(value: ProfileVisibility) {
        // Stop handling values once the collecting coroutine is cancelled.
        coroutineContext.ensureActive()
        Logger.info("VISIBILITY", value.name)

        settingsViewModel.getUserVisibility().value = value
    }

}
