package app.communities.di

import com.aa.swipe.communities.repositories.MessageStatusRepository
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
}
