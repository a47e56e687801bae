/*
 * Adapts a list of users to a RecyclerView: each row inflates a swiper card binding and a
 * SpotlightViewHolder bound to that user, sharing the adapter's listener, image loader and
 * factory.
 */
package com.elvodex.spotlight.main.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvodex.databinding.SwiperCardBinding2
import com.aa.swipe.image.BaseImageLoader
import com.aa.swipe.model.User
import com.aa.swipe.swiper.view.SwiperProfileViewModel

class UserListAdapter(
    private val listener: SpotlightUserListener,
    private val imageLoader: BaseImageLoader,
    private val swiperUserUtilFactory: SwiperProfileViewModel.Factory
) : RecyclerView.Adapter<SpotlightViewHolder>() {

    /**
     * Setting a new list rebinds every row through notifyDataSetChanged, as no diff is computed.
     */
    var items: List<User> = emptyList()
        set(items) {
            field = items
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: SpotlightViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpotlightViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val itemBinding = SwiperCardBinding2.inflate(
            /* inflater = */ LayoutInflater.from(parent.context),
            /* parent = */ parent,
            /* attachToParent = */ false
        )

        return SpotlightViewHolder(
            /* binding = */ itemBinding,
            /* listener = */ listener,
            /* imageLoader = */ imageLoader,
            swiperUserUtilFactory
        )
    }

    /**
     * Tracks the current items, so an empty list shows no rows.
     */
    override fun getItemCount(): Int = items.size


}
