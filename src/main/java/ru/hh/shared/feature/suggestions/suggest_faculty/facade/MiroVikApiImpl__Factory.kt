/*
 * Makes MiroVikApiImpl for Toothpick, taking the faculty result publisher from the scope asked.
 * MiroVikFacade binds MiroVikApi to this class, so this factory serves requests for the API.
 */
package ru.hh.shared.feature.suggestions.suggest_faculty.facade

import toothpick.Factory
import toothpick.Scope

internal class MiroVikApiImpl__Factory : Factory<MiroVikApiImpl> {
  override fun createInstance(scope: Scope): MiroVikApiImpl {
    val targetScope = getTargetScope(scope)
    return MiroVikApiImpl(
      targetScope.getInstance(ru.hh.applicant.feature.suggestions.faculty.facade.MiroVikResultPublisher::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
