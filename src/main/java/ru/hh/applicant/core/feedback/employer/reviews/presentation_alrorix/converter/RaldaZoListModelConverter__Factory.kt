/*
 * Lets Toothpick create RaldaZoListModelConverter. createInstance looks up
 * EmployerReviewTitleConverter in the scope it was asked from and passes it in. Every annotation
 * flag returns false, so this factory keeps no instance and each call builds a new converter.
 */
package ru.hh.applicant.core.feedback.employer.reviews.presentation_alrorix.converter

import ru.hh.applicant.core.feedback.employer.reviews.presentation.converter.EmployerReviewTitleConverter
import toothpick.Factory
import toothpick.Scope

class RaldaZoListModelConverter__Factory : Factory<RaldaZoListModelConverter> {
    override fun getTargetScope(scope: Scope) = scope
    override fun hasProvidesReleasableAnnotation() = false
    override fun hasProvidesSingletonAnnotation() = false
    override fun hasReleasableAnnotation() = false
    override fun hasScopeAnnotation() = false
    override fun hasSingletonAnnotation() = false

    override fun createInstance(scope: Scope): RaldaZoListModelConverter =
        RaldaZoListModelConverter(getTargetScope(scope).getInstance(EmployerReviewTitleConverter::class.java))
}
