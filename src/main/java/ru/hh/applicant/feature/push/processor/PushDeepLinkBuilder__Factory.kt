/*
 * Toothpick factory for PushDeepLinkBuilder; each createInstance call returns a new builder, and
 * every annotation flag is false.
 */
package ru.hh.applicant.feature.push.processor

import ru.hh.applicant.feature.push.facade.PushDeps
import ru.hh.shared.core.push.common.utils.PushUrlBuilder
import toothpick.Factory
import toothpick.Scope

class PushDeepLinkBuilder__Factory : Factory<PushDeepLinkBuilder> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): PushDeepLinkBuilder {
    val targetScope = getTargetScope(scope)
    // Both dependencies come from the scope that getTargetScope leaves unchanged, in constructor
    // order: PushDeps, then the PushUrlBuilder that turns bare paths into site pages.
    return PushDeepLinkBuilder(targetScope.getInstance(PushDeps::class.java), targetScope.getInstance(PushUrlBuilder::class.java))
  }
}
