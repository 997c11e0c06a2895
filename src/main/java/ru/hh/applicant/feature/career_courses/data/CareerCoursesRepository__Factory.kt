/*
 * Builds CareerCoursesRepository for Toothpick with the NetworkApiBuilder from the requesting
 * scope. All annotation flags are false, so no scope or singleton holds the repository, and each
 * instance creates its own API lazily.
 */
package ru.hh.applicant.feature.career_courses.data

import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.Factory
import toothpick.Scope

class CareerCoursesRepository__Factory : Factory<CareerCoursesRepository> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): CareerCoursesRepository =
        CareerCoursesRepository(apiBuilder = getTargetScope(scope).getInstance(NetworkApiBuilder::class.java))

    override fun getTargetScope(scope: Scope) = scope
}
