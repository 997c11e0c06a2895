/*
 * Tells Toothpick how to build MentorListApi. Each request makes a new instance with no arguments,
 * in the scope it is asked from. No scope, singleton or releasable flag is set.
 */
package ru.hh.applicant.feature.marketplace.mentor_list.facade

import toothpick.Factory
import toothpick.Scope

class MentorListApi__Factory : Factory<MentorListApi> {
  override fun createInstance(scope: Scope): MentorListApi = MentorListApi()

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
