/*
 * Toothpick factory for VacancySearchUrlBuilder, pulling three things from the scope asked: the
 * text query converter, the app settings source and the currency repository. Each request
 * constructs a new builder from them.
 */
package ru.hh.applicant.core.vacancy_network.network.url

import ru.hh.applicant.core.common.model.dictionaries.reference.currency.CurrencyRepository
import ru.hh.applicant.core.vacancy_network.VacancyTextQueryConverter
import ru.hh.shared.core.remote_config.AppSettingsSource
import toothpick.Factory
import toothpick.Scope

class VacancySearchUrlBuilder__Factory : Factory<VacancySearchUrlBuilder> {
  override fun createInstance(scope: Scope): VacancySearchUrlBuilder {
    val targetScope = getTargetScope(scope)
    // Arguments go by position, so they must follow the constructor's order; since the three types
    // differ, a mismatch fails to compile.
    return VacancySearchUrlBuilder(
      targetScope.getInstance(VacancyTextQueryConverter::class.java),
      targetScope.getInstance(AppSettingsSource::class.java),
      targetScope.getInstance(CurrencyRepository::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * All five flags are false, so the class itself asks for no scope, singleton or release.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
