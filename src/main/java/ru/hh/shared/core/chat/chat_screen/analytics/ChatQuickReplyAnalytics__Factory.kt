/*
 * Toothpick factory that resolves ChatParams from the given scope and passes it to a new
 * ChatQuickReplyAnalytics.
 */
package ru.hh.shared.core.chat.chat_screen.analytics

import ru.hh.shared.core.chat.domain.chat.ChatParams
import toothpick.Factory
import toothpick.Scope

internal class ChatQuickReplyAnalytics__Factory : Factory<ChatQuickReplyAnalytics> {

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  /**
   * With every annotation flag false, the result is not cached, so each injection point gets its
   * own instance bound to the ChatParams visible from that scope.
   */
  override fun createInstance(scope: Scope): ChatQuickReplyAnalytics {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(ChatParams::class.java) as ChatParams
    return ChatQuickReplyAnalytics(
     param1
    )
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

}
