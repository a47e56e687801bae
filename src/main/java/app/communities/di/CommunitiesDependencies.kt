package app.communities.di

import app.chat.connection.ChatConnectionManager
import com.aa.swipe.communities.repositories.MessageStatusRepository
import com.aa.swipe.communities.repositories.MutableChannelStatus
import com.aa.swipe.communities.repositories.NotificationRepository
import com.aa.swipe.communities.repositories.TosRepository
import uikit.facade.UIKitFacade

/**
 * Dependencies exposed by the communities module.
 */
public interface CommunitiesDependencies {

    /**
     * In CommunitiesModule, ChannelMessageRepository provides MessageStatusRepository.
     */
    public val communityRepository: MessageStatusRepository

    public val sendBirdAdapter: UIKitFacade

    /** The in-app notifications (their unread counter badges the nav item). */
    public val channelRepository: NotificationRepository

    public val configRepository: MutableChannelStatus

    public val communitiesStorage: TosRepository

    public val stateHandler: ChatConnectionManager
}
