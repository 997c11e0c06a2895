/*
 * Lets Toothpick create a ScheduleMapper, which takes no dependencies; every flag is false, so the
 * mapper is neither kept as a scope singleton nor released.
 */
package ru.hh.shared.core.dictionaries.data.api.converter

import ru.hh.shared.core.dictionaries.data.api.model.ScheduleNetwork
import ru.hh.shared.core.dictionaries.domain.model.Schedule
import toothpick.Factory
import toothpick.Scope

class ScheduleMapper__Factory : Factory<ScheduleMapper> {
  override fun createInstance(scope: Scope): ScheduleMapper {
    return ScheduleMapper()
  }

  /**
   * The requesting scope is the target; no parent scope is chosen.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
