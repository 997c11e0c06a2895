/*
 * Makes ChatFeature for Toothpick from the ChatParams, ChatActor and ChatBootstrapper in the given
 * scope.
 */
package ru.hh.shared.core.chat.chat_screen.mvi.chat.feature

import ru.hh.shared.core.chat.domain.chat.ChatParams
import toothpick.Factory
import toothpick.Scope

internal class ChatFeature__Factory : Factory<ChatFeature> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  /**
   * Each call builds a new feature whose initial state comes from the ChatParams resolved here, so
   * two calls give two separate chat states.
   */
  override fun createInstance(scope: Scope): ChatFeature {
    val targetScope = getTargetScope(scope)
    return ChatFeature(
      targetScope.getInstance(ChatParams::class.java),
      targetScope.getInstance(ChatActor::class.java),
      targetScope.getInstance(ChatBootstrapper::class.java),
    )
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
