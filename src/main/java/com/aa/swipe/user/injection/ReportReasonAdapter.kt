/*
 * RecyclerView adapter that shows a list of ReportReason items. Every ReportReasonViewHolder it
 * creates shares one image loader and one click listener. The list starts empty and is replaced as
 * a whole by setReasons.
 */
package com.aa.swipe.user.injection

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.image.BaseImageLoader

class ReportReasonAdapter(
    private val listener: ReportReasonViewHolder.ReasonClickListener,
    private val imageLoader: BaseImageLoader
) : RecyclerView.Adapter<ReportReasonViewHolder>() {

    private var list: List<ReportReason> = emptyList()

    override fun onBindViewHolder(holder: ReportReasonViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportReasonViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ReportReasonViewHolder(inflater, parent, imageLoader, listener)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setReasons(list: List<ReportReason>) {
        this.list = list
        // Every row is redrawn, because no per-item difference is computed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
