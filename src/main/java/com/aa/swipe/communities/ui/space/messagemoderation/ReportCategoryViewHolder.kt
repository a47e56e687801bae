/*
 * Holds one row of the report-category list and shows a MessageCategory by setting it as the row's
 * data binding variable.
 */
package com.aa.swipe.communities.ui.space.messagemoderation

import androidx.recyclerview.widget.RecyclerView
import app.community2.MessageCategory
import com.elvodex.databinding.MessageModerationItemLayoutBinding

class ReportCategoryViewHolder(
  private val binding: MessageModerationItemLayoutBinding
) : RecyclerView.ViewHolder(binding.root) {
  fun bind(reportMessageCategory: MessageCategory) {
    binding.messageCategory = reportMessageCategory
  }
}
