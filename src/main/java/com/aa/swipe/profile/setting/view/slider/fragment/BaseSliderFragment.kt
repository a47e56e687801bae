package com.aa.swipe.profile.setting.view.slider.fragment

import androidx.fragment.app.Fragment

/** Base of a slider fragment of the profile settings; [TAG] names it in logs. */
abstract class BaseSliderFragment : Fragment() {
    abstract val TAG: String
}
