/*
 * Toothpick factory for ResumeCardStatisticsUiConverter, which needs no dependencies:
 * createInstance returns a new converter on every call, and with all flags false the target scope
 * is the caller's.
 */
package ru.hh.applicant.feature.resume.core.base.ui.compose.converter

import toothpick.Factory
import toothpick.Scope

class ResumeCardStatisticsUiConverter__Factory : Factory<ResumeCardStatisticsUiConverter> {
  override fun hasProvidesReleasableAnnotation() = false

  override fun hasReleasableAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun createInstance(scope: Scope): ResumeCardStatisticsUiConverter = ResumeCardStatisticsUiConverter()

  override fun hasSingletonAnnotation() = false

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation() = false
}
