/*
 * Toothpick factory for RegionDatabaseConverter: createInstance calls the no-argument constructor,
 * and getTargetScope returns the given scope. Every annotation check answers false, so each
 * injection gets a fresh converter rather than a scoped, singleton or releasable one.
 */
package ru.hh.shared.core.dictionaries.data.database.converter

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
internal class `RegionDatabaseConverter__Factory` : Factory<RegionDatabaseConverter> {
  override public fun hasScopeAnnotation(): Boolean = false

  override public fun hasSingletonAnnotation(): Boolean = false

  override public fun hasProvidesSingletonAnnotation(): Boolean = false

  override public fun hasReleasableAnnotation(): Boolean = false

  override public fun hasProvidesReleasableAnnotation(): Boolean = false

  override public fun createInstance(scope: Scope): RegionDatabaseConverter = RegionDatabaseConverter()

  override public fun getTargetScope(scope: Scope): Scope = scope
}
