package com.aa.swipe.mvi.view

import android.os.Bundle
import android.view.View
import com.aa.swipe.mvi.vm.MviViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet powered by the view models of [getViewModels]: once its view is created it receives their
 * states and commands (see [ViewRegistry]) while started, as [MviFragment] does.
 */
abstract class MviBottomSheetFragment : BottomSheetDialogFragment(), MviView {

    private val viewRegistry by lazy {
        ViewRegistry(this, this)
    }

    open fun getViewModels(): List<MviViewModel<*>?> = emptyList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewRegistry.bind(getViewModels())
    }
}
