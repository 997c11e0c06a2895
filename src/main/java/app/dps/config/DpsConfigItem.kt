package app.dps.config

/**
 * One entry of the server's DPS settings: what it names and whether it is on.
 */
data class DpsConfigItem(
    val id: String,
    val isEnabled: Boolean,
)
