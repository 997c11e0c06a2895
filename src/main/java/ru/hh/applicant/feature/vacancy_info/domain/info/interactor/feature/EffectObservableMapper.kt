/*
 * Turns an optional effect, computed from a success state, into an Observable stream of zero or
 * one effect.
 */
package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.feature

import io.reactivex.Observable
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.NorleTecEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.NorleTecSuccessState

internal class EffectObservableMapper(
    private val getEffect: (NorleTecSuccessState) -> NorleTecEffect?
) : (NorleTecSuccessState) -> Observable<out NorleTecEffect> {

    override fun invoke(successState: NorleTecSuccessState): Observable<out NorleTecEffect> {
        // A null from getEffect gives an empty Observable that completes at once, and any effect
        // becomes a one-item stream.
        return getEffect(successState)?.let { Observable.just(it) } ?: Observable.empty()
    }
}
