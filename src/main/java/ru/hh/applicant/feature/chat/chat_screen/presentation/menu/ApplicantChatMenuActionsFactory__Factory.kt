/*
 * Toothpick factory that builds ApplicantChatMenuActionsFactory through its no-argument
 * constructor, without resolving anything from the scope it is given.
 */
package ru.hh.applicant.feature.chat.chat_screen.presentation.menu

import toothpick.Factory
import toothpick.Scope

class ApplicantChatMenuActionsFactory__Factory : Factory<ApplicantChatMenuActionsFactory> {

  override fun createInstance(scope: Scope): ApplicantChatMenuActionsFactory {
    return ApplicantChatMenuActionsFactory()
  }

  /**
   * Returns the requesting scope unchanged, and every annotation check below answers false, so
   * Toothpick applies no singleton or releasable handling to this class.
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
