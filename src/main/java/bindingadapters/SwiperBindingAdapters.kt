package bindingadapters

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R

/**
 * Binding adapters of the swiper's cards, reached through the binding component: a card's profile
 * list (item_user_swiper_view, activity_single_user) gets its layout manager here.
 */
class SwiperBindingAdapters {

    /**
     * The profile list scrolls down through the user's items in either layout; the adapter picks the
     * items' view holders by the same layout version. A change of version drops the recycled views of
     * the other layout's holders.
     */
    fun setLayoutVersionTwo(recycler: RecyclerView, layoutVersionTwo: Boolean) {
        if (recycler.layoutManager == null) {
            recycler.layoutManager = LinearLayoutManager(recycler.context)
        } else if (recycler.getTag(TAG_KEY) != layoutVersionTwo) {
            recycler.recycledViewPool.clear()
        }
        recycler.setTag(TAG_KEY, layoutVersionTwo)
    }

    private companion object {
        val TAG_KEY = R.id.swiper_layout_version
    }
}
