/*
 * Toothpick factory creating ChatLinkPreviewAnalytics from the ChatParams found in the given
 * scope.
 */
package ru.hh.shared.core.chat.chat_screen.analytics

import ru.hh.shared.core.chat.domain.chat.ChatParams
import toothpick.Factory
import toothpick.Scope

internal class ChatLinkPreviewAnalytics__Factory : Factory<ChatLinkPreviewAnalytics> {

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  /**
   * No scope, singleton or releasable annotation is reported, so every call returns a fresh object
   * rather than a cached one; lookup uses the scope passed in, since getTargetScope returns it
   * unchanged.
   */
  override fun createInstance(scope: Scope): ChatLinkPreviewAnalytics {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(ChatParams::class.java) as ChatParams
    return ChatLinkPreviewAnalytics(
     param1
    )
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

}
