/*
 * Builds the address cell state for a vacancy from its address, metro stations and area name.
 * buildAddressText chooses the text to display. convert pairs each station with a colour from the
 * caller's lookup and may attach a map point, then drops the whole cell when all three parts are
 * empty.
 */
package ru.hh.shared.core.vacancy.alrorix.converter

import formatting.AddressFormatter

import ru.hh.shared.core.model.address.Address
import ru.hh.shared.core.model.address.Metro
import ru.hh.shared.core.model.location.LocationPoint
import ru.hh.shared.core.vacancy.alrorix.cell.address.AddressCellUiState
import ru.hh.shared.core.vacancy.alrorix.cell.address.MetroStationUiState

import toothpick.InjectConstructor

import features.FeatureToggles

@InjectConstructor
class VacancyAddressConverter {

    /**
     * The text falls back from the formatted fullAddress, to raw, to areaName. The description
     * follows a newline only when that text is not blank.
     */
    private fun buildAddressText(address: Address?, areaName: String): String {
        return buildString {
            append(address?.fullAddress?.let { AddressFormatter.format(it) } ?: "")
            if (isEmpty() && !address?.raw.isNullOrBlank()) {
                append(address.raw)
            }

            if (isEmpty()) {
                append(areaName)
            }

            if (isNotBlank() && !address?.description.isNullOrBlank()) {
                append('\n').append(address.description)
            }
        }
    }

    fun convert(
        address: Address?,
        metroStations: List<Metro>,
        areaName: String,
        getMetroColorById: (String) -> Int,
    ): AddressCellUiState? {
        val converter = metroStations.map { MetroStationUiState(it.name, getMetroColorById(it.lineId)) }
        val addressRepresentation = buildAddressText(address, areaName)
        // The location point is provided only while the map feature is enabled
        val mapState = address?.takeIf { FeatureToggles.BSP_NEW_MAP.isEnabled }
            ?.let { LocationPoint.create(it.lat, it.lng) }

        // This is null only when the text is blank, there are no stations and there is no map
        // point.
        return AddressCellUiState(addressRepresentation, converter, mapState).takeIf {
            addressRepresentation.isNotBlank() || converter.isNotEmpty() || mapState != null
        }
    }
}
