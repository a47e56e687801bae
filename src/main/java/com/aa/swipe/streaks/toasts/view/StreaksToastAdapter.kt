/*
 * Keeps the day numbers and the streak apart, and each setter redraws every cell. A cell's
 * achieved flag is worked out at bind time from both, so either one may arrive first.
 */
package com.aa.swipe.streaks.toasts.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.network.domains.streaks.model.Streak
import com.elvodex.databinding.ItemStreaksToastBinding

/** The streak toast's week: one cell a day, marked once the streak reached that day. */
class StreaksToastAdapter : RecyclerView.Adapter<StreaksToastAdapter.DayViewHolder>() {
    private var items: List<Int> = emptyList()
    private var streak: Streak? = null

    fun submitItems(items: List<Int>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun setStreak(streak: Streak) {
        this.streak = streak
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder =
        DayViewHolder(ItemStreaksToastBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        val day = items[position]
        holder.binding.toastDay.text = day.toString()
        // With no streak yet the bound is 0, so no positive day is marked; with streakDayAchieved
        // 3, days 1 to 3 are marked and days 4 onward are not.
        holder.binding.setStreakAchieved(day <= (streak?.streakDayAchieved ?: 0))
        holder.binding.executePendingBindings()
    }

    class DayViewHolder(val binding: ItemStreaksToastBinding) : RecyclerView.ViewHolder(binding.root)
}
