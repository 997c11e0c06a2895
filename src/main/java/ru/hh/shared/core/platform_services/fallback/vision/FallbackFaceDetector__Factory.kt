/*
 * Lets Toothpick create FallbackFaceDetector through its empty constructor, in the requesting
 * scope. It makes a new instance per call, since no singleton or scope annotation is reported.
 */
package ru.hh.shared.core.platform_services.fallback.vision

import toothpick.Factory
import toothpick.Scope

class FallbackFaceDetector__Factory : Factory<FallbackFaceDetector> {
  override fun createInstance(scope: Scope): FallbackFaceDetector {
    return FallbackFaceDetector()
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
