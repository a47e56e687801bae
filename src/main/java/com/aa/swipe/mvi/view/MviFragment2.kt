package com.aa.swipe.mvi.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.aa.swipe.mvi.vm.MviViewModel

/**
 * A [Fragment] that binds its [viewModels] to itself once its view is created.
 */
public abstract class MviFragment2 : Fragment(), MviView {
  
  abstract val viewModels: List<MviViewModel<*>>
  
  /**
   * Registry that binds the [viewModels] to this view.
   */
  private val viewRegistry by lazy {
    ViewRegistry(this, this)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Binds after super.onViewCreated and repeats on every view recreation, reusing the single
    // lazily created registry.
    super.onViewCreated(view, savedInstanceState)
    viewModels.let {
      viewRegistry.bind(it)
    }
  }
}
