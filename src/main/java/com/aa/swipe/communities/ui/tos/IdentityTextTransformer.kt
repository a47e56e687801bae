/*
 * Returns each line unchanged, so it applies no rules.
 */
package com.aa.swipe.communities.ui.tos

class IdentityTextTransformer : RulesCustomizer {
    override fun customize(line: CharSequence): CharSequence = line
}
