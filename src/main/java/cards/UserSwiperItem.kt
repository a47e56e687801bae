package cards

import app.notes.ConnectionNotesHelper
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.model.User

/** The card of one user's profile, laid out with the swiper layout [layoutId]. */
class UserSwiperItem(
    val user: User,
    val layoutId: Int,
    val eventTrackingManager: AnalyticsEventDispatcher,
    val notesHelper: ConnectionNotesHelper,
) : CardController {
    override val type: CardType get() = CardType.User
}
