/*
 * Toothpick factory for ResumeApi. Every annotation query answers false, so the class is bound to
 * no particular scope and the scope passed in is returned as its target. createInstance ignores
 * the scope and builds a new ResumeApi with the no-argument constructor on each call.
 */
package ru.hh.applicant.feature.resume.facade

import toothpick.Factory
import toothpick.Scope

class ResumeApi__Factory : Factory<ru.hh.applicant.feature.resume.facade.ResumeApi> {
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

  override fun createInstance(scope: Scope): ru.hh.applicant.feature.resume.facade.ResumeApi {
    val ResumeApi = ru.hh.applicant.feature.resume.facade.ResumeApi()
    return ResumeApi
  }
}
