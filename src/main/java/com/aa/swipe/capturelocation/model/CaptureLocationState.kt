/*
 * Sealed screen states for the location-capture step. Each variant makes at most one of the three
 * panels VISIBLE: simple, rationale or settings. Loading and CapturedLocation hide all three and
 * keep the default MALE gender, which the class stores privately.
 */
package com.aa.swipe.capturelocation.model

import android.view.View
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.network.domains.profile.model.Gender

sealed class CaptureLocationState(
    val simpleVisibility: Int,
    val rationaleVisibility: Int,
    val settingsVisibility: Int,
    private val gender: Gender = Gender.MALE,
) : MviState() {
    object Loading : CaptureLocationState(View.GONE, View.GONE, View.GONE)
    object CapturedLocation : CaptureLocationState(View.GONE, View.GONE, View.GONE)
    class Simple(gender: Gender) : CaptureLocationState(View.VISIBLE, View.GONE, View.GONE, gender)
    class Rationale(gender: Gender) : CaptureLocationState(View.GONE, View.VISIBLE, View.GONE, gender)
    class Settings(gender: Gender) : CaptureLocationState(View.GONE, View.GONE, View.VISIBLE, gender)
}
