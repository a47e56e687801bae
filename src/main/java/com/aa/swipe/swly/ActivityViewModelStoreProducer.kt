/*
 * Yields the host activity's ViewModelStore, so ViewModels kept there are scoped to the activity.
 */
package com.aa.swipe.swly

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
