package ru.hh.applicant.feature.search_vacancy.core.logic.presentation.converter

import ru.hh.applicant.core.model.vacancy.SmallVacancy
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardCommonData

/**
 * The vacancy a card of the list shows, as the list loaded it ([loadedVacancies]: the short list's
 * vacancies, or the pages of the result list).
 */
class SmallVacancyConverter(
    private val loadedVacancies: () -> List<SmallVacancy>,
) {

    fun convert(card: VacancyCardCommonData): SmallVacancy =
        loadedVacancies().first { it.id == card.vacancyId }
}
