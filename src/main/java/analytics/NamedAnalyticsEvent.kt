package analytics

/**
 * An analytics event that always has a name.
 */
interface NamedAnalyticsEvent : AnalyticsEvent {
    override val eventName: String
}
