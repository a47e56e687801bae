package com.aa.swipe.match

import com.aa.swipe.core.BaseSwipeActivity

/**
 * Base of [MatchActivity]: a signed-in screen whose members are injected with the activity's
 * component (see AppSingletons.injectActivity).
 */
abstract class BaseMatchActivity : BaseSwipeActivity()
