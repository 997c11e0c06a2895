/*
 * Tells Toothpick how to build ChatParticipantsApi: a new instance with no dependencies, in the
 * scope that asked for it.
 */
package ru.hh.shared.feature.chat.participants.facade

import toothpick.Factory
import toothpick.Scope

public class ChatParticipantsApi__Factory : Factory<ChatParticipantsApi> {
  @Suppress("UNCHECKED_CAST")
  override fun createInstance(scope: Scope): ChatParticipantsApi {
    return ChatParticipantsApi()
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * All flags are false, so no instance is kept in any scope and each lookup builds a new
   * ChatParticipantsApi.
   */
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
