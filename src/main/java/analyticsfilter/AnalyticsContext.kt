package analyticsfilter

/**
 * What the internal analytics lets through: [settings] decide which element_shown events are sent.
 */
object AnalyticsContext {

    @Volatile
    var settings: AnalyticsFilterSettings = AnalyticsFilterSettings()
}
