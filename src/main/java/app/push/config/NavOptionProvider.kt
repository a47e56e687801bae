/*
 * Maps each destination area to a fixed NavOption constant; each method takes no input and returns
 * the same constant on every call.
 */
package app.push.config

import com.aa.swipe.nav.option.NavOption

class NavOptionProvider {
    fun homeOption(): NavOption {
        return NavOption.HomeOption
    }

    fun searchOption(): NavOption {
        return NavOption.Default
    }

    fun chatOption(): NavOption {
        return NavOption.ChatOption
    }

    fun profileOption(): NavOption {
        return NavOption.MainOption
    }

    fun settingsOption(): NavOption {
        return NavOption.ContextualOption
    }
}
