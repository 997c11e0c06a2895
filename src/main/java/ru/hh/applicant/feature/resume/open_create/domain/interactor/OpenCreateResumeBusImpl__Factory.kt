/*
 * Lets Toothpick build OpenCreateResumeBusImpl. Every annotation flag returns false and the target
 * scope is the scope passed in, so createInstance makes a new bus on each call.
 */
package ru.hh.applicant.feature.resume.open_create.domain.interactor

import ru.hh.applicant.feature.resume.open_create.analytics.OpenCreateResumeAnalytics
import toothpick.Factory
import toothpick.Scope

class OpenCreateResumeBusImpl__Factory : Factory<OpenCreateResumeBusImpl> {
  override fun hasProvidesReleasableAnnotation() = false

  override fun hasReleasableAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun createInstance(scope: Scope): OpenCreateResumeBusImpl {
    val targetScope = getTargetScope(scope)
    // The bus's one dependency, OpenCreateResumeAnalytics, is looked up in the same target scope
    // and passed as the named argument analytics.
    return OpenCreateResumeBusImpl(
      analytics = targetScope.getInstance(OpenCreateResumeAnalytics::class.java),
    )
  }

  override fun hasSingletonAnnotation() = false

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation() = false
}
