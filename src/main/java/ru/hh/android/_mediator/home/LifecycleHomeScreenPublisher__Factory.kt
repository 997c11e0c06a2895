/*
 * Toothpick factory for LifecycleHomeScreenPublisher, which needs nothing from the scope; its
 * flags are all false.
 */
package ru.hh.android._mediator.home

import toothpick.Factory
import toothpick.Scope

class LifecycleHomeScreenPublisher__Factory : Factory<LifecycleHomeScreenPublisher> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    /**
     * A new publisher on each call; whether one is shared between senders and listeners depends on
     * how it is bound.
     */
    override fun createInstance(scope: Scope): LifecycleHomeScreenPublisher = LifecycleHomeScreenPublisher()

    override fun getTargetScope(scope: Scope) = scope
}
