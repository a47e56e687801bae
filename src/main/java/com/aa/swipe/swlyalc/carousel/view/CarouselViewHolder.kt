package com.aa.swipe.swlyalc.carousel.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A page of the likes carousel, bound to its item. */
abstract class CarouselViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: CarouselUsers.Item)
}
