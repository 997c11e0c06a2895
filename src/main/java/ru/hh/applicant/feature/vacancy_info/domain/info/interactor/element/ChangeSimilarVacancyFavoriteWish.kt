package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

import ru.hh.shared.core.model.op.OperationType
import ru.hh.shared.core.model.request.RequestDataModel

/**
 * Add a similar vacancy to the favorites or remove it.
 */
data class ChangeSimilarVacancyFavoriteWish(val vacancyId: String, val operation: OperationType, val trackingData: RequestDataModel) : VacancyBarAction()
