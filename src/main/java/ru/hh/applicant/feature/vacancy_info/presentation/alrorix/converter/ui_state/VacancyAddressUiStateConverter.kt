/*
 * Builds the nullable address cell state for a full vacancy by passing its address, metro stations
 * and area name to the shared address converter, along with a way to resolve metro line colours.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.ui_state

import metro.MetroSource
import ru.hh.applicant.core.model.vacancy.FullVacancy
import ru.hh.shared.core.vacancy.alrorix.cell.address.AddressCellUiState
import ru.hh.shared.core.vacancy.alrorix.converter.VacancyAddressConverter
import toothpick.InjectConstructor

@InjectConstructor
class VacancyAddressUiStateConverter(
    private val vacancyAddressConverter: VacancyAddressConverter,
    private val metroSource: MetroSource
) {

    fun convert(item: FullVacancy): AddressCellUiState? {
        // The colour lookup is passed as a function reference, so the shared converter calls
        // MetroSource only for the stations it handles. A null result from it is returned
        // unchanged.
        return vacancyAddressConverter.convert(
            address = item.address,
            metroStations = item.metros,
            areaName = item.area.name,
            getMetroColorById = metroSource::getMetroColorById
        )
    }
}
