/*
 * Tells Toothpick how to build MentorChatActionsApi. The network builder is read from the scope
 * passed in. Every annotation flag is false, so each injection gets a new instance that no scope
 * keeps.
 */
package ru.hh.applicant.feature.mentor_chat_actions.facade

import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.Factory
import toothpick.Scope

public class MentorChatActionsApi__Factory : Factory<MentorChatActionsApi> {
  @Suppress("UNCHECKED_CAST")
  override fun createInstance(scope: Scope): MentorChatActionsApi {
    // The target scope is that same scope, so the builder has to be bound there or in a parent
    // scope.
    val scope = getTargetScope(scope)
    val param1 = scope.getInstance(NetworkApiBuilder::class.java) as NetworkApiBuilder
    return MentorChatActionsApi(param1)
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
