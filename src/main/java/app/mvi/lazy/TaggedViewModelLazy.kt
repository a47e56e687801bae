/*
 * Wraps another Lazy, so every read of value sets the tag on the view model again before returning
 * it; isInitialized is delegated.
 */
package app.mvi.lazy

import com.aa.swipe.mvi.vm.MviViewModel

class TaggedViewModelLazy<VM : MviViewModel<*>>(private val tag: String, private val lazy: Lazy<VM>) : Lazy<VM> {
    override val value: VM get () {
        val vm = lazy.value
        vm.setTag(tag)
        return vm
    }

    override fun isInitialized(): Boolean {
        return lazy.isInitialized()
    }

}
