/*
 * Lets Toothpick build a ChatLinkPreviewFeature from the requesting scope. All annotation flags
 * are false, so createInstance makes a new feature on each call, bound to no scope and neither a
 * singleton nor releasable.
 */
package ru.hh.shared.core.chat.chat_screen.mvi.link_preview

import toothpick.Factory
import toothpick.Scope

class ChatLinkPreviewFeature__Factory : Factory<ChatLinkPreviewFeature> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  /**
   * ChatRepository and then SchedulersProvider, in the constructor's order.
   */
  override fun createInstance(scope: Scope): ChatLinkPreviewFeature {
    val targetScope = getTargetScope(scope)
    return ChatLinkPreviewFeature(
      targetScope.getInstance(ru.hh.shared.core.chat.data.ChatRepository::class.java),
      targetScope.getInstance(ru.hh.shared.core.rx.SchedulersProvider::class.java),
    )
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
