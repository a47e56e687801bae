package com.aa.swipe.analytics.util

import androidx.recyclerview.widget.DiffUtil
import com.aa.swipe.network.domains.onboarding.model.SurveyAnswer

/** The brand survey list's item diff (SurveyAdapter): answers are the same item when their ids are. */
class GemMatchBinding : DiffUtil.ItemCallback<SurveyAnswer>() {
    override fun areItemsTheSame(oldItem: SurveyAnswer, newItem: SurveyAnswer): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: SurveyAnswer, newItem: SurveyAnswer): Boolean = oldItem == newItem
}
