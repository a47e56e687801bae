package app.profile.settings2

/** How a profile setting takes its value; [value] is its id in the settings configuration. */
/** Value: the member picks options from a list (SelectProfileSettingActivity); the sliders take a range (SliderSettingActivity). */
enum class InputType(val value: Int) { Undefined(0), SingleRangeSlider(1), MultiRangeSlider(2), Value(3) }
