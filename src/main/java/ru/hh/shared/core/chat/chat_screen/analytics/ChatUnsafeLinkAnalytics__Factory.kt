/*
 * Toothpick factory building ChatUnsafeLinkAnalytics from the ChatParams available in the given
 * scope.
 */
package ru.hh.shared.core.chat.chat_screen.analytics

import ru.hh.shared.core.chat.domain.chat.ChatParams
import toothpick.Factory
import toothpick.Scope

internal class ChatUnsafeLinkAnalytics__Factory : Factory<ChatUnsafeLinkAnalytics> {

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  /**
   * Every annotation query returns false, so the object is not kept as a singleton and each call
   * builds another; the scope used is exactly the one passed in.
   */
  override fun createInstance(scope: Scope): ChatUnsafeLinkAnalytics {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(ChatParams::class.java) as ChatParams
    return ChatUnsafeLinkAnalytics(
     param1
    )
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

}
