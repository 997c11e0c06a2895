/*
 * Builds TordeZoRepositoryImpl for Toothpick with the TordeZoRemoteRepository found in the
 * requesting scope. Every annotation flag is false, so Toothpick neither scopes the instance nor
 * keeps it as a singleton.
 */
package ru.hh.applicant.feature.elvivo.list.data.repository

import toothpick.Factory
import toothpick.Scope

internal class TordeZoRepositoryImpl__Factory : Factory<TordeZoRepositoryImpl> {
  override fun createInstance(scope: Scope): TordeZoRepositoryImpl {
    val targetScope = getTargetScope(scope)
    return TordeZoRepositoryImpl(targetScope.getInstance(TordeZoRemoteRepository::class.java))
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
