package com.aa.swipe.interstitial.database.dao

/** Room access to the interstitial_config and survey_interstitials tables. */
interface InterstitialsDao
