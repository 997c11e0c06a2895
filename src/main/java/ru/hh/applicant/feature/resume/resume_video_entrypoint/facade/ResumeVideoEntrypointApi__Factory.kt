/*
 * Toothpick factory that builds a new ResumeVideoEntrypointApi on each createInstance call. It
 * resolves the four constructor dependencies from the scope it is given. Every annotation flag
 * returns false, so the API is neither scoped, singleton nor releasable.
 */
package ru.hh.applicant.feature.resume.resume_video_entrypoint.facade

import androidx.compose.runtime.internal.StabilityInferred
import ru.hh.applicant.feature.resume.resume_video_entrypoint.analytics.SelectPhotoVideoDialogAnalytics
import ru.hh.applicant.feature.resume.resume_video_entrypoint.domain.ResumeVideoDialogsFeature
import toothpick.Factory
import toothpick.Scope

@StabilityInferred(parameters = 1)
class ResumeVideoEntrypointApi__Factory : Factory<ResumeVideoEntrypointApi> {
  override fun hasProvidesReleasableAnnotation() = false

  override fun hasReleasableAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun createInstance(scope: Scope): ResumeVideoEntrypointApi {
    val targetScope = getTargetScope(scope)
    return ResumeVideoEntrypointApi(
      deps = targetScope.getInstance(ResumeVideoEntrypointDeps::class.java),
      deleteVideoDialogsFeature = targetScope.getInstance(ResumeVideoDialogsFeature::class.java),
      selectPhotoVideoDialogAnalytics = targetScope.getInstance(SelectPhotoVideoDialogAnalytics::class.java),
      exitVideoAboutMeSignalSource = targetScope.getInstance(ExitVideoAboutMeBottomSheetSignalSource::class.java),
    )
  }

  override fun hasSingletonAnnotation() = false

  /**
   * Returns the given scope unchanged, so dependencies come from whichever scope requests the API.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation() = false
}
