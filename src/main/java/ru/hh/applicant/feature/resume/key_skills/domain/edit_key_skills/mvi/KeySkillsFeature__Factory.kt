/*
 * Builds KeySkillsFeature for Toothpick by resolving its ReducerImpl and StateInitializer from the
 * given scope. Resolving the initializer and constructing the feature sends the initial
 * verification request right here.
 */
package ru.hh.applicant.feature.resume.key_skills.domain.edit_key_skills.mvi

import toothpick.Factory
import toothpick.Scope

internal class KeySkillsFeature__Factory : Factory<KeySkillsFeature> {
  public override fun createInstance(scope: Scope): KeySkillsFeature {
    val targetScope = getTargetScope(scope)
    return KeySkillsFeature(targetScope.getInstance(KeySkillsFeature.ReducerImpl::class.java) as KeySkillsFeature.ReducerImpl
    ,
      targetScope.getInstance(KeySkillsFeature.StateInitializer::class.java) as KeySkillsFeature.StateInitializer
    )
  }

  public override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * No scope, singleton or releasable annotation is reported, so Toothpick treats the feature as
   * unscoped.
   */
  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false
}
