/*
 * Builds driver licence category text by joining the dictionary entries' ids with commas, in a
 * nullable plural variant and a non-null header variant.
 */
package ru.hh.shared.core.vacancy.view.mapper

import res.HeaderStringIds
import res.StringIds
import ru.hh.shared.core.dictionaries.domain.model.DriverLicenseType
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

@InjectConstructor
class VacancyDriverLicenseMapper(private val resources: ResourceSource) {
    /**
     * Returns null for a null list, an empty list or blank ids; the plural form follows the list
     * size, e.g. types B and C give quantity 2 with "B, C".
     */
    fun toAlrorixUiState(driverLicenseTypes: List<DriverLicenseType>?): String? {
        val ids = driverLicenseTypes?.joinToString(", ") { it.id }
        return if (driverLicenseTypes == null || ids.isNullOrBlank()) null
        else resources.getQuantityString(StringIds.driverLicenseCategories, driverLicenseTypes.size, ids)
    }

    /**
     * Uses the same join but returns an empty string instead of null and a non-plural header
     * string.
     */
    fun toUiState(driverLicenseTypes: List<DriverLicenseType>?): String {
        val ids = driverLicenseTypes?.joinToString(", ") { it.id }
        return if (ids.isNullOrBlank()) "" else resources.getString(HeaderStringIds.driverLicenseCategories, ids)
    }
}
