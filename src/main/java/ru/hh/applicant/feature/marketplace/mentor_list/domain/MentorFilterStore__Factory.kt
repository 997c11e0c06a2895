/*
 * Each `createInstance` call makes a new store with default params and an empty draft. The flags
 * report no scope, singleton or releasable annotation.
 */
package ru.hh.applicant.feature.marketplace.mentor_list.domain

import toothpick.Factory
import toothpick.Scope

class MentorFilterStore__Factory : Factory<MentorFilterStore> {
  override fun createInstance(scope: Scope): MentorFilterStore = MentorFilterStore()

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
