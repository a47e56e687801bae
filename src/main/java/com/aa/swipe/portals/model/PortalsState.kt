/*
 * Portals screen states; Loading is a class, so each instance is distinct.
 */
package com.aa.swipe.portals.model

import com.aa.swipe.mvi.vm.MviState

sealed class PortalsState : MviState() {
    object Initial : PortalsState()
    class Loading : PortalsState()
}
