/*
 * Turns the API's driver licence categories into domain ones, keeping each id in its order.
 */
package ru.hh.shared.core.dictionaries.data.api.converter

import ru.hh.shared.core.dictionaries.data.api.model.VacancyDriverLicenseTypeNetwork
import ru.hh.shared.core.dictionaries.domain.model.DriverLicenseType
import ru.hh.shared.core.utils.kotlin.converter.ConvertException
import toothpick.InjectConstructor

/**
 * A licence category without an id fails the whole list.
 */
@InjectConstructor
class DriverLicenseTypeConverter {
    /**
     * An entry with a null id throws ConvertException, so no partial list is returned; an empty
     * input gives an empty output.
     */
    fun toDriverLicenseTypes(items: List<VacancyDriverLicenseTypeNetwork>): List<DriverLicenseType> =
        items.map { DriverLicenseType(id = it.id ?: throw ConvertException("driver licence type without id")) }
}
