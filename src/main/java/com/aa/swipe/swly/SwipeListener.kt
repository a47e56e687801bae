/*
 * Receives swipe outcomes as left, right or any other direction.
 */
package com.aa.swipe.swly

interface SwipeListener {
    fun onSwipedLeft(adapterPosition: Int)
    fun onSwipedRight(adapterPosition: Int)
    fun onSwipedOther(adapterPosition: Int)
}
