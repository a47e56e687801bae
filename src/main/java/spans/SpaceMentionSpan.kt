package spans

import com.sendbird.android.user.User
import com.sendbird.uikit.model.MentionSpan
import com.sendbird.uikit.model.TextUIConfig

/** The mention of the whole space (the reserved id "space"): drawn like a user mention, shown as the trigger and
 *  the reserved word. */
class SpaceMentionSpan(
    trigger: String,
    value: String,
    mentionedUser: User,
    config: TextUIConfig,
    mentionedCurrentUserUIConfig: TextUIConfig?,
) : MentionSpan(trigger, value, mentionedUser, config, mentionedCurrentUserUIConfig)
