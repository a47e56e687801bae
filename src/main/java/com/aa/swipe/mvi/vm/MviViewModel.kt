package com.aa.swipe.mvi.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Logic unit of a screen: takes [MviAction]s through [dispatch], publishes its [MviState] in [state]
 * and sends one-shot [MviCommand]s through [commands].
 */
abstract class MviViewModel<S : MviState>(initialState: S) : ViewModel() {

    private val mutableState = MutableStateFlow(initialState)

    /** The current state; views observe it while started. */
    val state: StateFlow<S> = mutableState.asStateFlow()

    // Buffered, so a command sent before the view collects is delivered once it does.
    private val commandChannel = Channel<MviCommand>(Channel.UNLIMITED)

    /** One-shot commands, each delivered to one collector. */
    val commands: Flow<MviCommand> = commandChannel.receiveAsFlow()

    private var logTag: String = javaClass.simpleName

    fun stateFlow(): StateFlow<S> = state

    fun commandFlow(): Flow<MviCommand> = commands

    fun setTag(tag: String) {
        logTag = tag
    }

    fun getTag(): String = logTag

    /** Hands [action] to [handleAction] on the view model's scope. */
    fun dispatch(action: MviAction) {
        viewModelScope.launch {
            handleAction(action)
        }
    }

    open suspend fun handleAction(action: MviAction) {}

    fun setState(state: S) {
        mutableState.value = state
    }

    fun sendCommand(command: MviCommand) {
        commandChannel.trySend(command)
    }
}
