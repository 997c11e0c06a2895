/*
 * Builds AutoResponseRemoteRepository for the Toothpick injector by fetching AutoResponseRemoteApi
 * from the given scope and passing it to the constructor. The target scope is the incoming scope
 * unchanged. Every annotation check returns false, so the class is marked neither singleton,
 * scoped nor releasable.
 */
package ru.hh.applicant.feature.negotiation.auto_response.data.remote

import toothpick.Factory
import toothpick.Scope

class AutoResponseRemoteRepository__Factory : Factory<AutoResponseRemoteRepository> {

  override fun createInstance(scope: Scope): AutoResponseRemoteRepository {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(AutoResponseRemoteApi::class.java) as AutoResponseRemoteApi
    return AutoResponseRemoteRepository(param1)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
