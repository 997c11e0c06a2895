/*
 * Toothpick factory that makes a new DraftSearchRepository on each createInstance call; it reports
 * no singleton itself, so one shared draft needs a singleton binding such as MainSearchFacade's.
 */
package ru.hh.applicant.feature.search.core.search_core.search.repository

import toothpick.Factory
import toothpick.Scope

class DraftSearchRepository__Factory : Factory<DraftSearchRepository> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): DraftSearchRepository = DraftSearchRepository()

    override fun getTargetScope(scope: Scope) = scope
}
