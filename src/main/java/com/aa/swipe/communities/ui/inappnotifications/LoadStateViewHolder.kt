/*
 * Wraps the footer view; it holds no bindings or state of its own.
 */
package com.aa.swipe.communities.ui.inappnotifications

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LoadStateViewHolder(view: View) : RecyclerView.ViewHolder(view)
