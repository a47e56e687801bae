package com.aa.swipe.communities.ui.tos

/**
 * Applied to each rule's text before it is shown.
 */
interface RulesCustomizer {
    /**
     * Specific rule may have custom text
     */
    fun customize(line: CharSequence): CharSequence
}
