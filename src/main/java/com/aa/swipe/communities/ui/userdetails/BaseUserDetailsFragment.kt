package com.aa.swipe.communities.ui.userdetails

import com.aa.swipe.core.BaseScreen

/** Base of the communities member screen: a screen whose view models come from the app's view-model factory. */
abstract class BaseUserDetailsFragment : BaseScreen()
