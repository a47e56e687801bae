package com.aa.swipe.core

import com.aa.swipe.mvi.view.MviActivity

/**
 * Base of the app's activities (see [BaseSwipeActivity]).
 */
abstract class BaseActivity : MviActivity()
