/*
 * Builds ChatByAliasApi for Toothpick. ChatNetworkApi, RootNavigationDispatcher and
 * SchedulersProvider are taken from the scope it is given, in the constructor's order, and
 * getTargetScope keeps that scope. All five flags are false, so no scope or singleton rule applies
 * and every request yields a new ChatByAliasApi. Its fields never change after construction, so
 * separate instances behave alike.
 */
package ru.hh.shared.feature.deeplink_data_loading.chat.facade

import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.shared.core.chat.network.api.ChatNetworkApi
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

public class ChatByAliasApi__Factory : Factory<ChatByAliasApi> {
  @Suppress("UNCHECKED_CAST")
  override fun createInstance(scope: Scope): ChatByAliasApi {
    val scope = getTargetScope(scope)
    val param1 = scope.getInstance(ChatNetworkApi::class.java) as ChatNetworkApi
    val param2 = scope.getInstance(RootNavigationDispatcher::class.java) as RootNavigationDispatcher
    val param3 = scope.getInstance(SchedulersProvider::class.java) as SchedulersProvider
    return ChatByAliasApi(param1, param2, param3)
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
