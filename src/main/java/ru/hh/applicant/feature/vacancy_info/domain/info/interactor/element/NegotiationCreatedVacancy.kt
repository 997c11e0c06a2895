package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

import ru.hh.applicant.core.model.vacancy.FullVacancy

/**
 * The applicant responded to another vacancy, one of the recommended ones.
 */
data class NegotiationCreatedVacancy(val vacancy: FullVacancy) : VacancyBarAction()
