/*
 * Ties a composable to an MviViewModel. Its state is collected as Compose State that drives
 * recomposition, its commands are collected in a coroutine, and the start and stop callbacks
 * follow the LocalLifecycleOwner's lifecycle events.
 */
package com.aa.swipe.mvi.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel

/**
 * A Compose screen over an [MviViewModel]: [content] renders the view model's state, [onCommand]
 * gets each command it sends, and [onStart] / [onStop] run when the screen's lifecycle starts and stops.
 */
@Composable
fun <S : MviState> MviScreen(
    viewModel: MviViewModel<S>,
    onStart: (() -> Unit)? = null,
    onStop: (() -> Unit)? = null,
    onCommand: (MviCommand) -> Unit = {},
    content: @Composable (State<S>) -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // rememberUpdatedState lets the long-lived observer and collector call the newest lambdas
    // passed on recomposition without restarting their effects.
    val currentOnStart = rememberUpdatedState(onStart)
    val currentOnStop = rememberUpdatedState(onStop)
    val currentOnCommand = rememberUpdatedState(onCommand)
    // Keyed on the lifecycle owner: a new owner removes the old observer and adds a fresh one, and
    // leaving composition also removes it.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> currentOnStart.value?.invoke()
                Lifecycle.Event.ON_STOP -> currentOnStop.value?.invoke()
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // Collection restarts only when the view model instance changes and stops when the screen
    // leaves composition.
    LaunchedEffect(viewModel) {
        viewModel.commands.collect { currentOnCommand.value(it) }
    }
    content(viewModel.state.collectAsState())
}
