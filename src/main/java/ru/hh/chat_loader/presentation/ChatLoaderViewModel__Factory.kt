/*
 * Toothpick factory for ChatLoaderViewModel. createInstance resolves the params, ChatLoaderDeps
 * and SchedulersProvider from the scope it is called with, which getTargetScope returns unchanged,
 * and passes them in constructor order. Every annotation check is false, so each request builds a
 * fresh, unscoped view model.
 */
package ru.hh.chat_loader.presentation

import ru.hh.chat_loader.facade.ChatLoaderDeps
import ru.hh.chat_loader.presentation.model.ChatLoaderParams
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

public class ChatLoaderViewModel__Factory : Factory<ChatLoaderViewModel> {
  @Suppress("UNCHECKED_CAST")
  override fun createInstance(scope: Scope): ChatLoaderViewModel {
    // This local shadows the parameter but is the same object, because getTargetScope returns its
    // argument.
    val scope = getTargetScope(scope)
    val param1 = scope.getInstance(ChatLoaderParams::class.java) as ChatLoaderParams
    val param2 = scope.getInstance(ChatLoaderDeps::class.java) as ChatLoaderDeps
    val param3 = scope.getInstance(SchedulersProvider::class.java) as SchedulersProvider
    return ChatLoaderViewModel(param1, param2, param3)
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
