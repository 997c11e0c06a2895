package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

import ru.hh.applicant.core.model.vacancy.FullVacancy

/**
 * The vacancy to share.
 */
data class ShareVacancyEffect(val value: FullVacancy) : NorleTecEffect()
