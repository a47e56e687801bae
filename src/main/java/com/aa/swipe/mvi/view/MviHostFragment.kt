package com.aa.swipe.mvi.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.aa.swipe.mvi.vm.MviViewModel

/**
 * A fragment based on [DialogFragment] that binds its [viewModels] to itself once its view is created.
 */
public abstract class MviHostFragment : DialogFragment(), MviView {
  
  abstract val viewModels: List<MviViewModel<*>>
  
  /**
   * Registry that binds the [viewModels] to this view.
   */
  private val viewRegistry by lazy {
    ViewRegistry(this, this)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Binding follows super.onViewCreated and repeats whenever the view is recreated, always
    // through the same lazily built registry.
    super.onViewCreated(view, savedInstanceState)
    viewModels.let {
      viewRegistry.bind(it)
    }
  }
}
