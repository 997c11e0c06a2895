package tracker

/**
 * An event of the ad-campaign tracker, by its name and label (none unless given).
 */
data class TrackerEvent(val name: String, val label: String = "")
