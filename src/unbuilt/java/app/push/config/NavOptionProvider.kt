package app.push.config

import com.aa.swipe.nav.option.NavOption
import com.aa.swipe.nav.option.NavOptions

/**
 * Each method returns a fixed NavOptions value. Search maps to Default, profile to MainOption and
 * settings to ContextualOption.
 */
class NavOptionProvider {
    fun homeOption(): NavOption {
        return NavOptions.HomeOption
    }

    fun searchOption(): NavOption {
        return NavOptions.Default
    }

    fun chatOption(): NavOption {
        return NavOptions.ChatOption
    }

    fun profileOption(): NavOption {
        return NavOptions.MainOption
    }

    fun settingsOption(): NavOption {
        return NavOptions.ContextualOption
    }
}
