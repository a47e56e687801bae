/*
 * Holds the occupation the user last entered and turns screen actions into states: each edit is
 * stored and echoed back, Continue registers a non-empty occupation before emitting Continue, and
 * Skip emits Skip without registering anything.
 */
package com.aa.swipe.captureoccupation.vm

import com.aa.swipe.captureoccupation.model.CaptureOccupationAction
import com.aa.swipe.captureoccupation.model.CaptureOccupationState
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.registeruser.usecase.ConsentUseCase

class CaptureOccupationViewModel(
    private val registerOccupationUseCase: ConsentUseCase
): MviViewModel<CaptureOccupationState>(initialState = CaptureOccupationState.Loaded) {

    private var occupation: String? = null

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is CaptureOccupationAction.UpdateOccupation -> {
                occupation = action.occupation
                setState(CaptureOccupationState.OccupationUpdated(action.occupation))
            }
            is CaptureOccupationAction.ContinueTapped -> {
                // Continue before any UpdateOccupation, or after one that set an empty string,
                // returns early with no registration and no new state.
                if (occupation.isNullOrEmpty()) return
                registerOccupationUseCase.register(occupation)
                setState(CaptureOccupationState.Continue(occupation))
            }
            is CaptureOccupationAction.SkipTapped -> {
                setState(CaptureOccupationState.Skip)
            }
        }
    }
}
