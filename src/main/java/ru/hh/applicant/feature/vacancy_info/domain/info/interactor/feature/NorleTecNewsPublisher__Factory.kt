/*
 * Gives Toothpick a news publisher that takes no dependencies. With every annotation check
 * answering false, the class is unscoped, so each request served through this factory gets a new
 * publisher.
 */
package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.feature

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
internal class NorleTecNewsPublisher__Factory : Factory<NorleTecNewsPublisher> {
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): NorleTecNewsPublisher {
    val targetScope = getTargetScope(scope)
    return NorleTecNewsPublisher()
  }
}
