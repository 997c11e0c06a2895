/*
 * Lets Toothpick make a ChatLinkParser, which needs no dependencies. With all annotation flags
 * false, each createInstance call gives a new parser that is held by no scope and is not a
 * singleton.
 */
package ru.hh.shared.core.chat.chat_screen.utils

import toothpick.Factory
import toothpick.Scope

class ChatLinkParser__Factory : Factory<ChatLinkParser> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): ChatLinkParser {
    val targetScope = getTargetScope(scope)
    return ChatLinkParser(
    )
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
