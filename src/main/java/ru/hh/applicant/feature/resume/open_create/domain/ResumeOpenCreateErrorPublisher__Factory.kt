/*
 * Lets Toothpick build ResumeOpenCreateErrorPublisher. Every annotation flag returns false and the
 * target scope is the scope passed in, while createInstance calls the no-argument constructor and
 * reads nothing from the scope.
 */
package ru.hh.applicant.feature.resume.open_create.domain

import toothpick.Factory
import toothpick.Scope

class ResumeOpenCreateErrorPublisher__Factory : Factory<ResumeOpenCreateErrorPublisher> {
  override fun hasProvidesReleasableAnnotation() = false

  override fun hasReleasableAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun createInstance(scope: Scope): ResumeOpenCreateErrorPublisher = ResumeOpenCreateErrorPublisher()

  override fun hasSingletonAnnotation() = false

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation() = false
}
