/*
 * Toothpick factory for EmployerSuggestApi. It resolves the employer suggest's result publisher
 * and AlrorixSuggestParamsConverter in the requesting scope and passes them in that order.
 */
package ru.hh.applicant.feature.suggestions.employers.facade

import toothpick.Factory
import toothpick.Scope

internal class EmployerSuggestApi__Factory : Factory<EmployerSuggestApi> {
  override fun createInstance(scope: Scope): EmployerSuggestApi {
    val targetScope = getTargetScope(scope)
    return EmployerSuggestApi(
      targetScope.getInstance(ru.hh.applicant.feature.suggestions.employers.facade.EmployerSuggestResultPublisher::class.java),
      targetScope.getInstance(ru.hh.applicant.feature.suggestions.employers.presentation_alrorix.AlrorixSuggestParamsConverter::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * With every flag false, the API made here is neither scoped nor singleton.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
