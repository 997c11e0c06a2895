/*
 * Lets Toothpick build SearchCreator: it reports no scope, singleton or releasable annotations,
 * and createInstance makes a new SearchCreator on each call without reading the scope.
 */
package ru.hh.applicant.core.model.search.creator

import toothpick.Factory
import toothpick.Scope

class SearchCreator__Factory : Factory<SearchCreator> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): SearchCreator = SearchCreator()

    override fun getTargetScope(scope: Scope) = scope
}
