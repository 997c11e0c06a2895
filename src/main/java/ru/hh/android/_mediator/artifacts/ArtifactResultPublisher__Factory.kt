/*
 * Creates ArtifactResultPublisher with its no-argument constructor. The factory marks no
 * singleton, so the one publisher the resume mediators share rests on singleton() in
 * bindArtifactsDeps.
 */
package ru.hh.android._mediator.artifacts

import toothpick.Factory
import toothpick.Scope

class ArtifactResultPublisher__Factory : Factory<ArtifactResultPublisher> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): ArtifactResultPublisher = ArtifactResultPublisher()

    override fun getTargetScope(scope: Scope) = scope
}
