/*
 * Builds SupportChatIdStoreFeature for Toothpick with the ChatNetworkApi from the scope it is
 * given. Every flag is false, so the store is neither scoped nor a singleton: each request makes a
 * new store with no cached id, and a cached id lasts only as long as the holder of that instance
 * keeps it.
 */
package ru.hh.shared.feature.chat.support_screen.support_loader.mvi

import ru.hh.shared.core.chat.network.api.ChatNetworkApi
import toothpick.Factory
import toothpick.Scope

public class SupportChatIdStoreFeature__Factory : Factory<SupportChatIdStoreFeature> {
  @Suppress("UNCHECKED_CAST")
  override fun createInstance(scope: Scope): SupportChatIdStoreFeature {
    val scope = getTargetScope(scope)
    val param1 = scope.getInstance(ChatNetworkApi::class.java) as ChatNetworkApi
    return SupportChatIdStoreFeature(param1)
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
