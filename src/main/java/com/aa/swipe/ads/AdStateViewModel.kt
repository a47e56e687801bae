/*
 * Holds the text shown on an ad card (title, subtitle and call to action) as a single state flow.
 * The flow is seeded from the constructor and replaced whole by updateAdContent. `state` and
 * `adState` expose the same underlying flow: the first is writable and the second read-only, so
 * collectors of either see every update.
 */
package com.aa.swipe.ads

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AdStateViewModel(
    title: String?,
    subtitle: String?,
    callToAction: String?
) : ViewModel() {

    private val mState =
        MutableStateFlow(AdState(title, subtitle, callToAction))

    val state: MutableStateFlow<AdState>
        get() = mState

    val adState: StateFlow<AdState> = mState.asStateFlow()

    /**
     * Updates the ad content of the view model.
     * Null or empty values are emitted as null.
     */
    fun updateAdContent(title: String?, subtitle: String?, callToAction: String?) {
        // The emit runs on viewModelScope, so nothing is emitted once the view model is cleared.
        // Callers cannot rely on the new state being visible when this method returns.
        viewModelScope.launch {
            // An empty string becomes null, so observers treat "" and null the same way.
            // Whitespace-only text is kept, and constructor values reach the flow without this
            // step.
            val newTitle = title?.takeIf { it.isNotEmpty() }
            val newSubtitle = subtitle?.takeIf { it.isNotEmpty() }
            val newCallToAction = callToAction?.takeIf { it.isNotEmpty() }

            state.emit(
                AdState(
                    title = newTitle,
                    subtitle = newSubtitle,
                    callToAction = newCallToAction
                )
            )
        }
    }
}
