/*
 * Lets Toothpick build a ChatQuickReplyFeature from the scope that asks. With all annotation flags
 * false, createInstance makes a new feature on every call, held by no scope, not a singleton and
 * not releasable.
 */
package ru.hh.shared.core.chat.chat_screen.mvi.quick_reply

import toothpick.Factory
import toothpick.Scope

class ChatQuickReplyFeature__Factory : Factory<ChatQuickReplyFeature> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  /**
   * ChatParams, ChatRepository and SchedulersProvider are passed in the constructor's order. The
   * ChatParams the scope supplies decides which chat's replies are loaded.
   */
  override fun createInstance(scope: Scope): ChatQuickReplyFeature {
    val targetScope = getTargetScope(scope)
    return ChatQuickReplyFeature(
      targetScope.getInstance(ru.hh.shared.core.chat.domain.chat.ChatParams::class.java),
      targetScope.getInstance(ru.hh.shared.core.chat.data.ChatRepository::class.java),
      targetScope.getInstance(ru.hh.shared.core.rx.SchedulersProvider::class.java),
    )
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
