/*
 * Toothpick factory for ResumePublishSuccessPublisher. It reports both the scope and the singleton
 * annotations, and it creates the publisher with no arguments.
 */
package ru.hh.android._mediator.resume

import toothpick.Factory
import toothpick.Scope

class ResumePublishSuccessPublisher__Factory : Factory<ResumePublishSuccessPublisher> {
    override fun hasScopeAnnotation() = true

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = true

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): ResumePublishSuccessPublisher = ResumePublishSuccessPublisher()

    /**
     * This targets the root scope rather than the requesting one, so a child scope gets the same
     * publisher.
     */
    override fun getTargetScope(scope: Scope): Scope = scope.rootScope
}
