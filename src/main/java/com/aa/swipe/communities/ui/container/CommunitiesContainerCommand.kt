/*
 * The communities container's single command: navigate to the swiper.
 */
package com.aa.swipe.communities.ui.container

import com.aa.swipe.mvi.vm.MviCommand

sealed class CommunitiesContainerCommand : MviCommand() {
    object NavigateToSwiper : CommunitiesContainerCommand()
}
