package analytics

import com.aa.swipe.main.AppConfiguration

/** The analytics binding adapters' holder of the remote configuration (AppModule.provideAnalytics). */
class AnalyticsTracker(private val appConfiguration: AppConfiguration)
