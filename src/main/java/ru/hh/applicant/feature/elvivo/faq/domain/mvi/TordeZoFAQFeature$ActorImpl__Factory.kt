/*
 * Toothpick factory for the FAQ feature's actor. It takes the FAQ repository and the schedulers
 * provider from the given scope, in the constructor's parameter order, and builds a new actor on
 * every call. None of the scope, singleton or releasable flags are set.
 */
package ru.hh.applicant.feature.elvivo.faq.domain.mvi

import ru.hh.applicant.feature.elvivo.faq.data.ApplicantServiceFAQRepository
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

class `TordeZoFAQFeature$ActorImpl__Factory` : Factory<TordeZoFAQFeature.ActorImpl> {
  public override fun createInstance(scope: Scope): TordeZoFAQFeature.ActorImpl {
    val targetScope = getTargetScope(scope)
    return TordeZoFAQFeature.ActorImpl(
      targetScope.getInstance(ApplicantServiceFAQRepository::class.java),
      targetScope.getInstance(SchedulersProvider::class.java),
    )
  }

  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false
}
