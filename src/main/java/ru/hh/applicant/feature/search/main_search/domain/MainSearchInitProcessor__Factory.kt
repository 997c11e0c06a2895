/*
 * Toothpick factory that builds MainSearchInitProcessor from the DraftSearchRepository and
 * LocalSearchInteractor it finds in the given scope, and reports no scope or singleton annotation.
 */
package ru.hh.applicant.feature.search.main_search.domain

import ru.hh.applicant.feature.search.core.search_core.search.LocalSearchInteractor
import ru.hh.applicant.feature.search.core.search_core.search.repository.DraftSearchRepository
import toothpick.Factory
import toothpick.Scope

internal class MainSearchInitProcessor__Factory : Factory<MainSearchInitProcessor> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    /**
     * The processor reads only the draft that this scope's DraftSearchRepository holds, so under
     * MainSearchFacade's singleton binding every processor made there sees the same saved draft.
     */
    override fun createInstance(scope: Scope): MainSearchInitProcessor = MainSearchInitProcessor(
        scope.getInstance(DraftSearchRepository::class.java),
        scope.getInstance(LocalSearchInteractor::class.java),
    )

    override fun getTargetScope(scope: Scope) = scope
}
