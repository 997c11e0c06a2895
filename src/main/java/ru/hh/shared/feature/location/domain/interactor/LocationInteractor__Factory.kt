/*
 * Toothpick factory for LocationInteractor. It fetches Context, LocationProvider and
 * LocationPrefStorage from the asking scope in constructor order, so each must be resolvable from
 * that scope or a parent.
 */
package ru.hh.shared.feature.location.domain.interactor

import android.content.Context
import location.LocationProvider
import ru.hh.shared.feature.location.data.source.LocationPrefStorage
import toothpick.Factory
import toothpick.Scope

class LocationInteractor__Factory : Factory<LocationInteractor> {
  override fun createInstance(scope: Scope): LocationInteractor {
    val targetScope = getTargetScope(scope)
    return LocationInteractor(
      targetScope.getInstance(Context::class.java),
      targetScope.getInstance(LocationProvider::class.java),
      targetScope.getInstance(LocationPrefStorage::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * Every flag is false, so this factory asks for no caching; whether instances are shared is left
   * to module bindings.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
