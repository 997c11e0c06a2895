package tracker

/**
 * An event of the ad-campaign tracker, by its name.
 */
data class TrackerEvent(val name: String)
