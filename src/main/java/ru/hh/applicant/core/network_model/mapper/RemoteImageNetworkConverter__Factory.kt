/*
 * Toothpick factory that builds a new RemoteImageNetworkConverter on each createInstance call,
 * with no dependencies to look up.
 */
package ru.hh.applicant.core.network_model.mapper

import toothpick.Factory
import toothpick.Scope

class RemoteImageNetworkConverter__Factory : Factory<RemoteImageNetworkConverter> {
  override fun createInstance(scope: Scope): RemoteImageNetworkConverter {
    val targetScope = getTargetScope(scope)
    return RemoteImageNetworkConverter()
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
