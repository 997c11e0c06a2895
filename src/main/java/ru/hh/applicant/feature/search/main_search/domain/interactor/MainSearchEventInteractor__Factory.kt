/*
 * Toothpick factory that makes a new MainSearchEventInteractor on each call. Each instance has its
 * own subject, so signals arrive only when the feature and the notifier share one instance.
 */
package ru.hh.applicant.feature.search.main_search.domain.interactor

import toothpick.Factory
import toothpick.Scope

class MainSearchEventInteractor__Factory : Factory<MainSearchEventInteractor> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): MainSearchEventInteractor = MainSearchEventInteractor()

    override fun getTargetScope(scope: Scope) = scope
}
