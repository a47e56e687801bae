/*
 * Loading and Error keep the default GONE visibility, while Loaded passes VISIBLE and its two
 * subclasses inherit it.
 */
package profileattributes

import android.view.View
import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingCategory

/**
 * Edit profile's attributes section as ProfileAttributesViewModel publishes it: the section shows
 * ([visibility]) once the settings are loaded.
 */
sealed class ProfileAttributesState(open val visibility: Int = View.GONE) {
    class Loading : ProfileAttributesState()

    class Error : ProfileAttributesState()

    /**
     * Open so that the changed and selected states keep the lists and VISIBLE; an is Loaded check
     * matches all three.
     */
    open class Loaded(
        val categories: List<ProfileSettingCategory>,
        val importantSettings: List<ProfileSetting>,
    ) : ProfileAttributesState(View.VISIBLE)

    /**
     * A Loaded state that also tells whether any edits were made.
     */
    class SettingsChanged(
        categories: List<ProfileSettingCategory>,
        importantSettings: List<ProfileSetting>,
        val changesWereMade: Boolean,
    ) : Loaded(categories, importantSettings)

    /**
     * A Loaded state carrying the setting the user picked.
     */
    class SettingSelected(
        categories: List<ProfileSettingCategory>,
        importantSettings: List<ProfileSetting>,
        val selectedSetting: ProfileSetting,
    ) : Loaded(categories, importantSettings)
}
