package ru.hh.applicant.feature.vacancy_info.presentation.info.converter.result

import app.working.conditions.VacancyDescription
import ru.hh.applicant.core.model.vacancy.FullVacancy
import toothpick.InjectConstructor

/**
 * The vacancy's description for its screen: its text (HTML or plain) and its employer's branded page, either of them
 * empty when the vacancy has none; null when it has neither.
 */
@InjectConstructor
class VacancyDescriptionConverter {

    fun convert(vacancy: FullVacancy): VacancyDescription? {
        val description = vacancy.description.orEmpty()
        val brandedDescription = vacancy.brandedDescription.orEmpty()
        return VacancyDescription(description, brandedDescription).takeIf { description.isNotBlank() || brandedDescription.isNotBlank() }
    }
}
