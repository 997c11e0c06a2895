/*
 * Toothpick factory that makes a UserUpdateTriggerProducer. It reads ActionCardsDeps first and
 * SchedulersProvider second from the requesting scope and hands both to the constructor;
 * resolution fails if either is bound in no reachable scope.
 */
package ru.hh.applicant.feature.action_cards.domain.update_triggers.producer.user

import app.applicant2.ActionCardsDeps
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

class UserUpdateTriggerProducer__Factory : Factory<UserUpdateTriggerProducer> {
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): UserUpdateTriggerProducer {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(ActionCardsDeps::class.java)
    val param2 = targetScope.getInstance(SchedulersProvider::class.java)
    return UserUpdateTriggerProducer(param1, param2)
  }

  /**
   * These flags are all false, so instances are neither cached as singletons nor scoped.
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
