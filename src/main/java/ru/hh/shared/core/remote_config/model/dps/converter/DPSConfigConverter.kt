package ru.hh.shared.core.remote_config.model.dps.converter

import app.dps.config.DPSConfigItem
import ru.hh.shared.core.remote_config.model.dps.network.DPSConfigItemNetwork

/**
 * A missing hhids or emails list reads as empty.
 */
class DPSConfigConverter {
    fun convert(items: List<DPSConfigItemNetwork>): List<DPSConfigItem> =
        items.map { item -> DPSConfigItem(item.hhids.orEmpty(), item.emails.orEmpty()) }
}
