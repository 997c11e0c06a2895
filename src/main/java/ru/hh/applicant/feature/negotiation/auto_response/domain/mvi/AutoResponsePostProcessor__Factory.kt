package ru.hh.applicant.feature.negotiation.auto_response.domain.mvi

import androidx.compose.runtime.internal.StabilityInferred
import toothpick.Factory
import toothpick.Scope

/**
 * The post-processor takes no dependencies, so the scope is never read. Each call returns a new
 * instance.
 */
@StabilityInferred(parameters = 1)
internal class AutoResponsePostProcessor__Factory : Factory<AutoResponsePostProcessor> {
  override fun createInstance(scope: Scope): AutoResponsePostProcessor {
    return AutoResponsePostProcessor()
  }

  override fun getTargetScope(scope: Scope) = scope

  override fun hasProvidesSingletonAnnotation() = false

  override fun hasProvidesReleasableAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun hasSingletonAnnotation() = false

  override fun hasReleasableAnnotation() = false
}
