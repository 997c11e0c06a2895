package ru.hh.applicant.feature.chat.chat_screen.facade

import toothpick.Factory
import toothpick.Scope

/**
 * Builds ApplicantNegotiationChatApi with no dependencies. Every flag below is false, so each request yields
 * a new instance bound to the caller's scope.
 */
public class ApplicantNegotiationChatApi__Factory : Factory<ApplicantNegotiationChatApi> {
  @Suppress("UNCHECKED_CAST")
  override fun createInstance(scope: Scope): ApplicantNegotiationChatApi {
    return ApplicantNegotiationChatApi()
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
