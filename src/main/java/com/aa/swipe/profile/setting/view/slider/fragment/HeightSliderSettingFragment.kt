/*
 * Shows a height setting as a Material slider whose label reads feet and inches, and passes each
 * change to a view model shared with the activity. newInstance packs the setting into the
 * arguments. onCreateView inflates the binding and attaches that view model. onViewCreated reads
 * the setting back, seeds the view model, and sets the slider's range and starting value, and only
 * then attaches the change listener, label formatter and accessibility helper.
 */
package com.aa.swipe.profile.setting.view.slider.fragment

import accessibility.SliderAccessibilityHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.elvodex.databinding.FragmentHeightSliderAttributeBinding
import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting
import com.google.android.material.slider.LabelFormatter
import com.google.android.material.slider.Slider
import app.profile.settings.ProfileVisibilityViewModel

class HeightSliderSettingFragment : BaseSettingFragment() {
    private val TAG = "SliderSettingFragment"
    /**
     * Scoped to the activity, so other fragments of the same activity share this selection state.
     */
    private val selectAttributeViewModel: ProfileVisibilityViewModel by activityViewModels()
    private lateinit var binding: FragmentHeightSliderAttributeBinding
    private var profileSetting: ProfileSetting? = null

    override fun getFragmentTag(): String = TAG

    companion object {
        const val FRAG_TAG = "SliderSettingFragment"
        const val PROFILE_SETTING = "PROFILE_SETTING"

        /**
         * The setting goes into the arguments bundle so it is restored with the fragment;
         * onViewCreated reads it back under the same key.
         */
        fun newInstance(profileSetting: ProfileSetting): HeightSliderSettingFragment {
            return HeightSliderSettingFragment().apply {
                arguments =
                    Bundle().apply {
                        putParcelable(PROFILE_SETTING, profileSetting)
                    }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentHeightSliderAttributeBinding.inflate(inflater, container, false).apply {
                // Lets data-binding expressions in the layout observe the view model's live data.
                setLifecycleOwner(this@HeightSliderSettingFragment)
                this@HeightSliderSettingFragment.selectAttributeViewModel.also { viewModel = it }
            }
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // Without this argument the whole setup is skipped and the slider keeps the range and
        // value from its layout.
        val profileSetting =
            arguments?.get(PROFILE_SETTING) as ProfileSetting?

        if (profileSetting != null) {
            // Heights are in inches; 48 and 95 are the fallback bounds
            val initialValue = profileSetting.selections.firstOrNull()?.value?.toFloat() ?: 48f
            // The view model gets the truncated inch value, so 70.5 becomes 70.
            selectAttributeViewModel.initialize(
                profileSetting.id,
                intArrayOf(initialValue.toInt()),
                profileSetting.showOnMyProfile
            )
            this.profileSetting = profileSetting
            var minAllowed = 48f
            var maxAllowed = 95f
            // Options are taken as sorted: the first gives the lower bound and the last gives the
            // upper. With no options, the range from the layout stays.
            if (profileSetting.options.isNotEmpty()) {
                minAllowed = profileSetting.options[0].value?.toFloat() ?: 48f
                maxAllowed =
                    profileSetting.options[profileSetting.options.size - 1].value?.toFloat()
                        ?: 95f
                binding.heightSlider.apply {
                    valueFrom = minAllowed
                    valueTo = maxAllowed
                }
            }
            // The value is set after the range and before the listener is added, so this first
            // assignment does not set a selection in the view model.
            binding.heightSlider.apply {
                value = initialValue
                addOnChangeListener(heightChangeListener)
                setLabelFormatter(formatter)
            }
            SliderAccessibilityHelper.setUp(binding.heightSlider)
        }
    }

    /**
     * Property initializers run when the fragment is constructed, so this listener and formatter
     * exist before onViewCreated uses them.
     */
    private val heightChangeListener =
        Slider.OnChangeListener { slider, value, fromUser ->
            applyHeightChange(slider, value, fromUser)
        }

    private fun applyHeightChange(
        slider: Slider,
        value: Float,
        fromUser: Boolean
    ) {
        // Runs on every change, including while dragging. It passes the inches truncated to Int
        // and the same text the slider label shows.
        selectAttributeViewModel.setSelection(value.toInt(), formatter.getFormattedValue(value))
    }

    private val formatter =
        LabelFormatter { value ->
            formatFeetInches(value)
        }

    /**
     * Splits the truncated inches into feet and a remainder: 70.9 becomes 70, which prints as 5'
     * 10".
     */
    private fun formatFeetInches(value: Float): String {
        val totalInches = value.toInt()
        val feet = totalInches / 12
        val inches = totalInches % 12
        return "$feet' $inches\""
    }
}
