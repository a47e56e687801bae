// Stand-in for the Sendbird UIKit's list view holder base (com.sendbird.uikit.activities.viewholder, not served):
// a row that shows one item of type T.
package com.sendbird.uikit.activities.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: T)
}
