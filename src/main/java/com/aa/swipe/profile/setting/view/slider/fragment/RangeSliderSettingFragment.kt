/*
 * Edits a two-thumb setting on a RangeSlider and mirrors each change into the activity-shared
 * ProfileVisibilityViewModel. onViewCreated reads the ProfileSetting from the arguments and sets
 * the slider bounds from its options. It then attaches RangeSliderChangeListener, initializes the
 * view model with the starting pair and assigns the slider values last. From then on, each value
 * change formats both thumbs as feet and inches into two labels and stores the values through
 * setTwoSelections.
 */
package com.aa.swipe.profile.setting.view.slider.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.elvodex.databinding.HeightSliderBinding
import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting
import com.google.android.material.slider.LabelFormatter
import com.google.android.material.slider.RangeSlider
import app.profile.settings.ProfileVisibilityViewModel

class RangeSliderSettingFragment : BaseSliderFragment() {

    override val TAG = "RangeSliderSettingFragment"

    private var profileSetting: ProfileSetting? = null
    private val selectProfileSettingViewModel: ProfileVisibilityViewModel by activityViewModels()
    private lateinit var binding: HeightSliderBinding

    private val formatter = LabelFormatter { formatFeetInches(it) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = HeightSliderBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = selectProfileSettingViewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        // Without arguments or a setting, the slider keeps its layout values and the view model is
        // never initialized.
        arguments?.let {
            (it.get(PROFILE_SETTING) as ProfileSetting?)?.let { setting ->
                profileSetting = setting

                // The first and last options become the lower and upper bounds, so options are
                // expected in ascending order. With no options, the layout's bounds stay.
                if (setting.options.isNotEmpty()) {
                    val min = setting.options[0].value?.toFloat() ?: 48F
                    val max = setting.options[setting.options.size - 1].value?.toFloat() ?: 95F

                    binding.heightSlider.valueFrom = min
                    binding.heightSlider.valueTo = max
                }

                // The listener is attached before the start values are assigned, so that
                // assignment fills both labels and pushes the first pair to the view model.
                binding.heightSlider.addOnChangeListener(
                    RangeSliderChangeListener(
                        binding.rangeSliderLowValue,
                        binding.rangeSliderHighValue,
                        selectProfileSettingViewModel,
                        formatter,
                    ),
                )

                val sliderFrom = binding.heightSlider.valueFrom
                val sliderTo = binding.heightSlider.valueTo
                var startValues = listOf(sliderFrom, sliderTo)
                // Only exactly two selections are used; any other count starts at the full range.
                // Example: with bounds 48..95, selections 60 and 100 start at 60 and 95.
                if (setting.selections.size == 2) {
                    // Clamping uses the slider's current bounds.
                    val startMin = setting.selections[0].value?.toFloat()?.coerceIn(sliderFrom, sliderTo) ?: sliderFrom
                    val startMax = setting.selections[1].value?.toFloat()?.coerceIn(sliderFrom, sliderTo) ?: sliderTo
                    startValues = listOf(startMin, startMax)
                }

                // This runs before the values are assigned below, so it comes ahead of the
                // setTwoSelections calls that the assignment triggers. toInt truncates, so 60.7
                // becomes 60.
                selectProfileSettingViewModel.initialize(
                    setting.id,
                    startValues.map { value -> value.toInt() }.toIntArray(),
                    setting.showOnMyProfile,
                )

                binding.heightSlider.values = startValues
            }
        }
    }

    companion object {
        const val FRAG_TAG = "RangeSliderSettingFragment"

        const val PROFILE_SETTING = "PROFILE_SETTING"

        // Slider values are in inches; shown as feet and inches.
        private fun formatFeetInches(value: Float): String {
            // The value is truncated to whole inches and then split by 12: 70.9 becomes 70, shown
            // as 5' 10".
            val inches = value.toInt()
            return "${inches / 12}' ${inches % 12}\""
        }

        fun create(profileSetting: ProfileSetting): RangeSliderSettingFragment {
            val fragment = RangeSliderSettingFragment()
            val bundle = Bundle()
            bundle.putParcelable(PROFILE_SETTING, profileSetting)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The listener reads both thumbs from slider.values and ignores which one moved. It does not
     * check fromUser, so programmatic changes are stored too.
     */
    class RangeSliderChangeListener(
        private val lowValueTextView: TextView,
        private val highValueTextView: TextView,
        private val selectProfileSettingViewModel: ProfileVisibilityViewModel,
        private val formatter: LabelFormatter,
    ) : RangeSlider.OnChangeListener {
        override fun onValueChange(slider: RangeSlider, value: Float, fromUser: Boolean) {
            val lowValue = formatter.getFormattedValue(slider.values[0])
            val highValue = formatter.getFormattedValue(slider.values[1])

            lowValueTextView.text = lowValue
            highValueTextView.text = highValue

            selectProfileSettingViewModel.setTwoSelections(
                slider.values[0].toInt(),
                slider.values[1].toInt(),
                lowValue,
                highValue,
            )
        }
    }
}
