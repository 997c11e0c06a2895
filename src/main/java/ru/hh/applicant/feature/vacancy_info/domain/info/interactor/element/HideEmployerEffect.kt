/*
 * NorleTecEffect carrying a VacancyActionDialog; instances compare equal by that dialog.
 */
package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

import to.VacancyActionDialog

data class HideEmployerEffect(val data: VacancyActionDialog) : NorleTecEffect()
