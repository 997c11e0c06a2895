/*
 * Toothpick factory for BlackWhiteCompanyDeps. It resolves the suggest API and the root navigation
 * dispatcher in the requesting scope and passes them in constructor order.
 */
package ru.hh.applicant.feature.suggestions.black_white_company.presentation

import toothpick.Factory
import toothpick.Scope

class BlackWhiteCompanyDeps__Factory : Factory<BlackWhiteCompanyDeps> {
  override fun createInstance(scope: Scope): BlackWhiteCompanyDeps {
    val targetScope = getTargetScope(scope)
    return BlackWhiteCompanyDeps(
      targetScope.getInstance(ru.hh.applicant.feature.suggestions.black_white_company.data.BlackWhiteCompanySuggestApi::class.java),
      targetScope.getInstance(ru.hh.android.navigation.RootNavigationDispatcher::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * All flags are false: there is no scope annotation, no singleton and nothing releasable, so
   * nothing made here is kept.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
