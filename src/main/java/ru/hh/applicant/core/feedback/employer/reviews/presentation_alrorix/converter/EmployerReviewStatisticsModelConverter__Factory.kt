/*
 * Builds an EmployerReviewStatisticsModelConverter for Toothpick. createInstance resolves a
 * RateDescriptionConverter in the scope it is asked from and passes it to the constructor. No
 * singleton, releasable or scope flag is set, so each call returns a new converter.
 */
package ru.hh.applicant.core.feedback.employer.reviews.presentation_alrorix.converter

import ru.hh.shared.core.vacancy.view.mapper.RateDescriptionConverter
import toothpick.Factory
import toothpick.Scope

class EmployerReviewStatisticsModelConverter__Factory : Factory<EmployerReviewStatisticsModelConverter> {
    override fun getTargetScope(scope: Scope) = scope
    override fun hasProvidesReleasableAnnotation() = false
    override fun hasProvidesSingletonAnnotation() = false
    override fun hasReleasableAnnotation() = false
    override fun hasScopeAnnotation() = false
    override fun hasSingletonAnnotation() = false

    override fun createInstance(scope: Scope): EmployerReviewStatisticsModelConverter =
        EmployerReviewStatisticsModelConverter(getTargetScope(scope).getInstance(RateDescriptionConverter::class.java))
}
