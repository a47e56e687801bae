package navigation

import com.aa.swipe.core.configuration.ConfigManager
import com.aa.swipe.nav.option.NavOption
import com.aa.swipe.nav.option.NavOption2
import com.aa.swipe.nav.option.NavOptionRegistry

/**
 * The nav tabs' shared record (one per app, from NavOptionsFactory): a tab's fragment hands its nav item over when it
 * is detached (NavFragment), so the item of the tab last left is known.
 */
class NavInstance(private val navResolver: NavOptionRegistry) {
    /** Null until a tab was left, or when no registered item has that option. */
    var navOptions: NavOption2? = null
        private set

    fun setNavOptions(navOptions: NavOption2?) {
        this.navOptions = navOptions?.let { navResolver.findNavItem(it.id) }
    }
}

/** The brand's registered nav item of this option (ConfigManager's nav registry); null when it has none. */
fun NavOption.toNavOptions(): NavOption2? = ConfigManager.getInstance().config.getNavResolver().findNavItemByMenuId(this)
