/*
 * Builds OpenCreateResumeInteractor for Toothpick from the NetworkApiBuilder found in the
 * requesting scope. Every annotation flag is false, so the instance is tied to no scope and is not
 * kept as a singleton.
 */
package ru.hh.applicant.feature.resume.open_create.domain.interactor

import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.Factory
import toothpick.Scope

class OpenCreateResumeInteractor__Factory : Factory<OpenCreateResumeInteractor> {
  override fun hasProvidesReleasableAnnotation() = false

  override fun hasReleasableAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun createInstance(scope: Scope): OpenCreateResumeInteractor {
    // The target scope is the requesting scope itself, so NetworkApiBuilder is looked up there and
    // in its parents.
    val targetScope = getTargetScope(scope)
    return OpenCreateResumeInteractor(
      apiBuilder = targetScope.getInstance(NetworkApiBuilder::class.java),
    )
  }

  override fun hasSingletonAnnotation() = false

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation() = false
}
