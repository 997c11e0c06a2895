/*
 * Lets Toothpick build a ChatNotificationsFeature with the ChatNotificationsRepository from the
 * asking scope. Every annotation flag is false, so each call yields a new feature that is
 * unscoped, not a singleton and not releasable.
 */
package ru.hh.shared.core.chat.chat_screen.mvi.notifications

import toothpick.Factory
import toothpick.Scope

class ChatNotificationsFeature__Factory : Factory<ChatNotificationsFeature> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  /**
   * The feature reads the repository's notification state while it is being constructed here.
   */
  override fun createInstance(scope: Scope): ChatNotificationsFeature {
    val targetScope = getTargetScope(scope)
    return ChatNotificationsFeature(
      targetScope.getInstance(ru.hh.shared.core.chat.data.ChatNotificationsRepository::class.java),
    )
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
