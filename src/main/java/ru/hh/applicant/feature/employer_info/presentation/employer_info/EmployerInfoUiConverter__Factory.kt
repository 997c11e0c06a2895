package ru.hh.applicant.feature.employer_info.presentation.employer_info

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
internal class EmployerInfoUiConverter__Factory : Factory<EmployerInfoUiConverter> {
  override fun createInstance(scope: Scope): EmployerInfoUiConverter {
    return EmployerInfoUiConverter()
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
