package com.aa.swipe.mvi.view

import android.os.Bundle
import com.aa.swipe.mvi.vm.MviViewModel

/**
 * An activity powered by the view models of [onRegisterViewModels]: it receives their states and commands
 * (see [ViewRegistry]) while started. Its component comes from the application (see [BaseMviActivity]).
 */
abstract class MviActivity : BaseMviActivity(), MviView {

    private val viewRegistry by lazy {
        ViewRegistry(this, this)
    }

    open fun onRegisterViewModels(): List<MviViewModel<*>> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewRegistry.bind(onRegisterViewModels())
    }
}
