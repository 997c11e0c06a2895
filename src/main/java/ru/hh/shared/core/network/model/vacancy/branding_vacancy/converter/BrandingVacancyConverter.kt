package ru.hh.shared.core.network.model.vacancy.branding_vacancy.converter

import branding.BrandingVacancyInfo
import ru.hh.shared.core.network.model.vacancy.branding_vacancy.BrandingVacancyNetwork
import toothpick.InjectConstructor

/**
 * The branded design is shown when the API names one.
 */
@InjectConstructor
class BrandingVacancyConverter {
    fun toBrandingVacancy(item: BrandingVacancyNetwork): BrandingVacancyInfo =
        BrandingVacancyInfo(isShown = !item.type.isNullOrBlank())
}
