/*
 * Makes ChatBootstrapper for Toothpick, passing it the SchedulersProvider found in the given
 * scope.
 */
package ru.hh.shared.core.chat.chat_screen.mvi.chat.feature

import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

internal class ChatBootstrapper__Factory : Factory<ChatBootstrapper> {
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  /**
   * Each call gives a new bootstrapper. With all flags false, no scope keeps one, so each
   * ChatFeature built by ChatFeature__Factory gets its own.
   */
  override fun createInstance(scope: Scope): ChatBootstrapper {
    val scopeWithDeclaringScope = getTargetScope(scope)
    val paramschedulers = scopeWithDeclaringScope.getInstance(SchedulersProvider::class.java) as SchedulersProvider
    return ChatBootstrapper(paramschedulers)
  }
}
