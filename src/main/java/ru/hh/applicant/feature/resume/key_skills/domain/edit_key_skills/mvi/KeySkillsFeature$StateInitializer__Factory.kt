/*
 * Builds KeySkillsFeature.StateInitializer for Toothpick by taking a FullResumeInfo and a
 * SkillsVerificationsDeps from the scope it is given and passing them to the constructor in that
 * order.
 */
package ru.hh.applicant.feature.resume.key_skills.domain.edit_key_skills.mvi

import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.feature.resume.core.logic.di.SkillsVerificationsDeps
import toothpick.Factory
import toothpick.Scope

internal class `KeySkillsFeature$StateInitializer__Factory` : Factory<KeySkillsFeature.StateInitializer> {
  public override fun createInstance(scope: Scope): KeySkillsFeature.StateInitializer {
    // The target scope is the incoming scope itself, so both dependencies must be bound there or
    // in one of its parent scopes.
    val targetScope = getTargetScope(scope)
    return KeySkillsFeature.StateInitializer(targetScope.getInstance(FullResumeInfo::class.java) as FullResumeInfo
    ,
      targetScope.getInstance(SkillsVerificationsDeps::class.java) as SkillsVerificationsDeps
    )
  }

  public override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * All five annotation checks answer false, so Toothpick treats StateInitializer as unscoped and
   * not releasable.
   */
  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false
}
