/*
 * Lets Toothpick create a VacancyBillingTypeConverter with no arguments; the flags, all false, say
 * the class carries no scope, singleton or releasable annotation, so Toothpick does not cache it.
 */
package ru.hh.shared.core.dictionaries.data.api.converter

import ru.hh.shared.core.dictionaries.data.api.model.VacancyBillingTypeNetwork
import ru.hh.shared.core.dictionaries.domain.model.VacancyBillingType
import toothpick.Factory
import toothpick.Scope

class VacancyBillingTypeConverter__Factory : Factory<VacancyBillingTypeConverter> {
  override fun createInstance(scope: Scope): VacancyBillingTypeConverter {
    return VacancyBillingTypeConverter()
  }

  /**
   * The instance is made in whatever scope asked for it.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
