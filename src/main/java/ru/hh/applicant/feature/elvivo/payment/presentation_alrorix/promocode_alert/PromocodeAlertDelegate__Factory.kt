/*
 * Toothpick factory for PromocodeAlertDelegate. Every annotation query returns false, so the
 * instance is neither scoped, singleton nor releasable, and each request builds a fresh object.
 */
package ru.hh.applicant.feature.elvivo.payment.presentation_alrorix.promocode_alert

import androidx.compose.runtime.internal.StabilityInferred

import toothpick.Factory
import toothpick.Scope

@StabilityInferred(parameters = 1)
class PromocodeAlertDelegate__Factory : Factory<PromocodeAlertDelegate> {
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    /**
     * Returns the requesting scope unchanged, because the type is bound to no particular scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Calls the no-argument constructor and takes nothing from the scope.
     */
    override fun createInstance(scope: Scope): PromocodeAlertDelegate {
        return PromocodeAlertDelegate()
    }
}
