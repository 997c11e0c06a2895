/*
 * Lets Toothpick build UserLocationProjectionRepositoryImpl with no dependencies. Every annotation
 * flag is false and the target is the requesting scope, so each request gets a new instance.
 */
package ru.hh.applicant.feature.worknear.repository

import toothpick.Factory
import toothpick.Scope

class UserLocationProjectionRepositoryImpl__Factory : Factory<UserLocationProjectionRepositoryImpl> {
    override fun createInstance(scope: Scope): UserLocationProjectionRepositoryImpl {
        return UserLocationProjectionRepositoryImpl()
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
