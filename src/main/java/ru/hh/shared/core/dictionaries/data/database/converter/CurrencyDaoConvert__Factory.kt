/*
 * Toothpick factory for CurrencyDaoConvert: it calls the no-argument constructor, and
 * getTargetScope returns the scope passed in. Every annotation check answers false, so the
 * injector creates a new converter for each request instead of keeping one in a scope or as a
 * singleton.
 */
package ru.hh.shared.core.dictionaries.data.database.converter

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
internal class `CurrencyDaoConvert__Factory` : Factory<CurrencyDaoConvert> {
  override public fun hasScopeAnnotation(): Boolean = false

  override public fun hasSingletonAnnotation(): Boolean = false

  override public fun hasProvidesSingletonAnnotation(): Boolean = false

  override public fun hasReleasableAnnotation(): Boolean = false

  override public fun hasProvidesReleasableAnnotation(): Boolean = false

  override public fun createInstance(scope: Scope): CurrencyDaoConvert = CurrencyDaoConvert()

  override public fun getTargetScope(scope: Scope): Scope = scope
}
