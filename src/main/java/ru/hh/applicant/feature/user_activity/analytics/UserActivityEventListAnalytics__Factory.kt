/*
 * Toothpick factory for UserActivityEventListAnalytics, built with its no-argument constructor.
 * The analytics class keeps no state, so a new instance per request changes nothing it sends.
 */
package ru.hh.applicant.feature.user_activity.analytics

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class UserActivityEventListAnalytics__Factory : Factory<UserActivityEventListAnalytics> {
    override fun createInstance(scope: Scope): UserActivityEventListAnalytics = UserActivityEventListAnalytics()

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
