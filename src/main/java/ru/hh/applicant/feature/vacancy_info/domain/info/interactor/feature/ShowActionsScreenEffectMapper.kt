/*
 * Stateless mapper that opens the actions screen for the loaded vacancy. It passes only its
 * smallVacancy rather than the full vacancy, and each call builds one new effect.
 */
package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.feature

import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ShowActionsScreenEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.NorleTecEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.NorleTecSuccessState

internal object ShowActionsScreenEffectMapper : (NorleTecSuccessState) -> NorleTecEffect {

    override fun invoke(successState: NorleTecSuccessState): NorleTecEffect {
        return ShowActionsScreenEffect(successState.vacancyResult.vacancy.smallVacancy)
    }
}
