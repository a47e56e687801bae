/*
 * Recolors the count TextView that ReactionTabConfigurator stores in each tab's tag. Selected and
 * reselected tabs get the emphasis color, and unselected tabs get the low-emphasis color. Both
 * colors are resolved from the theme on first use and then cached.
 */
package reactions

import android.content.Context
import android.widget.TextView
import com.aa.swipe.R
import com.aa.swipe.analytics.util.ThemeResolver
import com.google.android.material.tabs.TabLayout

class TabColorListener(context: Context) : TabLayout.OnTabSelectedListener {
    val selectedColor by lazy {
        resolveSelectedColor(context)
    }

    val unselectedColor by lazy {
        resolveUnselectedColor(context)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A tab whose tag is missing or is not a TextView is left unchanged, because the as? cast
        // yields null.
        tab?.tag.let { it as? TextView }?.setTextColor(selectedColor)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.tag.let { it as? TextView }?.setTextColor(unselectedColor)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        tab?.tag.let { it as? TextView }?.setTextColor(selectedColor)
    }

    companion object {
        private fun resolveSelectedColor(context: Context): Int {
            // The resource id that ThemeResolver returns for the attribute and the color is read
            // through getColor on the given context.
            return context.getColor(
                ThemeResolver.resolveResourceId(
                    context,
                    R.attr.textColorEmphasis,
                    R.color.TextColorEmphasis,
                )
            )
        }

        private fun resolveUnselectedColor(context: Context): Int {
            return context.getColor(
                ThemeResolver.resolveResourceId(
                    context,
                    R.attr.textColorEmphasisLow,
                    R.color.TextColorEmphasisLow,
                )
            )
        }
    }
}
