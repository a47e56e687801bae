/*
 * Base holder for home list rows; each subclass binds one kind of GroupSpaceHomeItem.
 */
package com.aa.swipe.communities.ui.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class HomeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(model: GroupSpaceHomeItem)
}
