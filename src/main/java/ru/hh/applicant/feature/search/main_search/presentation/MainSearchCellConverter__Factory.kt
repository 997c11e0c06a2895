/*
 * Toothpick factory that makes a new MainSearchCellConverter with no arguments on each
 * createInstance call, in the scope it is asked from, and reports no scope or singleton
 * annotation.
 */
package ru.hh.applicant.feature.search.main_search.presentation

import toothpick.Factory
import toothpick.Scope

internal class MainSearchCellConverter__Factory : Factory<MainSearchCellConverter> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): MainSearchCellConverter = MainSearchCellConverter()

    override fun getTargetScope(scope: Scope) = scope
}
