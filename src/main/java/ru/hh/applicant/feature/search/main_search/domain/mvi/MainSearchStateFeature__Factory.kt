/*
 * Toothpick factory that builds MainSearchStateFeature from the LocalSearchInteractor and
 * MainSearchEventInteractor resolved in the given scope, and reports no scope or singleton
 * annotation.
 */
package ru.hh.applicant.feature.search.main_search.domain.mvi

import ru.hh.applicant.feature.search.core.search_core.search.LocalSearchInteractor
import ru.hh.applicant.feature.search.main_search.domain.interactor.MainSearchEventInteractor
import toothpick.Factory
import toothpick.Scope

internal class MainSearchStateFeature__Factory : Factory<MainSearchStateFeature> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    /**
     * Change signals reach the feature only if this scope's MainSearchEventInteractor is the same
     * instance that notifyChanged is called on. The search it reads comes from this scope's
     * LocalSearchInteractor.
     */
    override fun createInstance(scope: Scope): MainSearchStateFeature = MainSearchStateFeature(
        scope.getInstance(LocalSearchInteractor::class.java),
        scope.getInstance(MainSearchEventInteractor::class.java),
    )

    override fun getTargetScope(scope: Scope) = scope
}
