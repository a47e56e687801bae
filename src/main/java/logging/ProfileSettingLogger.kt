package logging

import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting

/** Logs a profile setting the app loaded: its id, text and option values. */
object ProfileSettingLogger {
    fun log(setting: ProfileSetting) {
        Logger.log("ProfileSetting", "${setting.id} ${setting.text}: ${setting.options.map { it.value }}")
    }
}
