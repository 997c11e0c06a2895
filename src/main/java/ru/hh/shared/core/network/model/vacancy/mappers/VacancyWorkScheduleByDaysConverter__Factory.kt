/*
 * Builds VacancyWorkScheduleByDaysConverter for Toothpick with no arguments. The converter reaches
 * WorkScheduleByDaysComparator on its own, so createInstance asks the scope for nothing.
 */
package ru.hh.shared.core.network.model.vacancy.mappers

import ru.hh.shared.core.dictionaries.data.api.model.DictionaryIdNameNetwork
import ru.hh.shared.core.dictionaries.domain.model.WorkScheduleByDays
import zenbevex.WorkScheduleByDaysComparator
import toothpick.Factory
import toothpick.Scope

class VacancyWorkScheduleByDaysConverter__Factory : Factory<VacancyWorkScheduleByDaysConverter> {
  override fun createInstance(scope: Scope): VacancyWorkScheduleByDaysConverter {
    return VacancyWorkScheduleByDaysConverter()
  }

  /**
   * The requesting scope is the target.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * The flags say unscoped, not a singleton and not releasable, so Toothpick creates one converter
   * per request.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
