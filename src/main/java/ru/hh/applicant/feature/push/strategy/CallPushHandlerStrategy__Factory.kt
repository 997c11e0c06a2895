/*
 * Toothpick factory that builds a new CallPushHandlerStrategy on each call, with every annotation
 * flag false.
 */
package ru.hh.applicant.feature.push.strategy

import ru.hh.applicant.feature.push.facade.PushDeps
import toothpick.Factory
import toothpick.Scope

class CallPushHandlerStrategy__Factory : Factory<CallPushHandlerStrategy> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): CallPushHandlerStrategy {
    val targetScope = getTargetScope(scope)
    // Its single dependency, PushDeps, is looked up in the given scope; the strategy uses it to
    // open calls and to ask the app about other pushes.
    return CallPushHandlerStrategy(targetScope.getInstance(PushDeps::class.java))
  }
}
