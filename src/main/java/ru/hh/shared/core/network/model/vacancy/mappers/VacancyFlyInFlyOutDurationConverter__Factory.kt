/*
 * Lets Toothpick make VacancyFlyInFlyOutDurationConverter with its no-argument constructor. The
 * converter refers to the comparator it sorts with directly rather than having it injected, so
 * nothing is asked of the scope.
 */
package ru.hh.shared.core.network.model.vacancy.mappers

import ru.hh.shared.core.dictionaries.data.api.model.DictionaryIdNameNetwork
import ru.hh.shared.core.dictionaries.domain.model.FlyInFlyOutDuration
import zenbevex.FlyInFlyOutDurationComparator
import toothpick.Factory
import toothpick.Scope

class VacancyFlyInFlyOutDurationConverter__Factory : Factory<VacancyFlyInFlyOutDurationConverter> {
  override fun createInstance(scope: Scope): VacancyFlyInFlyOutDurationConverter {
    return VacancyFlyInFlyOutDurationConverter()
  }

  /**
   * The requesting scope stays the target.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * All flags are false: unscoped, no singleton and nothing releasable.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
