/*
 * Builds CountersConverter for Toothpick. createInstance needs nothing from the scope, because the
 * converter's constructor takes no arguments.
 */
package ru.hh.shared.core.network.model.vacancy.mappers

import ru.hh.shared.core.model.vacancy.Counters
import ru.hh.shared.core.network.model.vacancy.CountersNetwork
import ru.hh.shared.core.utils.kotlin.converter.Converter
import toothpick.Factory
import toothpick.Scope

class CountersConverter__Factory : Factory<CountersConverter> {
  override fun createInstance(scope: Scope): CountersConverter {
    return CountersConverter()
  }

  /**
   * The same scope comes back, so no other scope is searched.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * These false answers mark the converter as unscoped, not a singleton and not releasable.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
