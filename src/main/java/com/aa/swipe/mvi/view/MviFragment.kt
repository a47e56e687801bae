package com.aa.swipe.mvi.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.aa.swipe.core.ScreenNamed
import com.aa.swipe.mvi.vm.MviViewModel

/**
 * A [Fragment] powered by the view models of [getViewModels]: once its view is created it receives their
 * states and commands (see [ViewRegistry]) while started.
 */
abstract class MviFragment : Fragment(), MviView, ScreenNamed {

    private val viewRegistry by lazy {
        ViewRegistry(this, this)
    }

    open fun getViewModels(): List<MviViewModel<*>?> = emptyList()

    open fun getLogTag(): String = javaClass.simpleName

    /** Shows or hides the host's bottom nav bar (e.g. while a full-screen step is shown). */
    fun setNavVisible(visible: Boolean) {
        (activity as? navhost.NavBarHost<*>)?.bottomNavBar?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override val screenName: String
        get() = getLogTag()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewRegistry.bind(getViewModels())
    }
}
