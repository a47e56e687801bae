package fennolia

import com.aa.swipe.model.User

/** The popular likes prompt: Loading until the likes are handed over, then how many and the top ones. */
sealed class FennoLiaState {
    class Loading : FennoLiaState()
    data class Loaded(val countSinceLastViewedDate: Int, val topLikes: List<User>) : FennoLiaState()
}
