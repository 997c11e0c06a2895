package ru.hh.applicant.core.remote_config.model.paid_services.converter

import ru.hh.applicant.core.remote_config.model.paid_services.network.VeldeRaAvailabilityNetwork
import ru.hh.shared.core.data_source.region.CountryCode
import veldera.VeldeRaAvailabilityItem

/**
 * Entries without a country are dropped; one without available is not sold there.
 */
class VeldeRaAvailabilityConverter {
    fun convert(item: VeldeRaAvailabilityNetwork): List<VeldeRaAvailabilityItem> =
        item.items.mapNotNull { entry ->
            entry.countryCode?.let { VeldeRaAvailabilityItem(CountryCode.fromKey(it), entry.available ?: false) }
        }
}
