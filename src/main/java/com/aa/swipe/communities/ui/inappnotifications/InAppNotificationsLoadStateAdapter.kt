/*
 * Adds a footer row under the notification list, driven by the paging load state. The row is a
 * fixed layout with nothing to bind, so a loading state shows no footer and only an error shows
 * one.
 */
package com.aa.swipe.communities.ui.inappnotifications

import android.view.LayoutInflater
import android.view.ViewGroup
import com.aa.swipe.R
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter

class InAppNotificationsLoadStateAdapter :
    LoadStateAdapter<LoadStateViewHolder>() {

    /**
     * The footer is not updated per state; the inflated layout is shown as it is.
     */
    override fun onBindViewHolder(holder: LoadStateViewHolder, state: LoadState) {
    }

    // The footer is shown only for an error that is not at the end of pagination.
    override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
        return loadState is LoadState.Error && !loadState.endOfPaginationReached
    }

    override fun onCreateViewHolder(parent: ViewGroup, state: LoadState): LoadStateViewHolder {
        return LoadStateViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.load_state_footer_view_item,
                parent,
                false
            )
        )
    }
}
