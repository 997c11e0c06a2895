/*
 * Toothpick factory that builds the API object by pulling its result publisher from the scope it
 * is given.
 */
package ru.hh.applicant.feature.suggestions.select.subposition.facade

import toothpick.Factory
import toothpick.Scope

class SubpositionSelectApi__Factory : Factory<SubpositionSelectApi> {
    /**
     * All five annotation checks return false, so Toothpick treats the created object as unscoped
     * and not releasable.
     */
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): SubpositionSelectApi =
        SubpositionSelectApi(
            resultPublisher = getTargetScope(scope)
                .getInstance(SubpositionSelectResultPublisher::class.java)
        )

    override fun getTargetScope(scope: Scope) = scope
}
