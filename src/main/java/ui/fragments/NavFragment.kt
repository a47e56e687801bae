package ui.fragments

import com.aa.swipe.core.BaseScreen
import com.aa.swipe.nav.option.NavOption
import navigation.NavInstance
import navigation.toNavOptions

/**
 * Fragment that hands its [NavOption] to the [NavInstance] when it is detached.
 */
abstract class NavFragment : BaseScreen() {
    lateinit var navInstance: NavInstance

    /**
     * Supplies the [NavOption] that is handed to [navInstance] on detach.
     */
    abstract fun createNavOption(): NavOption

    /**
     * navInstance must be set before detach, or this throws UninitializedPropertyAccessException.
     * The option is created again on each detach.
     */
    override fun onDetach() {
        super.onDetach()
        navInstance.setNavOptions(
            createNavOption().toNavOptions(),
        )
    }
}
