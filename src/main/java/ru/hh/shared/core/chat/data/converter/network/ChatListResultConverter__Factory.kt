/*
 * Builds ChatListResultConverter for the Toothpick injector; the target scope is the given scope
 * and every annotation flag is false, so the converter is neither scoped nor a singleton.
 */
package ru.hh.shared.core.chat.data.converter.network

import ru.hh.shared.core.chat_network.converter.ChatResourcesConverter
import ru.hh.shared.core.chat_network.converter.ParticipantConverter
import toothpick.Factory
import toothpick.Scope

class ChatListResultConverter__Factory : Factory<ChatListResultConverter> {

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  /**
   * Resolves ChatConverter, ChatResourcesConverter and ParticipantConverter from the scope in
   * constructor order and returns a new converter on each call.
   */
  override fun createInstance(scope: Scope): ChatListResultConverter {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(ChatConverter::class.java) as ChatConverter
    val param2 = targetScope.getInstance(ChatResourcesConverter::class.java) as ChatResourcesConverter
    val param3 = targetScope.getInstance(ParticipantConverter::class.java) as ParticipantConverter
    return ChatListResultConverter(param1, param2, param3)
  }
}
