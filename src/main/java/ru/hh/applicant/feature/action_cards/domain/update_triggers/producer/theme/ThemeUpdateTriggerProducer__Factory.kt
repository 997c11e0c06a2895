/*
 * Toothpick factory that creates ThemeUpdateTriggerProducer from an AppThemeRepository and a
 * SchedulersProvider. These are resolved in that order from the scope createInstance receives and
 * passed to the constructor in the same order.
 */
package ru.hh.applicant.feature.action_cards.domain.update_triggers.producer.theme

import ru.hh.shared.core.ui.design_system.theme_storage.domain.AppThemeRepository
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

class ThemeUpdateTriggerProducer__Factory : Factory<ThemeUpdateTriggerProducer> {
  /**
   * There is no target scope of its own: the scope given is used as is.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): ThemeUpdateTriggerProducer {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(AppThemeRepository::class.java)
    val param2 = targetScope.getInstance(SchedulersProvider::class.java)
    return ThemeUpdateTriggerProducer(param1, param2)
  }

  /**
   * All flags report false, so Toothpick keeps no shared instance and ties the producer to no
   * scope.
   */
  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
