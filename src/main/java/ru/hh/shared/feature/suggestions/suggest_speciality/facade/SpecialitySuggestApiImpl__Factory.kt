/*
 * Makes SpecialitySuggestApiImpl for Toothpick from the scope's SpecialitySuggestResultPublisher.
 * Because the facade binds that publisher as a singleton, every implementation made in that scope
 * relays the same results.
 */
package ru.hh.shared.feature.suggestions.suggest_speciality.facade

import toothpick.Factory
import toothpick.Scope

internal class SpecialitySuggestApiImpl__Factory : Factory<SpecialitySuggestApiImpl> {
  override fun createInstance(scope: Scope): SpecialitySuggestApiImpl {
    val targetScope = getTargetScope(scope)
    return SpecialitySuggestApiImpl(
      targetScope.getInstance(ru.hh.applicant.feature.suggestions.speciality.facade.SpecialitySuggestResultPublisher::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
