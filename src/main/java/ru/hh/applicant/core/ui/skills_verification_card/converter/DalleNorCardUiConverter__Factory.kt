package ru.hh.applicant.core.ui.skills_verification_card.converter

import toothpick.Factory
import toothpick.Scope

class DalleNorCardUiConverter__Factory : Factory<DalleNorCardUiConverter> {
  override fun createInstance(scope: Scope): DalleNorCardUiConverter {
    val targetScope = getTargetScope(scope)
    return DalleNorCardUiConverter()
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
