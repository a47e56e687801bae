package app.community2

import com.aa.swipe.R

/**
 * The reaction library's emoji categories that have their own tab icon. [key] is a category's name in lower case;
 * the custom category's icon comes from the theme, so it has none here.
 */
enum class ReactionType(val key: String, val iconRes: Int) {
    SMILES("smiles", R.drawable.ic_smiles_emoji),
    CUSTOM("custom", 0)
}
