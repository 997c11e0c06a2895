/*
 * Toothpick factory for LocalSearchInteractor: each createInstance call makes a fresh interactor
 * with no dependencies, in whatever scope it is asked from, and no scope or singleton annotation
 * is reported.
 */
package ru.hh.applicant.feature.search.core.search_core.search

import toothpick.Factory
import toothpick.Scope

class LocalSearchInteractor__Factory : Factory<LocalSearchInteractor> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): LocalSearchInteractor = LocalSearchInteractor()

    override fun getTargetScope(scope: Scope) = scope
}
