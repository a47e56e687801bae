package com.aa.swipe.communities.repositories

import com.aa.swipe.database.settings.manager.SettingsManager
import app.dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.time.Duration

/**
 * The tag shows when no last update time is stored or the stored one is more than two days old.
 */
class NewTagRepositoryImpl(
    private val dataSource: ChannelStatusInfo,
    private val settingsManager: SettingsManager,
    private val scope: DispatcherProvider,
    private val termsRepo: TosRepository,
) : MutableChannelStatus {

    /**
     * Starts false, so collectors see no tag until update has run.
     */
    private val newTagFlow = MutableStateFlow(false)

    override val isActive: Boolean
        get() = dataSource.isVisible

    override val name: String
        get() = dataSource.title

    override val isEnabled: Boolean
        get() = dataSource.isPinned

    override val itemCount: Int
        get() = dataSource.count

    override val enabledFlow: StateFlow<Boolean>
        get() = newTagFlow

    /**
     * Hides the new tag and stores the current time as the last update time
     * when none is stored yet or when the grace period has passed since the stored one.
     */
    override fun clear() {
        // Runs asynchronously, so clear returns before the setting is written; the flow is cleared
        // first so the tag hides immediately.
        scope.computeScope.launch {
            newTagFlow.value = false
            val setting = settingsManager.getSetting(settingsNewTagLastUpdate)
            val lastUpdateTime =
                if (setting != null) {
                    // The stored value is parsed according to its setting type.
                    val value: Any =
                        when (setting.valueType) {
                            0 -> setting.value.toBoolean()
                            1 -> setting.value.toLong()
                            2 -> setting.value.toInt()
                            else -> setting.value
                        }
                    // Only type 1 yields a Long. Every other type, including an int stored as type
                    // 2, becomes -1 and counts as no stored time. Non-numeric text throws on
                    // parsing.
                    value as? Long ?: -1L
                } else {
                    -1L
                }
            if (lastUpdateTime < 0) {
                // No cached last update time
                settingsManager.setSetting(settingsNewTagLastUpdate, System.currentTimeMillis())
            } else {
                // We have a last update time so lets see how long it's been.
                if (System.currentTimeMillis() - lastUpdateTime > gracePeriod.toMillis()) {
                    // Update the last update time to this time.
                    settingsManager.setSetting(settingsNewTagLastUpdate, System.currentTimeMillis())
                }
            }
        }
    }

    override fun update() {
        scope.computeScope.launch {
            // Inactive or terms not accepted hide the tag before any setting is read.
            if (!isActive) {
                newTagFlow.value = false
                return@launch
            }
            if (!termsRepo.isTosAccepted()) {
                newTagFlow.value = false
                return@launch
            }
            val setting = settingsManager.getSetting(settingsNewTagLastUpdate)
            val lastUpdateTime =
                if (setting != null) {
                    // The stored value is parsed according to its setting type.
                    val value: Any =
                        when (setting.valueType) {
                            0 -> setting.value.toBoolean()
                            1 -> setting.value.toLong()
                            2 -> setting.value.toInt()
                            else -> setting.value
                        }
                    value as? Long ?: -1L
                } else {
                    -1L
                }
            if (lastUpdateTime < 0) {
                // We have not updated the setting yet,
                // so we show the tag.
                newTagFlow.value = true
            } else {
                // Lets check for the time.
                newTagFlow.value = System.currentTimeMillis() - lastUpdateTime > gracePeriod.toMillis()
            }
        }
    }

    companion object {
        /**
         * Shared by clear and update so both use the same window.
         */
        private val gracePeriod = Duration.ofDays(2)
        private const val settingsNewTagLastUpdate = "CommunitiesNewTagLastUpdate"
    }
}
