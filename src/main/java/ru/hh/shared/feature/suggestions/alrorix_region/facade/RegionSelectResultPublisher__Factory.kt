/*
 * Toothpick factory that makes a RegionSelectResultPublisher with its no-argument constructor;
 * with no scope or singleton flag, whether one publisher is shared depends on a module binding.
 */
package ru.hh.shared.feature.suggestions.alrorix_region.facade

import toothpick.Factory
import toothpick.Scope

class RegionSelectResultPublisher__Factory : Factory<RegionSelectResultPublisher> {
override fun hasScopeAnnotation() = false

override fun hasSingletonAnnotation() = false

override fun hasProvidesSingletonAnnotation() = false

override fun hasReleasableAnnotation() = false

override fun hasProvidesReleasableAnnotation() = false

override fun getTargetScope(scope: Scope): Scope = scope

override fun createInstance(scope: Scope) : RegionSelectResultPublisher {
return RegionSelectResultPublisher()
}
}
