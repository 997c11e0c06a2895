/*
 * Builds SupportLoaderViewModel for Toothpick from the scope it is given. SupportLoaderParams,
 * SupportChatIdStoreFeature, ChatRouter and SchedulersProvider are looked up there and passed in
 * constructor order. The params lookup needs a scope where they are bound; the loader screen asks
 * from the scope in which it installed SupportLoaderModule built with its params. Every flag is
 * false, so each request builds a new view model.
 */
package ru.hh.shared.feature.chat.support_screen.support_loader

import app.chat.router.ChatRouter
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.feature.chat.support_screen.support_loader.model.SupportLoaderParams
import ru.hh.shared.feature.chat.support_screen.support_loader.mvi.SupportChatIdStoreFeature
import toothpick.Factory
import toothpick.Scope

public class SupportLoaderViewModel__Factory : Factory<SupportLoaderViewModel> {
  @Suppress("UNCHECKED_CAST")
  override fun createInstance(scope: Scope): SupportLoaderViewModel {
    val scope = getTargetScope(scope)
    val param1 = scope.getInstance(SupportLoaderParams::class.java) as SupportLoaderParams
    val param2 = scope.getInstance(SupportChatIdStoreFeature::class.java) as SupportChatIdStoreFeature
    val param3 = scope.getInstance(ChatRouter::class.java) as ChatRouter
    val param4 = scope.getInstance(SchedulersProvider::class.java) as SchedulersProvider
    return SupportLoaderViewModel(param1, param2, param3, param4)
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
