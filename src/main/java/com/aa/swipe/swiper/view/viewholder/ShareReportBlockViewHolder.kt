/*
 * Binds a report-block item, its user and the swiper view model into the report-block layout,
 * whose data-binding expressions do the display.
 */
package com.aa.swipe.swiper.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.feed.items.ReportBlockItem
import com.aa.swipe.model.User
import com.aa.swipe.swiper.viewmodel.SwiperViewModel
import com.elvodex.databinding.ReportBlockBinding

class ShareReportBlockViewHolder(
    private val itemShareReportBlockBinding: ReportBlockBinding,
) : RecyclerView.ViewHolder(itemShareReportBlockBinding.root) {
    /**
     * Sets all three binding variables on every call.
     */
    fun bind(
        reportBlockItem: ReportBlockItem,
        user: User,
        viewModel: SwiperViewModel,
    ) {
        itemShareReportBlockBinding.reportBlockItem = reportBlockItem
        itemShareReportBlockBinding.user = user
        itemShareReportBlockBinding.viewModel = viewModel
    }
}
