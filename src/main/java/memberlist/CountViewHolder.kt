/*
 * Binds a count header row. It looks up two TextViews on first use, writes a count with a singular
 * or plural label, and shows or hides an upgrade prompt.
 */
package memberlist

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R

class CountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val pluralRes = R.string.who_given_you_a_swly
    private val singularRes = R.string.a_swly
    private val swlyCountText: TextView by lazy { findCountText(itemView) }
    private val swlyUpgradeText: TextView by lazy { findUpgradeText(itemView) }
    fun getCountText(): TextView {
        return swlyCountText
    }

    /**
     * Any count above one picks the plural string. One, zero or a negative count picks the
     * singular.
     */
    fun getCountLabel(count: Int): String {
        return itemView.context.getString(if (count > 1) pluralRes else singularRes)
    }

    fun getUpgradeText(): TextView {
        return swlyUpgradeText
    }

    @SuppressLint("SetTextI18n")
    fun showCount(count: Int) {
        // A zero or negative count leaves whatever text the view held before. A count of 3 writes
        // "3 " followed by the plural label.
        if (count > 0) {
            getCountText().text =
                "${count.toString()} ${getCountLabel(count)}"
            getCountText().invalidate()
        }
    }

    fun setUpgradeVisible(isElite: Boolean) {
        getUpgradeText().visibility = if (isElite) View.GONE else View.VISIBLE
    }

    companion object {
        /**
         * Throws if the layout has no view with this id, because of the non-null assertion.
         */
        fun findCountText(itemView: View): TextView {
            return itemView.findViewById<TextView>(R.id.swly_count)!!
        }

        fun findUpgradeText(itemView: View): TextView {
            return itemView.findViewById<TextView>(R.id.swly_upgrade)!!
        }
    }
}
