package app.profile.settings2

/** How a profile setting takes its value; [value] is its id in the settings configuration. */
enum class InputType(val value: Int) { Undefined(0), SingleRangeSlider(1), MultiRangeSlider(2) }
