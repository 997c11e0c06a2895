package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.feature

import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ShareVacancyEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.NorleTecEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.NorleTecSuccessState

/**
 * Always emits ShareVacancyEffect carrying the whole loaded full vacancy. The mapper holds no
 * state of its own.
 */
internal object ShareVacancyEffectMapper : (NorleTecSuccessState) -> NorleTecEffect {

    override fun invoke(successState: NorleTecSuccessState): NorleTecEffect {
        return ShareVacancyEffect(successState.vacancyResult.vacancy)
    }
}
