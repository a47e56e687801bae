/*
 * Shows Country items through BaseListAdapter with a DiffUtil callback. Each row inflates a
 * CountryItemBinding, and its holder writes the country's name and its code prefixed with "+".
 */
package countrycode

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.aa.swipe.network.domains.auth.model.Country
import com.aa.swipe.widget.recyclerview.BaseListAdapter
import com.aa.swipe.widget.recyclerview.BaseViewHolder
import com.elvodex.databinding.CountryItemBinding

/** The countries of the SMS sign-in country picker: name and dialling code per row. */
class CountryCodeAdapter : BaseListAdapter<Country, CountryCodeAdapter.CountryViewHolder>(DIFF) {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder =
        CountryViewHolder(CountryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    class CountryViewHolder(binding: CountryItemBinding) : BaseViewHolder<Country, CountryItemBinding>(binding) {
        override fun bind(newEntity: Country?, newSelected: Boolean) {
            binding.countryName.text = newEntity?.name
            // A null entity clears both texts; a code of 44 shows as "+44".
            binding.code.text = newEntity?.let { "+${it.code}" }
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<Country>() {
            // Rows match by ISO alpha-2 code, so a country whose other fields change is rebound in
            // place instead of being removed and inserted.
            override fun areItemsTheSame(oldItem: Country, newItem: Country) = oldItem.isoAlpha2 == newItem.isoAlpha2

            // Uses Country's equals, and any difference rebinds the row.
            override fun areContentsTheSame(oldItem: Country, newItem: Country) = oldItem == newItem
        }
    }
}
