/*
 * Toothpick factory that creates SubpositionSelectDelegate from three instances looked up in the
 * given scope: the positions API, the result publisher and the SelectParams. Creation depends on
 * the scope being able to supply all three, including the select screen's params.
 */
package ru.hh.applicant.feature.suggestions.select.subposition

import ru.hh.applicant.feature.suggestions.select.subposition.data.network.SuggestionPositionApi
import ru.hh.applicant.feature.suggestions.select.subposition.facade.SubpositionSelectResultPublisher
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectParams
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick factory that builds SubpositionSelectDelegate from the scope it is given; with every
 * flag false, each request builds a new one.
 */
class SubpositionSelectDelegate__Factory : Factory<SubpositionSelectDelegate> {
    /**
     * The dependencies are looked up in the scope that was passed in; the factory does not move to
     * another scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): SubpositionSelectDelegate {
        val targetScope = getTargetScope(scope)
        // The arguments follow the constructor's order: the API, then the publisher, then the
        // params.
        return SubpositionSelectDelegate(
            targetScope.getInstance(SuggestionPositionApi::class.java),
            targetScope.getInstance(SubpositionSelectResultPublisher::class.java),
            targetScope.getInstance(SelectParams::class.java),
        )
    }

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
