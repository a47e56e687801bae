package com.aa.swipe.mvi.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.aa.swipe.mvi.vm.MviViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Binds view models to an [MviView]: while [owner] is at least started, each view model's states reach
 * [MviView.handleState] and its commands reach [MviView.handleCommand].
 */
class ViewRegistry(private val owner: LifecycleOwner, private val view: MviView) {

    private val jobs = mutableListOf<Job>()

    /** Replaces any earlier binding with one for [viewModels]; null entries are skipped. */
    fun bind(viewModels: List<MviViewModel<*>?>) {
        jobs.forEach { it.cancel() }
        jobs.clear()
        viewModels.filterNotNull().forEach { viewModel ->
            jobs += owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch { viewModel.state.collect { view.handleState(it) } }
                    launch { viewModel.commands.collect { view.handleCommand(it) } }
                }
            }
        }
    }
}
