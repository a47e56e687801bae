package com.aa.swipe.core

import androidx.fragment.app.Fragment

/**
 * Base of the app's plain (non-MVI) fragments (see [BaseRxFragment]).
 */
abstract class BaseFragment : Fragment()
