/*
 * Toothpick factory that builds GartaTraRemoteApiProvider from the scope's NetworkApiBuilder. The
 * target scope is the one handed in and every annotation flag is false, so each request builds a
 * new provider unless a binding caches one.
 */
package ru.hh.applicant.feature.job_search_status.data.remote.api

import toothpick.Factory
import toothpick.Scope

class GartaTraRemoteApiProvider__Factory : Factory<GartaTraRemoteApiProvider> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): GartaTraRemoteApiProvider {
    return GartaTraRemoteApiProvider(
      scope.getInstance(ru.hh.shared.core.network.network_source.NetworkApiBuilder::class.java),
    )
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
