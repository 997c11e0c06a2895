/*
 * Builds a ChatRepositoryImpl for Toothpick from three objects it takes out of the scope it is
 * given: the chat network API and the two chat result converters. Every annotation flag answers
 * false, so the repository is neither scoped, singleton nor releasable.
 */
package ru.hh.shared.core.chat.data

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
internal class `ChatRepositoryImpl__Factory` : Factory<ChatRepositoryImpl> {
  override public fun hasScopeAnnotation(): Boolean = false

  override public fun hasSingletonAnnotation(): Boolean = false

  override public fun hasProvidesSingletonAnnotation(): Boolean = false

  override public fun hasReleasableAnnotation(): Boolean = false

  override public fun hasProvidesReleasableAnnotation(): Boolean = false

  override public fun createInstance(scope: Scope): ChatRepositoryImpl {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(ru.hh.shared.core.chat.network.api.ChatNetworkApi::class.java)
    val param2 = targetScope.getInstance(ru.hh.shared.core.chat.data.converter.network.ChatListResultConverter::class.java)
    val param3 = targetScope.getInstance(ru.hh.shared.core.chat.data.converter.network.ChatResultConverter::class.java)
    // The arguments must keep the constructor's order: the API first, then the list converter,
    // then the single-chat converter.
    return ChatRepositoryImpl(param1, param2, param3)
  }

  override public fun getTargetScope(scope: Scope): Scope = scope
}
