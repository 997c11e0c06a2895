/*
 * Toothpick factory that builds NegotiationsListUiBannersConverter, fetching NegotiationListDeps
 * from the scope it is asked in, since getTargetScope returns that scope unchanged. Every
 * annotation flag returns false, so the binding is neither scoped, singleton nor releasable.
 */
package ru.hh.applicant.feature.negotiation.list.alrorix.presentation.converter

import ru.hh.applicant.feature.negotiation.list.facade.deps.NegotiationListDeps
import toothpick.Factory
import toothpick.Scope

class NegotiationsListUiBannersConverter__Factory : Factory<NegotiationsListUiBannersConverter> {
  override fun createInstance(scope: Scope): NegotiationsListUiBannersConverter {
    val deps = getTargetScope(scope).getInstance(NegotiationListDeps::class.java) as NegotiationListDeps
    return NegotiationsListUiBannersConverter(deps)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun hasSingletonAnnotation() = false

  override fun hasProvidesSingletonAnnotation() = false

  override fun hasProvidesReleasableAnnotation() = false
}
