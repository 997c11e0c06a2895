/*
 * NorleTecEffect holding VacancyDataForRespond; two instances are equal when that data is equal.
 */
package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

import ru.hh.applicant.core.model.vacancy.VacancyDataForRespond

data class OpenOrCreateNegotiationEffect(val data: VacancyDataForRespond) : NorleTecEffect()
