package ru.hh.applicant.feature.search_vacancy.core.logic.presentation.converter

import ru.hh.applicant.core.model.vacancy.SmallVacancy
import ru.hh.applicant.feature.search_vacancy.shorten.domain.interactor.ShortVacancySearchInteractorImpl
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardCommonData
import toothpick.InjectConstructor

/**
 * The vacancy a card of the list shows, as the list loaded it.
 */
@InjectConstructor
class SmallVacancyConverter(
    private val interactor: ShortVacancySearchInteractorImpl,
) {

    fun convert(card: VacancyCardCommonData): SmallVacancy =
        interactor.getVacancies().first { it.id == card.vacancyId }
}
