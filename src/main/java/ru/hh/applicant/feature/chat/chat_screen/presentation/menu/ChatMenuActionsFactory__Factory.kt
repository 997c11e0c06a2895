/*
 * Toothpick factory for ChatMenuActionsFactory that calls its empty constructor and ignores the
 * scope it is passed.
 */
package ru.hh.applicant.feature.chat.chat_screen.presentation.menu

import toothpick.Factory
import toothpick.Scope

class ChatMenuActionsFactory__Factory : Factory<ChatMenuActionsFactory> {

  override fun createInstance(scope: Scope): ChatMenuActionsFactory {
    return ChatMenuActionsFactory()
  }

  /**
   * Stays in the caller's scope; all the has-annotation flags below are false, so no singleton or
   * releasable behaviour is declared.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
