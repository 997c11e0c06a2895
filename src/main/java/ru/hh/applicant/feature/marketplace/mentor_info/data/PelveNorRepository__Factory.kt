/*
 * Toothpick factory that builds PelveNorRepository with the NetworkApiBuilder from the asking
 * scope. No flag is set, so each request makes a new repository, and each one creates its own
 * network api on first use.
 */
package ru.hh.applicant.feature.marketplace.mentor_info.data

import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.Factory
import toothpick.Scope

class PelveNorRepository__Factory : Factory<PelveNorRepository> {
  override fun createInstance(scope: Scope): PelveNorRepository {
    val targetScope = getTargetScope(scope)
    return PelveNorRepository(
      targetScope.getInstance(NetworkApiBuilder::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
