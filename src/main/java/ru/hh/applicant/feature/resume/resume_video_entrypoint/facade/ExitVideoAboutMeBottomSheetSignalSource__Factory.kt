/*
 * Builds ExitVideoAboutMeBottomSheetSignalSource for Toothpick with its no-argument constructor in
 * the requesting scope, and reports no scope, singleton or releasable annotation, so each
 * createInstance call returns a new signal source.
 */
package ru.hh.applicant.feature.resume.resume_video_entrypoint.facade

import toothpick.Factory
import toothpick.Scope

class ExitVideoAboutMeBottomSheetSignalSource__Factory : Factory<ExitVideoAboutMeBottomSheetSignalSource> {
  override fun hasProvidesReleasableAnnotation() = false

  override fun hasReleasableAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun createInstance(scope: Scope): ExitVideoAboutMeBottomSheetSignalSource = ExitVideoAboutMeBottomSheetSignalSource()

  override fun hasSingletonAnnotation() = false

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation() = false
}
