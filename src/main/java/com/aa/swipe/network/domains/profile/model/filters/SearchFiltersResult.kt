package com.aa.swipe.network.domains.profile.model.filters

import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingDTO
import com.squareup.moshi.Json

/** The user's saved advanced search filters. */
data class SearchFiltersResult(@Json(name = "filters") val filters: List<ProfileSettingDTO>? = null)
