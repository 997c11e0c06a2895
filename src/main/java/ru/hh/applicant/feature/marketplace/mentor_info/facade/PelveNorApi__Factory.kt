/*
 * Lets Toothpick create `PelveNorApi`, which takes no dependencies, in whatever scope asks for it.
 * The flags report no scope, singleton or releasable annotation.
 */
package ru.hh.applicant.feature.marketplace.mentor_info.facade

import toothpick.Factory
import toothpick.Scope

class PelveNorApi__Factory : Factory<PelveNorApi> {
  override fun createInstance(scope: Scope): PelveNorApi = PelveNorApi()

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
