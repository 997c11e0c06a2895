package map.model

/**
 * What a map cluster's marker shows: its title, the marker's own text (none hides it) and how many
 * points the cluster holds.
 */
data class ClusterInfo(
    val title: String,
    val markerText: String?,
    val size: Int,
)
