/*
 * Toothpick factory that builds CaptchaInteractorImpl, which has no dependencies, in the asking
 * scope.
 */
package ru.hh.shared.feature.captcha.domain

import toothpick.Factory
import toothpick.Scope

@SuppressWarnings("RedundantVisibilityModifier", "DEPRECATION")
public class CaptchaInteractorImpl__Factory : Factory<ru.hh.shared.feature.captcha.domain.CaptchaInteractorImpl> {

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * No annotation is reported, so the scope is not told to keep the interactor; the caller of
   * onResponse and the observers see each other's events only if they hold the same instance.
   */
  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): ru.hh.shared.feature.captcha.domain.CaptchaInteractorImpl {
    val targetScope = getTargetScope(scope)
    return ru.hh.shared.feature.captcha.domain.CaptchaInteractorImpl()
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
