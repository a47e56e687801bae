package com.aa.swipe.ui

import androidx.fragment.app.Fragment

/**
 * Base of the swiper's plain fragments: each names itself with [TAG].
 */
abstract class SwiperBaseFragment : Fragment() {
    abstract val TAG: String
}
