/*
 * Backs a RecyclerView list of rate-card packages. Each RateCardPackage is bound into a
 * GemPackageViewHolder built from an inflated ProductItemBinding, and ListAdapter uses the shared
 * diff callback to work out list updates.
 */
package com.aa.swipe.spotlight.notesratecard.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.elvodex.databinding.ProductItemBinding
import app.premium.ratecard.RateCardPackage

class NotesPackageAdapter(
    private val onNotesPackageClicked: (RateCardPackage) -> Unit
) : ListAdapter<RateCardPackage, GemPackageViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: GemPackageViewHolder, position: Int) {
        val productItem = getItem(position)
        holder.bind(productItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GemPackageViewHolder {
        val binding = ProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Every holder receives the same click lambda that was passed to the constructor.
        return GemPackageViewHolder(binding, onNotesPackageClicked)
    }

    companion object {
        private val diffCallback: DiffUtil.ItemCallback<RateCardPackage> = object :
            DiffUtil.ItemCallback<RateCardPackage>() {
            override fun areItemsTheSame(
                oldItem: RateCardPackage,
                newItem: RateCardPackage
            ) = oldItem.vendorProductId == newItem.vendorProductId

            // Contents are compared by vendorProductId alone, which is the same test used for
            // identity. A package whose id is unchanged therefore counts as unchanged and is not
            // rebound.
            override fun areContentsTheSame(
                oldItem: RateCardPackage,
                newItem: RateCardPackage
            ) = oldItem.vendorProductId == newItem.vendorProductId
        }
    }
}
