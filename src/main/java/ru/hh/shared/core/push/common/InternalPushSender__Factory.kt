/*
 * Creates InternalPushSender for Toothpick by resolving the aliased PushHandler from the requested
 * scope and passing it to the constructor. getTargetScope returns its argument, and every
 * annotation flag is false, so the factory marks no singleton, scope or releasable behavior.
 */
package ru.hh.shared.core.push.common

import pushhandler.PushHandler as PushMessageHandler
import toothpick.Factory
import toothpick.Scope

class InternalPushSender__Factory : Factory<InternalPushSender> {
  override fun createInstance(scope: Scope): InternalPushSender {
    val targetScope = getTargetScope(scope)
    // The lookup key is the aliased PushHandler class, which is the exact type the constructor
    // parameter expects.
    val param1 = targetScope.getInstance(PushMessageHandler::class.java) as PushMessageHandler
    return InternalPushSender(param1)
  }
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
  override fun hasScopeAnnotation(): Boolean {
    return false
  }
  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }
}
