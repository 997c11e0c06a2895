package ru.hh.applicant.feature.negotiation.list.alrorix.presentation.converter

import toothpick.Factory
import toothpick.Scope

/**
 * Creates a NegotiationsListUiDataStateConverter from what the given scope holds; nothing is kept, so each request gets a new one.
 */
class NegotiationsListUiDataStateConverter__Factory : Factory<NegotiationsListUiDataStateConverter> {
  override fun createInstance(scope: Scope): NegotiationsListUiDataStateConverter {
    val targetScope = getTargetScope(scope)
    val negotiationItemConverter = targetScope.getInstance(NegotiationItemUiConverter::class.java) as NegotiationItemUiConverter
    return NegotiationsListUiDataStateConverter(negotiationItemConverter)
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasReleasableAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun hasSingletonAnnotation() = false

  override fun hasProvidesSingletonAnnotation() = false

  override fun hasProvidesReleasableAnnotation() = false
}
