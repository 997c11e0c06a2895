/*
 * Produces a reducer-state effect for a vacancy supplied at construction.
 */
package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.feature

import ru.hh.applicant.core.model.vacancy.FullVacancy
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ReducerStateEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.NorleTecEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.NorleTecSuccessState

internal class UpdateSimilarVacancyEffectMapper(
    private val fullVacancy: FullVacancy
) : (NorleTecSuccessState) -> NorleTecEffect {

    /**
     * The success state is ignored, so every call returns a new ReducerStateEffect carrying the
     * same fullVacancy that was given to the constructor.
     */
    override fun invoke(it: NorleTecSuccessState): NorleTecEffect = ReducerStateEffect(fullVacancy)
}
