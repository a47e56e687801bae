/*
 * Feed list item of type TikTok with six optional video slots and two View visibility flags, all
 * hidden by default.
 */
package app.feed.items

import android.view.View
import com.aa.swipe.tiktok.model.video.TikTokVideo
import feed.ItemType

/**
 * All properties are var in a data class, so reassigning a slot or visibility changes equals and
 * hashCode for that instance.
 */
data class TikTokVideosItem(
    val id: Int,
    val order: Int,
    var videosVisibility: Int = View.GONE,
    var secondLineVisibility: Int = View.GONE,
    var tikTokVideoOne: TikTokVideo? = null,
    var tikTokVideoTwo: TikTokVideo? = null,
    var tikTokVideoThree: TikTokVideo? = null,
    var tikTokVideoFour: TikTokVideo? = null,
    var tikTokVideoFive: TikTokVideo? = null,
    var tikTokVideoSix: TikTokVideo? = null,
    override val type: ItemType = ItemType.TikTok
): ListItem
