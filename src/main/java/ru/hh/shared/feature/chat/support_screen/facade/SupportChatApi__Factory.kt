/*
 * Builds SupportChatApi for Toothpick by taking the RootNavigationDispatcher from the scope it is
 * given; getTargetScope returns that same scope. Every flag is false, so the instance is neither
 * scoped nor a singleton, and each request builds a new one.
 */
package ru.hh.shared.feature.chat.support_screen.facade

import ru.hh.android.navigation.RootNavigationDispatcher
import toothpick.Factory
import toothpick.Scope

public class SupportChatApi__Factory : Factory<SupportChatApi> {
  @Suppress("UNCHECKED_CAST")
  override fun createInstance(scope: Scope): SupportChatApi {
    return SupportChatApi(
      getTargetScope(scope).getInstance(RootNavigationDispatcher::class.java) as RootNavigationDispatcher,
    )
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
