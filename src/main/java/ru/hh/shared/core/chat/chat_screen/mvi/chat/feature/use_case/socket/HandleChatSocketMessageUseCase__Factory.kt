/*
 * Builds a HandleChatSocketMessageUseCase for Toothpick through its constructor, which takes no
 * arguments.
 */
package ru.hh.shared.core.chat.chat_screen.mvi.chat.feature.use_case.socket

import toothpick.Factory
import toothpick.Scope

class HandleChatSocketMessageUseCase__Factory : Factory<HandleChatSocketMessageUseCase> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  /**
   * All flags false: unscoped, not a singleton, not releasable.
   */
  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): HandleChatSocketMessageUseCase {
    val targetScope = getTargetScope(scope)
    // No dependency is looked up, since the use case's constructor takes none.
    return HandleChatSocketMessageUseCase(
    )
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
