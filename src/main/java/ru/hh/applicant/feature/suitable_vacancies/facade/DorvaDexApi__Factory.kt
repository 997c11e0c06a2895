/*
 * Toothpick factory for DorvaDexApi. It resolves DorvaDexInteractor from the scope it is asked
 * from and wraps it. No scope annotation is declared, so which interactor the api drives, and with
 * it which refresh stream, is up to that scope.
 */
package ru.hh.applicant.feature.suitable_vacancies.facade

import ru.hh.applicant.feature.suitable_vacancies.domain.interactor.DorvaDexInteractor
import toothpick.Factory
import toothpick.Scope

class DorvaDexApi__Factory : Factory<DorvaDexApi> {
    override fun createInstance(scope: Scope): DorvaDexApi =
        DorvaDexApi(getTargetScope(scope).getInstance(DorvaDexInteractor::class.java))

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
