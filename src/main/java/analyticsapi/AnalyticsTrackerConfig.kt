package analyticsapi

/**
 * The key of the app in an outside analytics service; a blank key leaves that service off.
 */
class AnalyticsTrackerConfig(val apiKey: String)
