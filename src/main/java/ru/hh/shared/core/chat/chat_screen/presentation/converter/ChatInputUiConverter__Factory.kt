/*
 * Toothpick factory that builds ChatInputUiConverter in the scope it is given, resolving
 * ChatConfig from that scope. Every annotation flag reports false, so each request creates a new
 * converter.
 */
package ru.hh.shared.core.chat.chat_screen.presentation.converter

import chatconfig.ChatConfig
import toothpick.Factory
import toothpick.Scope

class ChatInputUiConverter__Factory : Factory<ChatInputUiConverter> {

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): ChatInputUiConverter {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(ChatConfig::class.java) as ChatConfig
    return ChatInputUiConverter(param1)
  }
}
