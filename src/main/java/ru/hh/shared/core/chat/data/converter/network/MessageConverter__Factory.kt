/*
 * Lets Toothpick build a MessageConverter, taking its ChatMessageActionButtonConverter from the
 * scope the request came through, since getTargetScope hands back that same scope. With no scope
 * or singleton flag, the converter is not cached.
 */
package ru.hh.shared.core.chat.data.converter.network

import toothpick.Factory
import toothpick.Scope

class MessageConverter__Factory : Factory<MessageConverter> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): MessageConverter {
    val targetScope = getTargetScope(scope)
    return MessageConverter(targetScope.getInstance(ChatMessageActionButtonConverter::class.java))
  }
}
