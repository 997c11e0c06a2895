/*
 * Tells Toothpick how to build ChatBotApi: a new instance with no dependencies, in the scope that
 * asked for it.
 */
package ru.hh.shared.feature.chat.screen_bot.facade

import toothpick.Factory
import toothpick.Scope

public class ChatBotApi__Factory : Factory<ChatBotApi> {
  @Suppress("UNCHECKED_CAST")
  override fun createInstance(scope: Scope): ChatBotApi {
    return ChatBotApi()
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * With every flag false, Toothpick keeps no ChatBotApi in any scope, so each lookup builds a
   * fresh one.
   */
  override fun hasReleasableAnnotation(): Boolean {
    return false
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

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
