/*
 * Builds the actor of ResumeProfileEditFeature for Toothpick, taking the resume network api and
 * the schedulers from the scope it is handed, which getTargetScope returns unchanged.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder.common.domain.feature

import ru.hh.applicant.feature.resume.core.network.api.ResumeNetworkApi
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

internal class `ResumeProfileEditFeature$ActorImpl__Factory` : Factory<ResumeProfileEditFeature.ActorImpl> {
  /**
   * The api serves the create and update requests of a save, and the schedulers move those
   * requests off the main thread and back.
   */
  public override fun createInstance(scope: Scope): ResumeProfileEditFeature.ActorImpl {
    val targetScope = getTargetScope(scope)
    return ResumeProfileEditFeature.ActorImpl(
      targetScope.getInstance(ResumeNetworkApi::class.java),
      targetScope.getInstance(SchedulersProvider::class.java),
    )
  }

  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false
}
