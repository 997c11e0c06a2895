/*
 * Builds ShortVacancySearchInteractorImpl for Toothpick. createInstance resolves the search deps,
 * the short search params and the schedulers provider from the scope that getTargetScope returns,
 * which is the scope passed in, and passes them in constructor order. Every annotation flag is
 * false, so the factory marks no scope or singleton and keeps no instance itself.
 */
package ru.hh.applicant.feature.search_vacancy.shorten.domain.interactor

import ru.hh.applicant.feature.search_vacancy.shorten.model.ShortVacancySearchParams
import ru.hh.shared.core.rx.SchedulersProvider
import shortsearch.ShortVacancySearchDeps
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class ShortVacancySearchInteractorImpl__Factory : Factory<ShortVacancySearchInteractorImpl> {
    override fun createInstance(scope: Scope): ShortVacancySearchInteractorImpl {
        val targetScope = getTargetScope(scope)
        return ShortVacancySearchInteractorImpl(
            targetScope.getInstance(ShortVacancySearchDeps::class.java),
            targetScope.getInstance(ShortVacancySearchParams::class.java),
            targetScope.getInstance(SchedulersProvider::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
