package interactions

import com.aa.swipe.mvi.vm.MviCommand

/** One-shot results of block/report interactions on a member (sent as commands). */
sealed class InteractionEffect : MviCommand() {
    data class BlockUser(val userId: String, val userName: String) : InteractionEffect()
    data class UserRemoved(val userId: String) : InteractionEffect()
    data class ReportFailed(val userId: String) : InteractionEffect()
    data class BlockFailed(val userId: String) : InteractionEffect()
}
