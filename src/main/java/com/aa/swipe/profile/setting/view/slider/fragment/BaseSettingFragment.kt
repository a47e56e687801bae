package com.aa.swipe.profile.setting.view.slider.fragment

import androidx.fragment.app.Fragment

/** Base of a profile setting's editor fragment, hosted by the slider screen; [getFragmentTag] names it in logs. */
abstract class BaseSettingFragment : Fragment() {
    abstract fun getFragmentTag(): String
}
