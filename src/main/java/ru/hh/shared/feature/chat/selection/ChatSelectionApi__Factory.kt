/*
 * Builds ChatSelectionApi for Toothpick. createInstance looks up ChatSelectionDeps and
 * ChatRepository in the scope it is given and passes them to the constructor in that order, and
 * getTargetScope keeps that same scope. Every flag reports false, so the instance is tied to no
 * scope and is not a singleton; each request makes a new one.
 */
package ru.hh.shared.feature.chat.selection

import chatselection.ChatSelectionDeps
import ru.hh.shared.core.chat.data.ChatRepository
import toothpick.Factory
import toothpick.Scope

public class ChatSelectionApi__Factory : Factory<ChatSelectionApi> {
  @Suppress("UNCHECKED_CAST")
  override fun createInstance(scope: Scope): ChatSelectionApi {
    val scope = getTargetScope(scope)
    val param1 = scope.getInstance(ChatSelectionDeps::class.java) as ChatSelectionDeps
    val param2 = scope.getInstance(ChatRepository::class.java) as ChatRepository
    return ChatSelectionApi(param1, param2)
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
