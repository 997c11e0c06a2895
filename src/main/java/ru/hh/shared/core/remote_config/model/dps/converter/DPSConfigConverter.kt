package ru.hh.shared.core.remote_config.model.dps.converter

import app.dps.config.DpsConfigItem
import ru.hh.shared.core.remote_config.model.dps.network.DPSConfigItemNetwork

/**
 * Entries without an id are dropped; one without is_enabled is off.
 */
class DPSConfigConverter {
    fun convert(items: List<DPSConfigItemNetwork>): List<DpsConfigItem> =
        items.mapNotNull { item -> item.id?.let { DpsConfigItem(it, item.isEnabled ?: false) } }
}
