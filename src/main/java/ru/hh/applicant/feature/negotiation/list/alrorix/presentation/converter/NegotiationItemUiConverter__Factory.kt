package ru.hh.applicant.feature.negotiation.list.alrorix.presentation.converter

import toothpick.Factory
import toothpick.Scope

/**
 * Creates a NegotiationItemUiConverter from what the given scope holds; nothing is kept, so each request gets a new one.
 */
class NegotiationItemUiConverter__Factory : Factory<NegotiationItemUiConverter> {
  override fun createInstance(scope: Scope): NegotiationItemUiConverter {
    return NegotiationItemUiConverter()
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasReleasableAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun hasSingletonAnnotation() = false

  override fun hasProvidesSingletonAnnotation() = false

  override fun hasProvidesReleasableAnnotation() = false
}
