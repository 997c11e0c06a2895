/*
 * Toothpick factory for AddRelocationRegionResultPublisher. It resolves in the root scope and
 * reports scope and singleton annotations, matching the class's @Singleton, so one publisher is
 * shared by every scope under that root.
 */
package ru.hh.applicant.feature.profile.domain

import toothpick.Factory
import toothpick.Scope

class AddRelocationRegionResultPublisher__Factory : Factory<AddRelocationRegionResultPublisher> {
    override fun getTargetScope(scope: Scope): Scope {
        return scope.rootScope
    }

    override fun createInstance(scope: Scope): AddRelocationRegionResultPublisher {
        return AddRelocationRegionResultPublisher()
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return true
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return true
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }
}
