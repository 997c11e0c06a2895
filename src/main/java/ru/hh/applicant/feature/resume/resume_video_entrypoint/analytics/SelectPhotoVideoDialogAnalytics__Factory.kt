/*
 * Builds SelectPhotoVideoDialogAnalytics for Toothpick with its no-argument constructor in the
 * requesting scope, and reports no scope, singleton or releasable annotation, so this factory asks
 * Toothpick to keep no instance.
 */
package ru.hh.applicant.feature.resume.resume_video_entrypoint.analytics

import toothpick.Factory
import toothpick.Scope

class SelectPhotoVideoDialogAnalytics__Factory : Factory<SelectPhotoVideoDialogAnalytics> {
  override fun hasProvidesReleasableAnnotation() = false

  override fun hasReleasableAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun createInstance(scope: Scope): SelectPhotoVideoDialogAnalytics = SelectPhotoVideoDialogAnalytics()

  override fun hasSingletonAnnotation() = false

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation() = false
}
