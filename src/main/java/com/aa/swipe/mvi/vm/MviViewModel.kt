package com.aa.swipe.mvi.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch

/**
 * Logic unit of a screen: takes [MviAction]s through [dispatch], publishes its [MviState] in [state]
 * and sends one-shot [MviCommand]s through [commands].
 */
abstract class MviViewModel<S : MviState>(initialState: S) : ViewModel() {

    private val mutableState = MutableStateFlow(initialState)

    /** The current state; views observe it while started. */
    val state: StateFlow<S> = mutableState.asStateFlow()

    // Each view collecting gets every command (a screen and the sheets sharing its view model each act on their own);
    // commands sent while none collects wait and go to the next one that does.
    private val commandBroadcast = MutableSharedFlow<MviCommand>(extraBufferCapacity = Int.MAX_VALUE)
    private val pendingCommands = ArrayDeque<MviCommand>()

    /** One-shot commands, delivered to every collector. */
    val commands: Flow<MviCommand> = commandBroadcast.onSubscription {
        while (true) emit(synchronized(pendingCommands) { pendingCommands.removeFirstOrNull() } ?: break)
    }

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
        synchronized(pendingCommands) {
            if (commandBroadcast.subscriptionCount.value == 0) {
                pendingCommands.addLast(command)
                return
            }
        }
        commandBroadcast.tryEmit(command)
    }
}
