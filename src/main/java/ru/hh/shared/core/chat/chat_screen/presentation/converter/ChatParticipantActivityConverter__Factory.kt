/*
 * Lets Toothpick build a ChatParticipantActivityConverter around the OnlineStatusConverter that
 * the asking scope provides. Every annotation flag is false, so createInstance returns a new
 * converter on each call, tied to no scope.
 */
package ru.hh.shared.core.chat.chat_screen.presentation.converter

import toothpick.Factory
import toothpick.Scope

class ChatParticipantActivityConverter__Factory : Factory<ChatParticipantActivityConverter> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  /**
   * The scope decides which OnlineStatusConverter is passed in.
   */
  override fun createInstance(scope: Scope): ChatParticipantActivityConverter {
    val targetScope = getTargetScope(scope)
    return ChatParticipantActivityConverter(
      targetScope.getInstance(ru.hh.shared.core.ui.framework.online_status.OnlineStatusConverter::class.java),
    )
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
