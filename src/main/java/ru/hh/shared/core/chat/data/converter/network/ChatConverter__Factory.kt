/*
 * Builds ChatConverter for the Toothpick injector: the target scope is the scope passed in and
 * every annotation flag reports false, so the converter is neither scoped nor a singleton. Each
 * createInstance call resolves MessageConverter from that scope and returns a new converter.
 */
package ru.hh.shared.core.chat.data.converter.network

import toothpick.Factory
import toothpick.Scope

class ChatConverter__Factory : Factory<ChatConverter> {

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

  override fun createInstance(scope: Scope): ChatConverter {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(MessageConverter::class.java) as MessageConverter
    return ChatConverter(param1)
  }
}
