/*
 * Builds the BeltaVexFeature actor for Toothpick from three things the requesting scope resolves:
 * the BeltaVexRepository, the SchedulersProvider and the FullResumeInfo.
 */
package ru.hh.applicant.feature.resume.key_skills.domain.recommended_key_skills.mvi

import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.feature.resume.key_skills.data.recommended_key_skills.repository.BeltaVexRepository
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

internal class `BeltaVexFeature$ActorImpl__Factory` : Factory<BeltaVexFeature.ActorImpl> {
  public override fun createInstance(scope: Scope): BeltaVexFeature.ActorImpl {
    val targetScope = getTargetScope(scope)
    // In the editor, FullResumeInfo is the instance that KeySkillsFragment binds into its own
    // scope after the resume loads. The actor can therefore be built there only after that load.
    return BeltaVexFeature.ActorImpl(
      targetScope.getInstance(BeltaVexRepository::class.java),
      targetScope.getInstance(SchedulersProvider::class.java),
      targetScope.getInstance(FullResumeInfo::class.java),
    )
  }

  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false
}
