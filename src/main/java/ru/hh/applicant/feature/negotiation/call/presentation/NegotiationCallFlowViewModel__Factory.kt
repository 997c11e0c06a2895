/*
 * Builds the call flow's view model for Toothpick from the NegotiationCallParams and
 * NegotiationCallDependencies found in the given scope. The params must be reachable from that
 * scope before the view model is asked for, as they carry the chat and negotiation ids the flow
 * works with.
 */
package ru.hh.applicant.feature.negotiation.call.presentation

import ru.hh.applicant.feature.negotiation.call.NegotiationCallParams
import ru.hh.applicant.feature.negotiation.call.facade.NegotiationCallDependencies
import toothpick.Factory
import toothpick.Scope

public class NegotiationCallFlowViewModel__Factory : Factory<NegotiationCallFlowViewModel> {
  @Suppress("UNCHECKED_CAST")
  override fun createInstance(scope: Scope): NegotiationCallFlowViewModel {
    // This local val shadows the parameter, so the lookups below go through the target scope.
    val scope = getTargetScope(scope)
    val param1 = scope.getInstance(NegotiationCallParams::class.java) as NegotiationCallParams
    val param2 = scope.getInstance(NegotiationCallDependencies::class.java) as NegotiationCallDependencies
    return NegotiationCallFlowViewModel(param1, param2)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
