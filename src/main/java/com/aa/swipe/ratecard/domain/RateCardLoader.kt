package com.aa.swipe.ratecard.domain

import androidx.work.WorkManager

/**
 * The scheduler of the rate cards' area-id loading (RateCardDataModule.createRateCardLoader): it holds the
 * work manager that the loading runs on.
 */
class RateCardLoader(val workManager: WorkManager)
