package app.di.provider

import app.notes.ConnectionNotesHelper
import com.aa.swipe.core.configuration.ConfigManager
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.main.MemberManager

class AppBehaviorProvider {

    fun provideMemberBehavior(
        appConfiguration: AppConfiguration,
        configManager: ConfigManager,
        memberManager: MemberManager
    ): ConnectionNotesHelper {
        // Builds a new helper on each call, using the appBehavior read from the configuration at that
        // moment.
        return ConnectionNotesHelper(appConfiguration, com.aa.swipe.core.configuration.AppBehaviorProvider.getAppBehavior(), memberManager)
    }
}
