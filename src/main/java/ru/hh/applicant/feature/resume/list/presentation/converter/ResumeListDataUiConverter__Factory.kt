/*
 * Toothpick factory for ResumeListDataUiConverter that reports no scope, singleton or releasable
 * annotation. createInstance asks the given scope, which getTargetScope returns unchanged, for a
 * ResumeListCardsUiConverter, so that binding must be resolvable there.
 */
package ru.hh.applicant.feature.resume.list.presentation.converter

import toothpick.Factory
import toothpick.Scope

internal class ResumeListDataUiConverter__Factory : Factory<ResumeListDataUiConverter> {
  override fun hasProvidesReleasableAnnotation() = false

  override fun hasReleasableAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun createInstance(scope: Scope): ResumeListDataUiConverter = ResumeListDataUiConverter(getTargetScope(scope).getInstance(ResumeListCardsUiConverter::class.java))

  override fun hasSingletonAnnotation() = false

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation() = false
}
