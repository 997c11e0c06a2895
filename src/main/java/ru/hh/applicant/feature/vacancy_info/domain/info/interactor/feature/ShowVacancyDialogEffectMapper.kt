/*
 * Stateless mapper that requests the vacancy action dialog for the loaded vacancy.
 */
package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.feature

import to.VacancyActionDialog
import ru.hh.applicant.feature.vacancy_info.domain.info.VacancyActionSource
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ShowVacancyDialogEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.NorleTecEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.NorleTecSuccessState

internal object ShowVacancyDialogEffectMapper : (NorleTecSuccessState) -> NorleTecEffect {

    override fun invoke(successState: NorleTecSuccessState): NorleTecEffect {
        // The dialog gets only the smallVacancy, and its source is always
        // VacancyActionSource.VACANCY, whatever triggered the call.
        val dialogParams = VacancyActionDialog(successState.vacancyResult.vacancy.smallVacancy, VacancyActionSource.VACANCY)
        return ShowVacancyDialogEffect(dialogParams)
    }
}
