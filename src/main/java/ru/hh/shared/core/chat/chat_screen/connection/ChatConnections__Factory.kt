/*
 * Builds ChatConnections for Toothpick from five instances found in the given scope, passed in the
 * constructor's order.
 */
package ru.hh.shared.core.chat.chat_screen.connection

import toothpick.Factory
import toothpick.Scope

class ChatConnections__Factory : Factory<ChatConnections> {

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * All flags are false, so Toothpick keeps no instance in any scope.
   */
  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  /**
   * Each call makes a new ChatConnections. ChatFeatureBinder is abstract, so the scope must hold a
   * binding to a concrete subclass or this lookup cannot give an instance.
   */
  override fun createInstance(scope: Scope): ChatConnections {
    val targetScope = getTargetScope(scope)
    return ChatConnections(
      targetScope.getInstance(ru.hh.shared.core.chat.chat_screen.mvi.aggregator.ChatAggregator::class.java),
      targetScope.getInstance(ru.hh.shared.core.chat.chat_screen.connection.ChatFeatureBinder::class.java),
      targetScope.getInstance(chat.screen.api.ChatScreenApi::class.java),
      targetScope.getInstance(ru.hh.shared.core.chat.data.ChatRepository::class.java),
      targetScope.getInstance(ru.hh.shared.core.rx.SchedulersProvider::class.java),
    )
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
