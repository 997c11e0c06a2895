/*
 * Toothpick factory for ResumeDataSource, whose only dependency, ApplicantRepository, is looked up
 * in the scope that asks for it.
 */
package ru.hh.applicant.feature.action_cards.data.source.mini_card_source.resume

import app.applicant2.ApplicantRepository
import toothpick.Factory
import toothpick.Scope

class ResumeDataSource__Factory : Factory<ResumeDataSource> {
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): ResumeDataSource {
    val targetScope = getTargetScope(scope)
    // The repository is the constructor's single argument.
    val param1 = targetScope.getInstance(ApplicantRepository::class.java)
    return ResumeDataSource(param1)
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  /**
   * With no singleton annotation reported, the resume source is not kept as one shared instance.
   */
  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
