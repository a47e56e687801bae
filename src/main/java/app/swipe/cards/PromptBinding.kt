/*
 * Common view-binding contract for prompt cards, generic over the view model type.
 */
package app.swipe.cards

import android.view.View
import androidx.lifecycle.LifecycleOwner

interface PromptBinding<T> {
    fun setViewModel(viewModel: T?, lifecycleOwner: LifecycleOwner? = null)

    fun getRoot(): View
    fun reset()
}
