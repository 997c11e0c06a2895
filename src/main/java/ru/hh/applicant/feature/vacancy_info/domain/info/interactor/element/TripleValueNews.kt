package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

import ru.hh.shared.core.model.request.RequestDataModel
import ru.hh.shared.core.model.vacancy.Employer

/**
 * The vacancy [first] and its employer [second] whose page or contacts open.
 */
data class TripleValueNews(val first: String, val second: Employer, val third: RequestDataModel) : NorleTecNews()
