/*
 * Shows a scrollable list of countries taken from the fragment arguments and reports a tapped
 * country to the activity-scoped SmsAuthViewModel as a CountryCodeSelected action. The fragment
 * removes itself from the back stack in two cases: when the view model sends
 * DismissCountryCodeDialog, or when a touch reaches the root view. Callers build it with
 * newInstance, which packs the list into the argument bundle that onCreateView reads back.
 */
package com.aa.swipe.auth.sms.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.aa.swipe.R
import com.aa.swipe.auth.sms.model.SmsAuthAction
import com.aa.swipe.auth.sms.model.SmsAuthCommand
import com.aa.swipe.auth.sms.vm.SmsAuthViewModel
import com.aa.swipe.core.BaseScreen
import com.elvodex.databinding.CountryCodeListBinding
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.auth.model.Country
import com.aa.swipe.ui.ItemDividerDecoration
import com.aa.swipe.widget.recyclerview.BaseViewHolder
import com.aa.swipe.widget.recyclerview.ItemClickListener
import countrycode.CountryCodeAdapter

class CountryCodePickerFragment : BaseScreen() {
    private val TAG = "CountryCodePickerFragment"
    /**
     * This is scoped to the activity, so it is the same SmsAuthViewModel instance that the phone
     * entry screen uses.
     */
    val viewmodel by activityViewModels<SmsAuthViewModel>()
    private lateinit var binding: CountryCodeListBinding

    override fun getViewModels(): List<MviViewModel<*>> = listOf(viewmodel)

    val adapter by lazy {
        CountryCodeAdapter()
    }

    override fun handleCommand(command: MviCommand) {
        when (command) {
            is SmsAuthCommand.DismissCountryCodeDialog -> {
                parentFragmentManager.popBackStack()
            }
        }
    }

    override val screenName: String get() = TAG

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CountryCodeListBinding.inflate(inflater, container, false)
        binding.countryCodeList.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(ItemDividerDecoration(this.context, R.drawable.divider_horizontal))
            adapter = this@CountryCodePickerFragment.adapter
        }
        // If there are no arguments, or no list under COUNTRIES_KEY, the adapter gets an empty
        // list and the picker shows no rows.
        val countries = arguments?.getParcelableArrayList<Country>(COUNTRIES_KEY) ?: emptyList()
        adapter.submitList(countries)

        adapter.setItemClickListener(object : ItemClickListener<Country> {
            override fun onItemClick(model: Country?, holder: BaseViewHolder<Country, *>) {
                // A null model is ignored, so only a real Country is dispatched.
                model?.let { country ->
                    viewmodel.dispatch(SmsAuthAction.CountryCodeSelected(country))
                }
            }
        })

        // Any touch on the background closes the picker
        binding.root.setOnTouchListener(object : View.OnTouchListener{
            // Returning true consumes the event, so it is not handled by views beneath the picker.
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                parentFragmentManager.popBackStack()
                return true
            }
        })

        return binding.root
    }

    companion object {
        const val COUNTRIES_KEY = "countries_key"
        fun newInstance(countries: List<Country>): CountryCodePickerFragment {
            val args = Bundle()
            // The list is copied into an ArrayList because the bundle stores parcelable lists only
            // in that type.
            args.putParcelableArrayList(COUNTRIES_KEY, ArrayList(countries))
            val fragment = CountryCodePickerFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
