package com.aa.swipe.profile.setting.view.slider

import com.aa.swipe.core.BaseSwipeActivity

/** Base of the slider screens of the profile settings: an app activity (injected, session-watched) with its TAG. */
abstract class BaseSliderActivity : BaseSwipeActivity()
