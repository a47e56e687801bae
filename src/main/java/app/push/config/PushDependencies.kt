/*
 * Groups the collaborators that push handling needs, including a map from screen name to NavOption
 * and one PushHandler per PushType, so one object can supply them all.
 */
package app.push.config

import com.aa.swipe.nav.option.NavOption
import com.aa.swipe.network.domains.counts.provider.CountsProvider
import com.aa.swipe.network.domains.profile.service.ProfileService
import com.aa.swipe.notify.NotificationClient
import com.aa.swipe.push.PushHandler
import com.aa.swipe.push.PushType

interface PushDependencies {
    val screenTypes: Map<String, NavOption>
    val profileService: ProfileService
    val notifyClient: NotificationClient
    val countsProvider: CountsProvider
    val pushHandlers: Map<PushType, PushHandler>
}
