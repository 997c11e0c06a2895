/*
 * Toothpick factory that makes a new MainSearchApi with no dependencies on each createInstance
 * call, in the scope it is given, and reports no scope, singleton or releasable annotation.
 */
package ru.hh.applicant.feature.search.main_search

import toothpick.Factory
import toothpick.Scope

class MainSearchApi__Factory : Factory<MainSearchApi> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): MainSearchApi = MainSearchApi()

    override fun getTargetScope(scope: Scope) = scope
}
