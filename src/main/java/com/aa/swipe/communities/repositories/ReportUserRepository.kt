/*
 * Handles community moderation: it fetches localized report reasons, sends block and report
 * requests to the community service, and keeps an in-memory set of excluded user ids. The set is
 * rebuilt by paging through a Sendbird user query. blockUser and reportUser both rebuild that set
 * after their request and then emit the affected id on a shared flow, which callers observe
 * through getUserBlockedReportedFlow. isUserExcluded reads the set synchronously, so it reflects
 * only the last completed rebuild.
 */
package com.aa.swipe.communities.repositories

import app.chat.callback.UsersCallback
import app.dispatchers.DispatcherProvider
import com.aa.swipe.communities.network.dto.CommunitiesBlockUserRequestDto
import com.aa.swipe.communities.network.dto.CommunitiesReportUserRequestDto
import com.aa.swipe.model.Concern
import com.aa.swipe.model.Report
import com.aa.swipe.user.injection.ReportDataSource
import com.aa.swipe.user.injection.ReportReason
import com.app.swipe.communities.network.service.CommunitiesService
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.user.User
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import uikit.facade.UIKitFacade
import java.util.Locale

class ReportUserRepository(
    private val service: CommunitiesService,
    private val sendBirdAdapter: UIKitFacade,
    private val scope: DispatcherProvider,
    private val inAppNotificationRepo: NotificationRepository
) : ReportDataSource {
  /**
   * Cleared at the start of each reload, so isUserExcluded answers false for every id until the
   * new pages arrive.
   */
  private val blockedUsersList = mutableSetOf<String>()

  /**
   * With no replay or buffer, emit suspends until current collectors take the id, and ids emitted
   * while nothing collects are lost.
   */
  private val userBlockedReportedFlow: MutableSharedFlow<String> = MutableSharedFlow()

  override suspend fun getReasons(isTikTokConnected: Boolean, isInEuropeanUnion: Boolean): List<ReportReason> {
    return withContext(scope.ioContext()) {
      val resp = service.fetchReportConcernTypes()
      // A failed response yields an empty reason list instead of throwing.
      if (!resp.isSuccessful) {
        return@withContext emptyList()
      }
      val reasons = resp.data.orEmpty().fold(mutableListOf<ReportReason>()) { acc, dto ->
        val language = Locale.getDefault().language.lowercase()
        val isSpanish = language == languageCodeES
        // The Spanish name is used only when the default locale language is "es" and that name is
        // not blank. For example, es-MX with a blank spanishName falls back to name.
        val name = if (isSpanish && !dto.spanishName.isNullOrBlank()) {
          dto.spanishName
        } else {
          dto.name
        }
        acc.add(
          ReportReason(
            0,
            0,
            dto.id.toString(),
            dto.isActive,
            dto.code,
            name ?: ""
          )
        )
        acc
      }
      return@withContext reasons
    }
  }

  suspend fun blockUser(userId: String) {
    withContext(scope.ioContext()) {
      inAppNotificationRepo.refresh()
      val request = CommunitiesBlockUserRequestDto(userId)
      service.blockUser(request)
      // The set is reloaded before emitting, so observers reacting to the id already see it
      // excluded.
      loadBlockedUsers()
      userBlockedReportedFlow.emit(userId)
    }
  }

  suspend fun loadBlockedUsers() = withContext(scope.ioContext()) {
    blockedUsersList.clear()
    val query = sendBirdAdapter.createChannelListQuery(blockUserLimit)
    // With no first page the set stays empty.
    if (!query.hasNext()) return@withContext
    var blockedUsers = suspendCancellableCoroutine<List<User>> { continuation ->
      query.next(BlockedUsersCallback(continuation))
    }
    // Paging ends on an empty page or when hasNext is false. With a limit of 100, 230 users arrive
    // as pages of 100, 100 and 30.
    while (blockedUsers.isNotEmpty()) {
      blockedUsers.forEach { user ->
        if (!blockedUsersList.contains(user.userId)) {
          blockedUsersList.add(user.userId)
        }
      }

      // Lets cancellation stop the loop between pages.
      ensureActive()

      if (!query.hasNext()) {
        break
      }

      blockedUsers = suspendCancellableCoroutine<List<User>> { continuation ->
        query.next(BlockedUsersCallback(continuation))
      }
    }
  }

  suspend fun reportUser(report: Report) {
    return withContext(scope.ioContext()) {
      val userId = report.userId
      val request = CommunitiesReportUserRequestDto(
        userId = userId!!,
        reportType = report.concern?.reportType ?: 2048,
        detail = report.concern?.detail ?: ""
      )
      service.reportUser(request)
      loadBlockedUsers()
      userBlockedReportedFlow.emit(userId)
    }
  }

  override fun isUserExcluded(userId: String): Boolean {
    return blockedUsersList.contains(userId)
  }

  // Falls back to report type 2048 when the reason has no numeric code
  override fun buildConcern(reason: ReportReason?, details: String?): Concern {
    // A reasonCode such as "abc" fails toIntOrNull and becomes 2048.
    return Concern(reason?.reasonCode?.toIntOrNull() ?: 2048, details ?: "")
  }

  fun getUserBlockedReportedFlow(): Flow<String> {
    return userBlockedReportedFlow
  }

  private class BlockedUsersCallback(val continuation: CancellableContinuation<List<User>>) :
      UsersCallback {
    override fun onResult(list: List<User>?, e: SendbirdException?) {
      if (e != null || list == null) {
        // An error or a null list resumes with an empty list, which ends the paging loop in
        // loadBlockedUsers instead of throwing.
        continuation.resume(listOf(), IgnoreThrowable)
      } else {
        continuation.resume(list, IgnoreThrowable)
      }
    }
  }

  private object IgnoreThrowable : (Throwable) -> Unit {
    override fun invoke(cause: Throwable) {
      // Ignored
    }
  }

  companion object {
    private const val languageCodeES = "es"
    private const val blockUserLimit = 100
  }
}
