/*
 * Creates CareerCoursesApi for Toothpick by looking up each of its five constructor dependencies
 * in the given scope. Every annotation flag returns false, so the factory reports no scope,
 * singleton or releasable annotation.
 */
package ru.hh.applicant.feature.career_courses.facade

import ru.hh.applicant.feature.career_courses.analytics.CareerCourseCardAnalytics
import ru.hh.applicant.feature.career_courses.data.CareerCoursesRepository
import ru.hh.applicant.feature.career_courses.domain.counter.mvi.CareerCoursesCountFeature
import ru.hh.applicant.feature.career_courses.presentation.courses_promo.converter.CareerCoursesPreviewConverter
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

class CareerCoursesApi__Factory : Factory<CareerCoursesApi> {
    override fun createInstance(scope: Scope): CareerCoursesApi {
        // Returns the incoming scope unchanged, so dependencies come from the scope that requested
        // the API.
        val targetScope = getTargetScope(scope)
        // Named arguments keep each lookup tied to its parameter even if the constructor's order
        // changes.
        return CareerCoursesApi(
            countFeature = targetScope.getInstance(CareerCoursesCountFeature::class.java),
            repository = targetScope.getInstance(CareerCoursesRepository::class.java),
            schedulers = targetScope.getInstance(SchedulersProvider::class.java),
            previewConverter = targetScope.getInstance(CareerCoursesPreviewConverter::class.java),
            cardAnalytics = targetScope.getInstance(CareerCourseCardAnalytics::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false
}
