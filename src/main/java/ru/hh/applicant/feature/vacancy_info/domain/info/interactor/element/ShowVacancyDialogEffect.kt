package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

import to.VacancyActionDialog

/**
 * The hide dialog to open.
 */
data class ShowVacancyDialogEffect(val value: VacancyActionDialog) : NorleTecEffect()
