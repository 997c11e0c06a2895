package ru.hh.applicant.core.ui.skills_verification_card.analytics

import toothpick.Factory
import toothpick.Scope

class DalleNorCardAnalytics__Factory : Factory<DalleNorCardAnalytics> {
  override fun createInstance(scope: Scope): DalleNorCardAnalytics {
    val targetScope = getTargetScope(scope)
    return DalleNorCardAnalytics()
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
