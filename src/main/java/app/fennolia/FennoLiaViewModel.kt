/*
 * Backs a screen of popular likes by turning a received list into a Loaded state, recording a
 * screen view and saving today's midnight as the last viewed day. The state flow starts as Loading
 * and keeps its latest value. One-shot tap and dismiss commands go out on a shared flow instead.
 * Tap and dismiss each first dispatch an analytics event tagged with TAG, then emit their command
 * through emitAsync in viewModelScope.
 */
package app.fennolia

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.model.User
import com.aa.swipe.network.domains.interactions.model.PopularUsers
import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.analytics.util.AnalyticsTracker
import com.aa.swipe.analytics.util.ClickDebouncer
import com.aa.swipe.analytics.util.UserPreferenceStore
import com.aa.swipe.analytics.util.emitAsync
import events.AnalyticsEventBuilder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import tracking.AnalyticsEventType
import fennolia.FennoLiaCommand
import fennolia.FennoLiaState
import java.util.Calendar
import java.util.Date

class FennoLiaViewModel(
  private val prefs: UserPreferenceStore,
  private val eventTrackingManager: AnalyticsEventDispatcher,
  private val userIdProvider: UserIdProvider,
) : ViewModel() {
  /**
   * With no replay, a command emitted while no collector is subscribed is lost rather than
   * delivered later.
   */
  private val _command = MutableSharedFlow<FennoLiaCommand>()

  val command = _command.asSharedFlow()
  private val _state = MutableStateFlow<FennoLiaState>(FennoLiaState.Loading())
  val state = _state.asStateFlow()
  /**
   * Attached as event data to every event sent through trackEvent.
   */
  private val analyticsMap =
    mapOf(
      "screenId" to TAG
    )

  private fun trackEvent(eventType: AnalyticsEventType) {
    eventTrackingManager.dispatchEvent(
      AnalyticsEventBuilder()
        .setEventType(eventType.name)
        .setEventData(analyticsMap)
        .build(),
    )
  }

  fun onFennoLiaReceived(fennoLia: PopularUsers) {
    // The likes are fetched since the last viewed day, so all of them count as new.
    emitState(fennoLia.size, fennoLia)
    AnalyticsTracker.trackScreenView(
      userIdProvider.userId,
      TAG,
    )
    // Stores midnight of the current day from getStartOfToday, not the moment of viewing.
    saveLastViewedDate()
  }

  fun onDismiss() {
    // Ignore repeated dismiss taps
    if (!ClickDebouncer.isClickAllowed(TAG)) return
    trackEvent(AnalyticsEventType.POPULAR_LIKES_DISMISSED)
    _command.emitAsync(
      viewModelScope,
      FennoLiaCommand.DismissCommand,
    )
  }

  fun saveLastViewedDate() {
    prefs.fennoLiaTimestamp = getStartOfToday()
  }

  fun onTapped() {
    trackEvent(AnalyticsEventType.POPULAR_LIKES_TAPPED)
    _command.emitAsync(
      viewModelScope,
      FennoLiaCommand.TapCommand,
    )
  }

  /**
   * For a call at 15:42:07.123 local time, the fields are cleared to 00:00:00.000 of that date in
   * the default time zone, and the epoch millis of that midnight are returned.
   */
  fun getStartOfToday(): Long =
    Calendar.getInstance().apply {
      timeInMillis = Date().time
      set(Calendar.HOUR_OF_DAY, 0)
      set(Calendar.MINUTE, 0)
      set(Calendar.SECOND, 0)
      set(Calendar.MILLISECOND, 0)
    }.timeInMillis

  fun emitState(
    countSinceLastViewedDate: Int,
    topLikes: List<User>,
  ) {
    _state.emitAsync(
      viewModelScope,
      FennoLiaState.Loaded(
        countSinceLastViewedDate = countSinceLastViewedDate,
        topLikes = topLikes,
      ),
    )
  }

  companion object {
    const val TAG = "FennoLiaFragment"
  }
}
