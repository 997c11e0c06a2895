/*
 * Toothpick factory that builds a ChatLinkAnalytics by pulling ChatParams from the scope it is
 * given.
 */
package ru.hh.shared.core.chat.chat_screen.analytics

import ru.hh.shared.core.chat.domain.chat.ChatParams
import toothpick.Factory
import toothpick.Scope

internal class ChatLinkAnalytics__Factory : Factory<ChatLinkAnalytics> {

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  /**
   * Every annotation query above returns false, so each call builds a new instance; getTargetScope
   * hands back the same scope, so ChatParams must be bound there or in a parent scope.
   */
  override fun createInstance(scope: Scope): ChatLinkAnalytics {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(ChatParams::class.java) as ChatParams
    return ChatLinkAnalytics(param1)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

}
