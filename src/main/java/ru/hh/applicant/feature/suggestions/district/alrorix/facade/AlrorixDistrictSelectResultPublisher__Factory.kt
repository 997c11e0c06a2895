/*
 * Toothpick factory for AlrorixDistrictSelectResultPublisher. The publisher needs no dependencies,
 * so createInstance ignores the scope and returns a new one on each call.
 */
package ru.hh.applicant.feature.suggestions.district.alrorix.facade

import toothpick.Factory
import toothpick.Scope

class AlrorixDistrictSelectResultPublisher__Factory : Factory<AlrorixDistrictSelectResultPublisher> {
/**
 * Every flag is false, so this factory marks the publisher neither scoped nor singleton.
 */
override fun hasScopeAnnotation() = false

override fun hasSingletonAnnotation() = false

override fun hasProvidesSingletonAnnotation() = false

override fun hasReleasableAnnotation() = false

override fun hasProvidesReleasableAnnotation() = false

override fun getTargetScope(scope: Scope): Scope = scope

override fun createInstance(scope: Scope) : AlrorixDistrictSelectResultPublisher {
return AlrorixDistrictSelectResultPublisher()
}
}
