package badges

import android.widget.TextView
import com.aa.swipe.R

/** Binding adapters of the premium buttons' balances (settings tiers, see who liked you boost button). */
object BadgeBinder {
    /** The member's boosts left; the title is marked activated while a boost runs. */
    @JvmStatic
    fun setBoostCount(view: TextView, count: Int, boostActive: Boolean) {
        view.text = view.context.getString(R.string.account_my_boosts, count)
        view.isActivated = boostActive
    }

    /** The member's super likes left; none shows no number (the button shows its icon instead). */
    @JvmStatic
    fun setSuperLikeCount(view: TextView, count: Int) {
        view.text = if (count > 0) count.toString() else ""
    }
}
