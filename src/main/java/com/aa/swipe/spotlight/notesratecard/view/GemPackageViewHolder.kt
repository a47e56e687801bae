/*
 * Fills one product row from a rate-card package, with its name, price, per-unit price and an
 * optional badge, and reports taps on the row to the callback passed in by the owning adapter.
 * Each bind overwrites every view it touches, because recycled holders keep the state left by the
 * previous package.
 */
package com.aa.swipe.spotlight.notesratecard.view

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.elvodex.databinding.ProductItemBinding
import com.aa.swipe.analytics.util.NumberUtils
import com.aa.swipe.analytics.util.setDebouncedClickListener
import app.premium.ratecard.RateCardPackage

class GemPackageViewHolder(
    private val binding: ProductItemBinding,
    private val onNotesPackageClicked: (RateCardPackage) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {
    @SuppressLint("SetTextI18n")
    fun bind(pack: RateCardPackage) {
        binding.tvName.text = pack.description
        binding.price.text = pack.currencySymbol + NumberUtils.formatDecimal(2, pack.price)
        // Set every time, because a recycled holder may have had this view changed elsewhere.
        binding.tvUnitPrice.visibility = View.VISIBLE

        binding.tvUnitPrice.text =
            "${pack.currencySymbol}${NumberUtils.formatDecimal(2, pack.pricePerUnit)} ${pack.unitPriceGroup}"

        // An empty highlight means no badge, so a badge left over from an earlier package must be
        // hidden here.
        if (pack.highlightDescription.isEmpty()) {
            binding.badge.visibility = View.GONE
        } else {
            binding.badge.setBackgroundResource(
                if (pack.isDefault) {
                    R.drawable.bg_badge_most_popular
                } else {
                    R.drawable.chat_gems_received_background
                }
            )
            binding.badge.visibility = View.VISIBLE

            binding.badge.text = pack.highlightDescription
        }

        // Re-registered on each bind, so a recycled row reports the package it now shows and not
        // an old one.
        binding.root.setDebouncedClickListener { onNotesPackageClicked.invoke(pack) }
    }
}
