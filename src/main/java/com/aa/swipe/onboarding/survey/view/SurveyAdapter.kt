/*
 * Shows survey answers as a single-choice list and tracks one selected row index, which starts at
 * -1 for no selection. A tap handler, installed in init, moves the selection and then redraws
 * either the two affected rows or the whole list. Binding gives each row its answer and whether it
 * is the selected one. Every holder shares the survey-state LiveData, and the adapter detaches the
 * holder's observer when the row is recycled.
 */
package com.aa.swipe.onboarding.survey.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.elvodex.databinding.BrandSurveyResponseBinding
import com.aa.swipe.network.domains.onboarding.model.SurveyAnswer
import com.aa.swipe.onboarding.survey.vm.BrandSurveyState
import com.aa.swipe.analytics.util.GemMatchBinding
import com.aa.swipe.widget.recyclerview.BaseListAdapter
import com.aa.swipe.widget.recyclerview.BaseViewHolder
import com.aa.swipe.widget.recyclerview.ItemClickListener

class SurveyAdapter(private val surveyState: LiveData<BrandSurveyState>) :
    BaseListAdapter<SurveyAnswer, SurveyViewHolder>(GemMatchBinding()) {

    /**
     * Only the tap handler writes this; -1 means no row is selected.
     */
    var selectedIndex: Int = DEFAULT_INDEX
        private set

    init {
        setHasStableIds(true)
        setItemClickListener(object : ItemClickListener<SurveyAnswer> {
            override fun onItemSelected(
                model: SurveyAnswer?,
                holder: BaseViewHolder<SurveyAnswer, *>
            ) {
                val prevIndex = selectedIndex
                val newIndex = holder.position()

                // Tapping the row that is already selected does nothing, so a second tap never
                // clears the selection.
                if (newIndex == prevIndex) {
                    return
                }

                // Only the two affected rows need redrawing when neither of them takes free-text input
                if (newIndex > -1 && getItem(newIndex)?.hasInput == false && getItem(prevIndex)?.hasInput == false) {
                    if (prevIndex > -1) {
                        notifyItemChanged(prevIndex)
                    }
                    notifyItemChanged(newIndex)
                } else {
                    // The first selection also takes this path: getItem(-1) is null, so the
                    // hasInput test fails, and prevIndex -1 with newIndex 2 redraws every row.
                    notifyDataSetChanged()
                }

                // The index is set after the notify calls, and the rebinds they trigger compare
                // positions against this new value.
                selectedIndex = newIndex
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SurveyViewHolder {
        val binding =
            DataBindingUtil.inflate<BrandSurveyResponseBinding>(
                LayoutInflater.from(parent.context), R.layout.brand_survey_response, parent, false
            )
        return SurveyViewHolder(binding, surveyState)
    }

    /**
     * Negative positions, such as the -1 no-selection index, return null instead of reaching the
     * base list.
     */
    override fun getItem(position: Int): SurveyAnswer? {
        return if (position >= 0) {
            super.getItem(position)
        } else {
            null
        }
    }

    override fun onBindViewHolder(viewHolder: SurveyViewHolder, position: Int) {
        val entity = getItem(position)
        val selected = selectedIndex == position

        viewHolder.bindItem(entity, selected)
    }

    /**
     * bind registers the state observer each time, so it is removed here to stop recycled rows
     * from reacting to state changes.
     */
    override fun onViewRecycled(viewHolder: SurveyViewHolder) {
        super.onViewRecycled(viewHolder)

        viewHolder.removeStateObserver()
    }

    /**
     * Stable ids come from the answer id, which is what setHasStableIds(true) in init relies on; a
     * missing item gives NO_ID.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position)?.id?.toLong() ?: RecyclerView.NO_ID
    }

    companion object {
        private const val DEFAULT_INDEX = -1
    }
}
