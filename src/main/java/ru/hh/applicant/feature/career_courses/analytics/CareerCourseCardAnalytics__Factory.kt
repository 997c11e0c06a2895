/*
 * Toothpick factory for CareerCourseCardAnalytics. Every annotation flag returns false,
 * getTargetScope returns the given scope, and createInstance calls the no-argument constructor.
 */
package ru.hh.applicant.feature.career_courses.analytics

import toothpick.Factory
import toothpick.Scope

class CareerCourseCardAnalytics__Factory : Factory<CareerCourseCardAnalytics> {
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): CareerCourseCardAnalytics = CareerCourseCardAnalytics()

}
