/*
 * Builds ChatActionsApi for Toothpick. Each of the four constructor dependencies is looked up in
 * the scope passed in, in the constructor's parameter order. All five annotation flags report
 * false, so the class is bound to no scope and is neither kept as a singleton nor releasable.
 */
package ru.hh.shared.feature.chat.chat_actions.facade

import chatactions.ChatActionsDeps
import ru.hh.shared.core.chat.chat_screen.notifier.QuitFromChatNotifier
import ru.hh.shared.core.chat.data.ChatRepository
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

public class ChatActionsApi__Factory : Factory<ChatActionsApi> {
  @Suppress("UNCHECKED_CAST")
  override fun createInstance(scope: Scope): ChatActionsApi {
    // getTargetScope returns the given scope unchanged, so every lookup below goes to the caller's
    // scope.
    val scope = getTargetScope(scope)
    val param1 = scope.getInstance(ChatActionsDeps::class.java) as ChatActionsDeps
    val param2 = scope.getInstance(ChatRepository::class.java) as ChatRepository
    val param3 = scope.getInstance(QuitFromChatNotifier::class.java) as QuitFromChatNotifier
    val param4 = scope.getInstance(SchedulersProvider::class.java) as SchedulersProvider
    return ChatActionsApi(param1, param2, param3, param4)
  }

  /**
   * No scope annotation, so resolution stays in whatever scope asks for the instance.
   */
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
