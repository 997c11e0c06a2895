/*
 * Builds an AutoResponseActor for the Toothpick injector. createInstance fetches the remote
 * repository, the schedulers provider and the list and filters analytics from the scope it is
 * given, then passes them to the constructor. Every annotation flag returns false, so the factory
 * declares no singleton, scope or releasable behaviour for the actor.
 */
package ru.hh.applicant.feature.negotiation.auto_response.domain.mvi

import ru.hh.applicant.feature.negotiation.auto_response.analytics.AutoResponseFiltersAnalytics
import ru.hh.applicant.feature.negotiation.auto_response.analytics.AutoResponseListAnalytics
import ru.hh.applicant.feature.negotiation.auto_response.data.remote.AutoResponseRemoteRepository
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

internal class AutoResponseActor__Factory : Factory<AutoResponseActor> {
  override fun createInstance(scope: Scope): AutoResponseActor {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(AutoResponseRemoteRepository::class.java) as AutoResponseRemoteRepository
    val param2 = targetScope.getInstance(SchedulersProvider::class.java) as SchedulersProvider
    val param3 = targetScope.getInstance(AutoResponseListAnalytics::class.java) as AutoResponseListAnalytics
    val param4 = targetScope.getInstance(AutoResponseFiltersAnalytics::class.java) as AutoResponseFiltersAnalytics
    // The argument order must match the AutoResponseActor constructor's parameter order.
    return AutoResponseActor(param1, param2, param3, param4)
  }

  /**
   * The scope is returned unchanged, so lookups use the caller's scope and are not redirected to
   * any other scope.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false
}
