package ru.hh.shared.feature.chat.chat_actions.facade

import chatactions.ChatActionsDeps
import toothpick.Factory
import toothpick.Scope

public class ChatActionsApi__Factory : Factory<ChatActionsApi> {
  @Suppress("UNCHECKED_CAST")
  override fun createInstance(scope: Scope): ChatActionsApi {
    val scope = getTargetScope(scope)
    val param1 = scope.getInstance(ChatActionsDeps::class.java) as ChatActionsDeps
    return ChatActionsApi(param1)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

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
