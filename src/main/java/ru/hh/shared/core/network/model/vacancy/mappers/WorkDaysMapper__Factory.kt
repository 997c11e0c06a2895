/*
 * Toothpick factory that creates WorkDaysMapper through its empty constructor.
 */
package ru.hh.shared.core.network.model.vacancy.mappers

import ru.hh.shared.core.dictionaries.data.api.model.DictionaryIdNameNetwork
import toothpick.Factory
import toothpick.Scope

class WorkDaysMapper__Factory : Factory<WorkDaysMapper> {
  override fun createInstance(scope: Scope): WorkDaysMapper {
    return WorkDaysMapper()
  }

  /**
   * The target scope is the given one, which createInstance does not use.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * The false flags leave the mapper unscoped, so it is not shared between injections.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
