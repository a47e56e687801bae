/*
 * Forwards each MemberInfo emitted by a flow to the view model.
 */
package com.aa.swipe.swiper.viewmodel

import com.aa.swipe.model.MemberInfo
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

/**
 * Collects MemberInfo and hands it to the view model.
 */
class MemberInfoCollector(
    private val viewModel: SwiperViewModel
) : FlowCollector<MemberInfo> {
    override suspend fun emit(value: MemberInfo) {
        // This cancellation check comes first, so a cancelled collector never delivers member info
        // to the view model.
        coroutineContext.ensureActive()
        viewModel.onMemberInfoLoaded(value)
    }
}
