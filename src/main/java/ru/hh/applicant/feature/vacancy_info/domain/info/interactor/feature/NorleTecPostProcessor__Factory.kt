/*
 * Gives Toothpick a post-processor built with no constructor arguments. Since no scope, singleton
 * or releasable annotation is reported, each request served through this factory receives a new
 * post-processor.
 */
package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.feature

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
internal class NorleTecPostProcessor__Factory : Factory<NorleTecPostProcessor> {
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): NorleTecPostProcessor {
    val targetScope = getTargetScope(scope)
    return NorleTecPostProcessor()
  }
}
