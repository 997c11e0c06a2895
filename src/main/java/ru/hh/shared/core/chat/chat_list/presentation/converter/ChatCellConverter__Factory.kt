/*
 * Gives Toothpick a new ChatCellConverter on each request, and it needs nothing from the scope.
 */
package ru.hh.shared.core.chat.chat_list.presentation.converter

import toothpick.Factory
import toothpick.Scope

class ChatCellConverter__Factory : Factory<ChatCellConverter> {
  override fun createInstance(scope: Scope): ChatCellConverter = ChatCellConverter()

  /**
   * Uses the given scope as it is, and the false flags leave the converter unscoped and uncached.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
