/*
 * Hosts composable content on an MVI view model and keeps it in step with the host lifecycle. It
 * seeds a Compose state from the view model's current state and forwards ON_START and ON_STOP to
 * optional callbacks. While the owner is at least STARTED, it collects states into that Compose
 * state and passes commands to the callback.
 */
package com.aa.swipe.mvi.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.repeatOnLifecycle
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import kotlinx.coroutines.launch

@Composable
public fun <T : MviState> MviScreen(
  viewModel: MviViewModel<T>,
  onStart: (() -> Unit)? = null,
  onStop: (() -> Unit)? = null,
  onCommand: ((MviCommand) -> Unit)? = null,
  content: @Composable (State<T>) -> Unit,
) {
  val owner = LocalLifecycleOwner.current
  
  // Always use the latest callbacks from inside the long-lived observer and collectors
  val onStartRef = rememberUpdatedState(onStart)
  val onStopRef = rememberUpdatedState(onStop)
  val commandRef = rememberUpdatedState(onCommand)
  
  // Seeded once, so the first frame has a state before collection starts; it has no key, so only
  // the collector updates it afterwards.
  val stateRef = remember {
    mutableStateOf(viewModel.stateFlow().value)
  }
  
  // Keyed on the owner, so a new owner removes the observer from the old lifecycle before
  // registering on the new one.
  DisposableEffect(owner) {
    owner.lifecycle.let {
      val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_START) {
          onStartRef.value?.invoke()
        }
        if (event == Lifecycle.Event.ON_STOP) {
          onStopRef.value?.invoke()
        }
      }
      it.addObserver(observer)
      object : DisposableEffectResult {
        override fun dispose() {
          it.removeObserver(observer)
        }
      }
    }
  }
  
  LaunchedEffect(owner, viewModel) {
    // Both collectors are cancelled when the owner drops below STARTED and relaunched on each
    // return to STARTED.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
      launch {
        viewModel.stateFlow().collect {
          stateRef.value = it
        }
      }
      launch {
        viewModel.commandFlow().collect { command ->
          commandRef.value?.invoke(command)
        }
      }
    }
  }
  
  // Content gets the holder, not the value, so reads inside content recompose on each new state.
  return content(stateRef)
}
