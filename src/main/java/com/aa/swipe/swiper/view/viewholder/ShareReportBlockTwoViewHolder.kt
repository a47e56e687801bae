/*
 * Binds a report-block item, its user and the swiper view model into the second report-block
 * layout, whose data-binding expressions do the display.
 */
package com.aa.swipe.swiper.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.feed.items.ReportBlockItem
import com.aa.swipe.model.User
import com.aa.swipe.swiper.viewmodel.SwiperViewModel
import com.elvodex.databinding.ItemReportBlockLayoutTwoBinding

/**
 * Takes the same data as ShareReportBlockViewHolder, but binds it to ItemReportBlockLayoutTwoBinding, so only
 * the layout differs.
 */
class ShareReportBlockTwoViewHolder(
    private val itemShareReportBlockLayoutTwoBinding: ItemReportBlockLayoutTwoBinding,
) : RecyclerView.ViewHolder(itemShareReportBlockLayoutTwoBinding.root) {
    /**
     * All three variables are set on every bind, so a recycled holder shows only the new item's
     * data.
     */
    fun bind(
        reportBlockItem: ReportBlockItem,
        user: User,
        viewModel: SwiperViewModel,
    ) {
        itemShareReportBlockLayoutTwoBinding.reportBlockItem = reportBlockItem
        itemShareReportBlockLayoutTwoBinding.user = user
        itemShareReportBlockLayoutTwoBinding.viewModel = viewModel
    }
}
