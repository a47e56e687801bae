/*
 * Shows the likes carousel through a ListAdapter with two page kinds. Each UserItem becomes a
 * liker card, and any other item becomes the rate card page. DiffUtil matches users by id, so list
 * updates are applied card by card. Both holders report taps to the shared Listener. The file also
 * adds a one-shot end callback for Lottie animations.
 */
package com.aa.swipe.swlyalc.carousel.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.aa.swipe.R
import com.aa.swipe.analytics.util.setDebouncedClickListener
import com.aa.swipe.image.BaseImageLoader
import com.aa.swipe.model.User
import com.aa.swipe.swiper.view.SwiperProfileViewModel
import com.airbnb.lottie.LottieAnimationView
import com.elvodex.databinding.RateCardBinding

/**
 * The likes carousel's pages (SwlyCarouselActivity): a card per member who liked the user (photo, name, age,
 * online state and distance; tapping it opens the profile), then the rate card's page.
 */
class CarouselAdapter(
    private val imageLoader: BaseImageLoader,
    private val listener: Listener,
    private val swiperUserUtilFactory: SwiperProfileViewModel.Factory,
) : ListAdapter<CarouselUsers.Item, CarouselViewHolder>(diffCallback) {

    /**
     * User cards call onCardClicked with their own user; the rate card holder is given this same
     * listener.
     */
    interface Listener {
        fun onCardClicked(user: User)
        fun onRateCardClicked()
    }

    /**
     * Any item that is not a UserItem, such as RateCardItem, maps to the rate card page.
     */
    override fun getItemViewType(position: Int): Int =
        if (getItem(position) is CarouselUsers.Item.UserItem) USER_PAGE else RATE_CARD_PAGE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // View types come only from getItemViewType, so any value other than USER_PAGE gets the
        // rate card holder.
        return if (viewType == USER_PAGE) {
            UserViewHolder(inflater.inflate(R.layout.item_swly_carousel_user, parent, false))
        } else {
            RateCardViewHolder(RateCardBinding.inflate(inflater, parent, false), listener)
        }
    }

    override fun onBindViewHolder(holder: CarouselViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * It is an inner class so bind can reach the adapter's image loader, listener and profile
     * factory.
     */
    private inner class UserViewHolder(view: View) : CarouselViewHolder(view) {
        override fun bind(item: CarouselUsers.Item) {
            // A non-user item leaves the holder unbound instead of throwing.
            val user = (item as? CarouselUsers.Item.UserItem)?.user ?: return
            val profile = swiperUserUtilFactory.create(user, false, emptyList())
            // A liker with no photos passes a null url.
            imageLoader.loadImage(itemView.findViewById<ImageView>(R.id.userPhoto), trackingCode = "SwlyCarouselUser", url = user.photos.firstOrNull()?.url, centerCrop = true)
            // These !! calls throw if the inflated layout lacks the ids.
            itemView.findViewById<TextView>(R.id.userTitle)!!.text = user.name
            // A missing age shows as empty text rather than "null".
            itemView.findViewById<TextView>(R.id.userAge)!!.text = user.age?.toString().orEmpty()
            itemView.findViewById<TextView>(R.id.userState)!!.text = profile.distanceText
            itemView.findViewById<ImageView>(R.id.userIcon)!!.setImageResource(profile.onlineIconResId)
            // The listener is set again on each bind, so a recycled holder reports the user it now
            // shows.
            itemView.setDebouncedClickListener { listener.onCardClicked(user) }
        }
    }

    companion object {
        private const val USER_PAGE = 0
        private const val RATE_CARD_PAGE = 1

        /**
         * Two RateCardItems count as the same item because both casts give null ids and their
         * classes match. Two UserItems are the same when their user ids are equal.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<CarouselUsers.Item>() {
            override fun areItemsTheSame(oldItem: CarouselUsers.Item, newItem: CarouselUsers.Item): Boolean =
                (oldItem as? CarouselUsers.Item.UserItem)?.user?.id == (newItem as? CarouselUsers.Item.UserItem)?.user?.id &&
                    oldItem.javaClass == newItem.javaClass

            // UserItem is a data class, so its contents match when the User objects are equal;
            // RateCardItem is a single object and always equals itself.
            override fun areContentsTheSame(oldItem: CarouselUsers.Item, newItem: CarouselUsers.Item): Boolean = oldItem == newItem
        }
    }
}

/** Runs [action] when the animation next ends. */
fun LottieAnimationView.onAnimationEnd(action: () -> Unit) {
    addAnimatorListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            // The listener removes itself before action runs, so the action fires once, on the
            // first end after the call. Each call adds its own listener.
            removeAnimatorListener(this)
            action()
        }
    })
}
