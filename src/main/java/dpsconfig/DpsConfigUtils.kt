package dpsconfig

import app.dps.config.DPSConfigItem

/**
 * Reads the server's DPS settings.
 */
object DpsConfigUtils {

    /**
     * Whether an entry names the user [hhid]; never for a user without one.
     */
    fun containsHhid(items: List<DPSConfigItem>, hhid: String?): Boolean =
        hhid != null && items.any { hhid in it.hhids }
}
