/*
 * Toothpick factory for ThemeSwitcherApi, which takes no constructor arguments, so the scope is
 * never read; each createInstance call returns a new object and every annotation flag reports
 * false.
 */
package ru.hh.applicant.feature.profile_settings.theme_switcher.facade

import toothpick.Factory
import toothpick.Scope

class ThemeSwitcherApi__Factory : Factory<ThemeSwitcherApi> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): ThemeSwitcherApi {
    return ThemeSwitcherApi()
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
