package com.aa.swipe.analytics.util

import app.attribute.AttributeImageAdapter
import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting

/** Gives a setting's options the drawables of their responses (the image picker of an important attribute). */
object ProfileSettingImageMapper {
    fun map(setting: ProfileSetting, imageAdapter: AttributeImageAdapter): ProfileSetting {
        setting.options.forEach { it.drawable = imageAdapter.responseImageRes(setting.id, it.value) }
        return setting
    }
}
