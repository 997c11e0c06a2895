package dpsconfig

import app.dps.config.DpsConfigItem

/**
 * Reads the server's DPS settings.
 */
object DpsConfigUtils {

    /**
     * Whether an entry that is on names the user [hhid]; never for a user without one.
     */
    fun containsHhid(items: List<DpsConfigItem>, hhid: String?): Boolean =
        hhid != null && items.any { it.isEnabled && it.id == hhid }
}
