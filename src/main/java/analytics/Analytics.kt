package analytics

/**
 * The app's analytics sender, under the name some screens' analytics call it by.
 */
typealias Analytics = AnalyticsContext
