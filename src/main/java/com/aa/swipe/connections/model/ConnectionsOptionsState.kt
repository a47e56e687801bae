package com.aa.swipe.connections.model

import com.aa.swipe.mvi.vm.MviState

/** ConnectionsOptionsViewModel keeps no screen state: its results are commands (ConnectionsOptionsCommand). */
class ConnectionsOptionsState : MviState()
