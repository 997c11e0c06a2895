package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

import ru.hh.shared.core.model.request.RequestDataModel
import ru.hh.shared.core.model.vacancy.Employer

/**
 * Show the employer's contacts, once the user is signed in.
 */
data class CheckContactsAuthWish(val vacancyId: String, val employer: Employer, val trackingData: RequestDataModel) : VacancyBarAction()
