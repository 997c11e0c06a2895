/*
 * Maps the server's address to the app's Address, building a display line and keeping only metro
 * stations that have a name.
 */
package ru.hh.shared.core.network.model.address

import ru.hh.shared.core.model.address.Address
import ru.hh.shared.core.model.address.Metro
import ru.hh.shared.core.utils.kotlin.converter.Converter
import toothpick.InjectConstructor

/**
 * The full address is the city, street and building that are given, comma-joined.
 */
@InjectConstructor
class AddressConverter : Converter<AddressNetwork, Address> {
    /**
     * Null or blank parts are dropped, e.g. city A, a blank street and building 5 give "A, 5";
     * with no parts left the raw text is used, and a missing line id becomes empty.
     */
    override fun convert(item: AddressNetwork): Address = Address(
        raw = item.raw,
        fullAddress = listOfNotNull(item.city, item.street, item.building).filter { it.isNotBlank() }.joinToString(", ")
            .ifEmpty { item.raw },
        description = item.description,
        lat = item.lat,
        lng = item.lng,
        metroStationsList = item.metroStations.orEmpty().mapNotNull { station ->
            station.stationName?.let { Metro(name = it, color = station.lineColor, lineId = station.lineId.orEmpty()) }
        },
    )
}
