package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

import ru.hh.applicant.core.model.vacancy.SmallVacancy

/**
 * The vacancy whose actions screen opens.
 */
data class ShowActionsScreenEffect(val value: SmallVacancy) : NorleTecEffect()
