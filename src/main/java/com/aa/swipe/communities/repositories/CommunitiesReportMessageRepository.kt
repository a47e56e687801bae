/*
 * Fetches and caches the categories a message can be reported under, sends message reports, and
 * decides whether the report intro may be shown. Every public call first checks the enabled flag
 * of the injected channel status and returns an empty or negative result when it is off. The
 * category list is filled by a background job and read under a mutex. The intro flag lives in the
 * companion object, so all instances share it: it is set by the per-channel check, cleared by
 * clearReports, and read by canReport.
 */
package com.aa.swipe.communities.repositories

import com.aa.swipe.communities.network.dto.ReportMessagePayloadDto
import com.app.swipe.communities.network.service.CommunitiesService
import com.aa.swipe.database.settings.manager.SettingsManager
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.network.id.UserIdProvider
import app.dispatchers.DispatcherProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.community2.MessageCategory

class CommunitiesReportMessageRepository(
    private val service: CommunitiesService,
    private val communitiesConfigRepository: MutableChannelStatus,
    private val scope: DispatcherProvider,
    private val communitiesUserRepository: SessionRepository,
    private val settingsManager: SettingsManager,
    private val userIdProvider: UserIdProvider,
    private val appConfiguration: AppConfiguration,
) : MessageReportRepository {
    /**
     * Empty means either not loaded yet or the last fetch failed or returned nothing; it is
     * written only inside the mutex.
     */
    private var cachedData: List<MessageCategory> = emptyList()
    private val mutex = Mutex()

    override suspend fun clearReports() {
        if (!communitiesConfigRepository.isEnabled) return
        showMessageReportIntro = false
    }

    override suspend fun getReportedMessages(): List<MessageCategory> {
        if (!communitiesConfigRepository.isEnabled) return emptyList()
        // A new sync job is started and awaited on every call while the cache is empty, so a
        // failed fetch is retried on the next call.
        if (cachedData.isEmpty()) getSyncJob().join()
        return mutex.withLock {
            cachedData
        }
    }

    override suspend fun deleteMessagesForChannel(channelId: String) =
        withContext(scope.ioContext()) {
            if (!communitiesConfigRepository.isEnabled) return@withContext
            val user = communitiesUserRepository.session
            // A user banned in this channel never gets the intro, whatever the stored count is.
            if (user?.bannedInChannel?.get(channelId) == true) {
                showMessageReportIntro = false
                return@withContext
            }

            // The count is stored per user by putting the user id into the key template.
            val settingName = messageReportShownCount.format(userIdProvider.getUserId())
            val currentShownCount =
                settingsManager.getSetting(settingName).let {
                    // Type 2 marks an integer setting
                    if (it?.valueType == 2) {
                        it.value.toInt()
                    } else {
                        0
                    }
                }

            // Example with a limit of 3: a stored count of 2 is written as 3 and the flag is set;
            // on the next call 3 is not below 3, so nothing is written and the flag keeps its
            // previous value.
            if (currentShownCount < appConfiguration.reportShownLimit.value.toInt()) {
                // withContext waits for this child, so the write finishes before the method
                // returns.
                launch {
                    settingsManager.setSetting(
                        key = settingName,
                        value = currentShownCount + 1,
                    )
                }
                showMessageReportIntro = true
            }
        }

    override fun getSyncJob(): Job {
        return scope.io.launch(SupervisorJob()) {
            if (!communitiesConfigRepository.isEnabled) return@launch
            // Any exception from the fetch is caught here, leaving the cache as it was.
            runCatching {
                service
                    .fetchReportConcernKeys()
                    .apply {
                        if (isSuccessful) {
                            mutex.withLock {
                                cachedData =
                                    data?.map { element ->
                                        MessageCategory(name = element, id = element)
                                    } ?: emptyList()
                            }
                        }
                    }
            }
        }
    }

    override suspend fun reportMessage(
        messageId: Long,
        channelUrl: String,
        offendingUserId: String,
        reportingUserId: String,
        reportMessage: MessageCategory,
    ) = withContext(scope.ioContext()) {
        if (!communitiesConfigRepository.isEnabled) return@withContext false
        service.reportMessage(
            ReportMessagePayloadDto(
                category = reportMessage.id,
                channelUrl = channelUrl,
                messageId = messageId,
                offendingUserId = offendingUserId,
            ),
        ).isSuccessful
    }

    override suspend fun canReport(): Boolean = communitiesConfigRepository.isEnabled && showMessageReportIntro

    companion object {
        private const val messageReportShownCount =
            "%s_CommunitiesReportMessageRepository::messageReportShownCount"
        private var showMessageReportIntro = false
    }
}
