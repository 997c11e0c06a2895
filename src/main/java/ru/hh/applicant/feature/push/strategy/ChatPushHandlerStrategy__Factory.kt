/*
 * Toothpick factory that creates a new ChatPushHandlerStrategy for each request and reports false
 * for every annotation flag.
 */
package ru.hh.applicant.feature.push.strategy

import ru.hh.applicant.feature.push.facade.PushDeps
import toothpick.Factory
import toothpick.Scope

class ChatPushHandlerStrategy__Factory : Factory<ChatPushHandlerStrategy> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): ChatPushHandlerStrategy {
    val targetScope = getTargetScope(scope)
    // The strategy needs only PushDeps, fetched from the scope as passed, and asks it whether a
    // push is the app's own.
    return ChatPushHandlerStrategy(targetScope.getInstance(PushDeps::class.java))
  }
}
