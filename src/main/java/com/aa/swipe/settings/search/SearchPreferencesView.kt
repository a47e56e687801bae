/*
 * A custom view that lets the user edit search criteria (age range, distance and seeking gender)
 * and a search mode switch, and publishes the edits through read-only StateFlows. bind must run
 * first: it records the starting criteria and switch state, then wires the switch, sliders,
 * visibility and gender radio group. Every slider, radio and distance listener goes through an
 * update method that copies the current SearchCriteria with one field changed and republishes it.
 * getHasUpdatedSearchConfig compares the live values against the snapshot taken in bind. Advanced
 * controls are shown when the switch is on or when the configuration does not hide them.
 */
package com.aa.swipe.settings.search

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.aa.swipe.R
import com.aa.swipe.core.configuration.AppBehaviorProvider
import com.aa.swipe.core.configuration.ConfigManager
import com.elvodex.databinding.SeekPreferencesBinding
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.model.SearchCriteria
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.profile.filters.viewmodel.ShowProfileFiltersViewModel
import com.aa.swipe.analytics.util.GenderMapper
import com.xw.repo.BubbleSeekBar
import io.apptik.widget.MultiSlider
import search.SearchMode

internal class SearchPreferencesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : SearchPreferencesBase(context, attrs, defStyle) {

    /**
     * Inflated without attaching, then added as a child in init below.
     */
    private val binding = SeekPreferencesBinding.inflate(LayoutInflater.from(context), this, false)

    /**
     * Holds a default SearchCriteria until bind replaces it with the caller's criteria.
     */
    private val _currentConfiguration: MutableStateFlow<SearchCriteria> = MutableStateFlow(SearchCriteria())
    val currentConfiguration: StateFlow<SearchCriteria> = _currentConfiguration

    private val _searchModeEnabled: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val searchModeEnabled: StateFlow<Boolean> = _searchModeEnabled

    private val _preferenceVisibility: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val preferenceVisibility: StateFlow<Boolean> = _preferenceVisibility

    /**
     * Baseline snapshot set in bind and read only by getHasUpdatedSearchConfig.
     */
    private var startingConfiguration: SearchCriteria? = null
    private var startingConfigEnabled = false

    /**
     * True when the app configuration does not hide advanced preferences; the distance, age and
     * gender controls are then shown whatever the switch state.
     */
    private val isHideAdvancedPreferencesDisabled: Boolean =
        !ConfigManager.getInstance().config.getAppConfiguration().isAdvancedPreferencesHidden

    init {
        addView(binding.root)
    }

    private fun setupPreferencesVisibility(enabled: Boolean) {

        // Example: enabled false with the flag true still gives true, so the controls stay
        // visible.
        _preferenceVisibility.value = enabled || isHideAdvancedPreferencesDisabled
        val prefVisibility = preferenceVisibility.value == true

        // The gender row also needs the app behavior flag and a gender-toggleable search type, on
        // top of the general visibility.
        val prefVisibilityForDisabledGenderSeek = prefVisibility && AppBehaviorProvider.getAppBehavior().isGenderSeekEnabled &&
            binding.searchType?.isGenderToggleable == true
        setViewsVisibility(
            if (prefVisibility) View.VISIBLE else View.GONE,
            binding.distanceContainer, binding.ageLabel, binding.ageRangeSlider, binding.rangeSelection,
            binding.dividerThree
        )
        setViewsVisibility(
            if (prefVisibilityForDisabledGenderSeek) View.VISIBLE else View.GONE,
            binding.genderSeekRoot
        )
    }

    var hasSeekingGenderUpdated: Boolean = false
        get() = field
        private set

    /**
     * Initializes the view with a custom configuration and populates the slider views.
     * @param toggleType search mode bound to the layout
     * @param optional whether the search mode switch is shown; when false search mode is always enabled
     * @param enabled whether the search mode switch starts checked
     * @param criteria contains all the search filter values
     * @param distanceIncrements list of strings containing distance segments
     * @param ageIncrements integer list for min to max search range
     */
    fun bind(
        appConfiguration: AppConfiguration,
        showProfileFiltersViewModel: ShowProfileFiltersViewModel,
        toggleType: SearchMode,
        optional: Boolean,
        enabled: Boolean,
        criteria: SearchCriteria,
        distanceIncrements: List<String>,
        ageIncrements: List<Int>
    ) {
        binding.searchType = toggleType
        startingConfiguration = criteria
        _currentConfiguration.value = criteria
        // Baseline for hasSeekingGenderUpdated.
        initialSeekingGender = criteria.gender

        // Must run before the calls below, because it sets _searchModeEnabled, which they read.
        setupSeekingEnabled(appConfiguration, showProfileFiltersViewModel, optional, enabled)
        setupAgeSlider(criteria, ageIncrements)
        setupPreferencesVisibility(_searchModeEnabled.value)
        setupGenderSeek(toggleType, criteria, _searchModeEnabled.value)
        setupDistanceSlider(criteria, distanceIncrements)

        // The initial state uses the search mode state and the config flag, as the switch listener
        // does later.
        showProfileFiltersViewModel.setAdvancedPreferencesEnabled(_searchModeEnabled.value || isHideAdvancedPreferencesDisabled)
    }

    // region Seek

    fun setViewsVisibility(visibility: Int, vararg views: View) {
        // map is used only for its side effect; the resulting list is discarded.
        views.map { it.visibility = visibility }
    }

    fun setupAgeSlider(
        criteria: SearchCriteria,
        ageIncrements: List<Int>
    ) {
        with(binding) {
            // ageIncrements must not be empty, since first() and last() throw on an empty list.
            ageRangeSlider.max = ageIncrements.last()
            ageRangeSlider.min = ageIncrements.first()
            // The listener is registered before the thumb values are set.
            ageRangeSlider.setOnThumbValueChangeListener(ageSliderListener)
            ageRangeSlider.getThumb(0).setValue(criteria.minAge)
            ageRangeSlider.getThumb(1).setValue(criteria.maxAge)
        }
    }

    fun setupDistanceSlider(
        criteria: SearchCriteria,
        increments: List<String>
    ) {
        with(binding) {
            // With one or no increments, the bar keeps its current configuration and only the
            // listener below is attached.
            if (increments.size > 1) {
                val first = increments[0].toFloat()
                val range = increments[1].toFloat() - first
                // The top value extends the second-to-last entry by the first step, so the last
                // entry never has to be numeric. Example: ["5","10","25","50","max"] gives first
                // 5, range 5 and last 55. The first two and the second-to-last entries must parse
                // as floats.
                val last = increments[increments.size - 2].toFloat() + range

                desiredDistance.text = "${resources.getString(R.string.pref_desired_distance)} (mi)"

                distanceSeekBar.configBuilder
                    .sectionCount(increments.size - 1)
                    .min(first)
                    .max(last)
                    .build()

                // The stored sentinel 9999 maps to the top of the bar instead of a real position.
                if (criteria.distance == SEARCH_DISTANCE_MAX_VALUE) {
                    distanceSeekBar.setProgress(last)
                } else {
                    distanceSeekBar.setProgress(criteria.distance.toFloat())
                }

                // One label per increment in order; the "max" token is shown as "Max".
                distanceSeekBar.setCustomSectionTextArray { sectionCount, array ->
                    array.clear()

                    var i = 0
                    for (value in increments) {
                        var label = value
                        if (label == SEARCH_DISTANCE_MAX_NAME) {
                            label = SEARCH_DISTANCE_MAX_NAME.capitalize()
                        }
                        array.put(i++, label)
                    }
                    return@setCustomSectionTextArray array
                }
            }

            distanceSeekBar.setOnProgressChangedListener(object :
                BubbleSeekBar.OnProgressChangedListenerAdapter() {
                override fun getProgressOnActionUp(bubbleSeekBar: BubbleSeekBar?, progress: Int, progressFloat: Float) {
                    super.getProgressOnActionUp(bubbleSeekBar, progress, progressFloat)
                    // Only the top position becomes "max", which updateSearchDistance stores as
                    // 9999. Example: with last 55, releasing at 55 reports "max", and releasing at
                    // 50 reports "50".
                    val progressString: String =
                        if (bubbleSeekBar != null && progress == bubbleSeekBar.max.toInt()) {
                            SEARCH_DISTANCE_MAX_NAME
                        } else {
                            progress.toString()
                        }
                    updateSearchDistance(progressString)
                }
            })
        }
    }

    fun setupGenderSeek(
        toggleType: SearchMode,
        criteria: SearchCriteria,
        enabled: Boolean
    ) {
        with(binding) {
            if (toggleType.isGenderToggleable && AppBehaviorProvider.getAppBehavior().isGenderSeekEnabled) {
                genderSeekRoot.visibility =
                    if (enabled || isHideAdvancedPreferencesDisabled) View.VISIBLE else View.GONE
                // Unknown button IDs return early and leave the criteria unchanged.
                genderSeekRadioGroup.setOnCheckedChangeListener { _, id ->

                    val gender = when (id) {
                        R.id.men -> Gender.MALE
                        R.id.women -> Gender.FEMALE
                        R.id.both -> Gender.BOTH
                        else -> return@setOnCheckedChangeListener
                    }

                    updateSeekingGender(gender)
                }
                // Check the radio button matching the current seeking gender
                when (criteria.gender) {
                    // Checking a button here goes through the listener registered above.
                    Gender.MALE -> binding.men.toggle()
                    Gender.FEMALE -> binding.women.toggle()
                    Gender.BOTH -> binding.both.toggle()
                    else -> {
                    }
                }
            } else {
                // Hidden regardless of the switch when gender seeking is unavailable for this mode
                // or app.
                genderSeekRoot.visibility = View.GONE
            }
        }
    }

    fun setupSeekingEnabled(
        appConfiguration: AppConfiguration,
        showProfileFiltersViewModel: ShowProfileFiltersViewModel,
        optional: Boolean,
        enabled: Boolean
    ) {
        with(binding) {
            showToggle = optional
            val ignore = !optional
            // A non-optional mode hides the switch and forces the mode on. Example: optional false
            // with enabled false still gives true.
            _searchModeEnabled.value = ignore || enabled
            startingConfigEnabled = _searchModeEnabled.value == true

            // The switch shows the caller's enabled value, not the forced value.
            binding.seekingEnabledSwitch.isChecked = enabled
            // Each change updates the flow, tells the view model and recomputes visibility, with
            // the same config-flag override used in bind.
            binding.seekingEnabledSwitch.setOnCheckedChangeListener { _, isChecked ->
                _searchModeEnabled.value = isChecked
                showProfileFiltersViewModel.setAdvancedPreferencesEnabled(isChecked || isHideAdvancedPreferencesDisabled)
                showProfileFiltersViewModel.setSearchModeEnabled(binding.searchType, isChecked)
                setupPreferencesVisibility(isChecked || isHideAdvancedPreferencesDisabled)
            }
        }
    }

    fun setSeekingGender(gender: Gender) {
        // Genders rejected by GenderMapper leave the radio group and criteria untouched.
        if (GenderMapper.acceptsSeeking(gender).not()) return
        when (gender) {
            Gender.MALE -> binding.men.toggle()
            Gender.FEMALE -> binding.women.toggle()
            Gender.BOTH -> binding.both.toggle()
            else -> {
            }
        }

        // Called directly as well; repeating it with the same gender produces the same criteria.
        updateSeekingGender(gender)
    }

    fun clearSeekingEnabled() {
        // Unchecking through the switch runs its change listener when the state changes, so the
        // flows and the view model follow.
        binding.seekingEnabledSwitch.isChecked = false
    }

    // endregion

    // region Seek Updates

    fun updateSeekingGender(gender: Gender) {
        if (GenderMapper.acceptsSeeking(gender).not()) {
            return
        }
        // Compared against the bind-time gender, so picking the original gender again sets this
        // back to false.
        hasSeekingGenderUpdated = gender != initialSeekingGender
        _currentConfiguration.value = _currentConfiguration.value.copy(
            gender = gender
        )
    }

    fun updateMaxAge(newMaxAge: Int) {
        val current = _currentConfiguration.value.copy(
            maxAge = newMaxAge
        )

        // The range label is refreshed from the merged values before the new criteria are
        // published.
        binding.rangeSelection.text =
            context.getString(R.string.to_age_selection, current.minAge, current.maxAge)
        _currentConfiguration.value = current
    }

    fun updateMinAge(newMinAge: Int) {
        val current = _currentConfiguration.value.copy(
            minAge = newMinAge
        )

        // Shares the label format with updateMaxAge, so both thumbs show the same min-to-max text.
        binding.rangeSelection.text =
            context.getString(R.string.to_age_selection, current.minAge, current.maxAge)
        _currentConfiguration.value = current
    }

    /**
     * Stays UNDEFINED until bind stores the caller's gender.
     */
    private var initialSeekingGender = Gender.UNDEFINED

    /**
     * && binds tighter than ||. Before bind, the criteria half is false, and the switch half
     * compares false with false.
     */
    fun getHasUpdatedSearchConfig(): Boolean =
        startingConfiguration != null && currentConfiguration.value != startingConfiguration ||
                startingConfigEnabled != searchModeEnabled.value

    // endregion

    // region Listeners

    private val ageSliderListener = MultiSlider.OnThumbValueChangeListener { _, _, thumb, value ->
        if (thumb == 0) {
            updateMinAge(value)
        } else {
            updateMaxAge(value)
        }
    }

    fun updateSearchDistance(newSearchDistance: String?) {
        // Null or empty input is ignored and leaves the distance unchanged.
        if (newSearchDistance.isNullOrEmpty()) {
            return
        }

        // Anything other than "max" must parse as an Int, or toInt throws.
        when (newSearchDistance) {
            SEARCH_DISTANCE_MAX_NAME -> _currentConfiguration.value =
                _currentConfiguration.value.copy(distance = SEARCH_DISTANCE_MAX_VALUE)
            else -> _currentConfiguration.value =
                _currentConfiguration.value.copy(distance = newSearchDistance.toInt())
        }
    }

    // endregion

    companion object {

        /**
         * Token exchanged between the distance bar's top position and the stored sentinel below.
         */
        private const val SEARCH_DISTANCE_MAX_NAME = "max"
        private const val SEARCH_DISTANCE_MAX_VALUE = 9999
    }
}
