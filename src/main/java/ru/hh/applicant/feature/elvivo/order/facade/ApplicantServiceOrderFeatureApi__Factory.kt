/*
 * Toothpick factory that builds a new ApplicantServiceOrderFeatureApi with no dependencies on each
 * call. It reports no scope, singleton or releasable annotation, so instances are not cached.
 */
package ru.hh.applicant.feature.elvivo.order.facade

import toothpick.Factory
import toothpick.Scope

class ApplicantServiceOrderFeatureApi__Factory : Factory<ApplicantServiceOrderFeatureApi> {
    override fun createInstance(scope: Scope): ApplicantServiceOrderFeatureApi {
        return ApplicantServiceOrderFeatureApi()
    }

    /**
     * Returns the requesting scope unchanged, since the class carries no scope annotation of its
     * own.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }
}
