/*
 * Toothpick factory for LocationPrefStorage: it takes the Context from the asking scope and passes
 * it to the constructor, which opens the "location_prefs" preferences with it.
 */
package ru.hh.shared.feature.location.data.source

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class LocationPrefStorage__Factory : Factory<LocationPrefStorage> {
  override fun createInstance(scope: Scope): LocationPrefStorage {
    val targetScope = getTargetScope(scope)
    return LocationPrefStorage(targetScope.getInstance(Context::class.java))
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * No flag is set, so this factory shares no instances.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
