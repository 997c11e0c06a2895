/*
 * Stateless mapper that wraps any throwable, unchanged, in an ErrorEffect so failures travel
 * through the same effect stream as other results.
 */
package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.feature

import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ErrorEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.NorleTecEffect

internal object ErrorEffectMapper : (Throwable) -> NorleTecEffect {
    override fun invoke(throwable: Throwable): NorleTecEffect = ErrorEffect(throwable)
}
