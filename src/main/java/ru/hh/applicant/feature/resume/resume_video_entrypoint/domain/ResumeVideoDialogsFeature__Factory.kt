/*
 * Builds ResumeVideoDialogsFeature for Toothpick by fetching its three constructor arguments from
 * the target scope, which is the requesting scope itself.
 */
package ru.hh.applicant.feature.resume.resume_video_entrypoint.domain

import ru.hh.applicant.feature.resume.resume_video_entrypoint.facade.ResumeVideoEntrypointDeps
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

class ResumeVideoDialogsFeature__Factory : Factory<ResumeVideoDialogsFeature> {
  override fun hasProvidesReleasableAnnotation() = false

  override fun hasReleasableAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun createInstance(scope: Scope): ResumeVideoDialogsFeature {
    val targetScope = getTargetScope(scope)
    // Each call constructs a new feature with its own isDeleting state and its own lazily built
    // api.
    return ResumeVideoDialogsFeature(
      apiBuilder = targetScope.getInstance(NetworkApiBuilder::class.java),
      deps = targetScope.getInstance(ResumeVideoEntrypointDeps::class.java),
      schedulers = targetScope.getInstance(SchedulersProvider::class.java),
    )
  }

  /**
   * No annotation flag is set, so any reuse of one instance depends on how the scope binds the
   * feature, not on this factory.
   */
  override fun hasSingletonAnnotation() = false

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation() = false
}
