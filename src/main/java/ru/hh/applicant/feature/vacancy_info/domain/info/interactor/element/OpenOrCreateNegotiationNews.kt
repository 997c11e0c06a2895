/*
 * NorleTecNews holding VacancyDataForRespond, compared by value as a data class.
 */
package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

import ru.hh.applicant.core.model.vacancy.VacancyDataForRespond

data class OpenOrCreateNegotiationNews(val data: VacancyDataForRespond) : NorleTecNews()
