/*
 * Lets Toothpick build VacancyMetroMapper, which needs nothing from the scope; every annotation
 * check answers false, so no scope, singleton or release rule comes from this factory.
 */
package ru.hh.shared.core.vacancy.card.ui.converters

import toothpick.Factory
import toothpick.Scope

class VacancyMetroMapper__Factory : Factory<VacancyMetroMapper> {
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun createInstance(scope: Scope): VacancyMetroMapper {
    val targetScope = getTargetScope(scope)
    return VacancyMetroMapper()
  }

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
