package com.aa.swipe.swlyalc.carousel.view

import com.aa.swipe.model.User

/** The carousel's pages: one a liker, then the rate card's page. */
object CarouselUsers {
    sealed class Item {
        data class UserItem(val user: User) : Item()
        object RateCardItem : Item()
    }
}
