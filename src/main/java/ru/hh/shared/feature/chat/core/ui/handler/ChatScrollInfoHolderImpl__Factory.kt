/*
 * Toothpick factory that builds ChatScrollInfoHolderImpl with its no-argument constructor. It
 * resolves in the given scope, and every annotation flag reports false.
 */
package ru.hh.shared.feature.chat.core.ui.handler

import toothpick.Factory
import toothpick.Scope

class ChatScrollInfoHolderImpl__Factory : Factory<ChatScrollInfoHolderImpl> {
  /**
   * Each call returns a fresh instance; nothing is taken from the scope.
   */
  override fun createInstance(scope: Scope): ChatScrollInfoHolderImpl = ChatScrollInfoHolderImpl()

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
