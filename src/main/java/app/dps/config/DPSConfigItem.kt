/*
 * Pairs a list of hhids with a list of emails as one config entry.
 */
package app.dps.config

public data class DPSConfigItem(
    val hhids: List<String>,
    val emails: List<String>,
)
