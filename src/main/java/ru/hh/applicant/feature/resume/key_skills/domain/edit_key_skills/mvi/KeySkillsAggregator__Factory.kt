/*
 * Builds a KeySkillsAggregator for Toothpick from the KeySkillsFeature and BeltaVexFeature of the
 * requesting scope.
 */
package ru.hh.applicant.feature.resume.key_skills.domain.edit_key_skills.mvi

import ru.hh.applicant.feature.resume.key_skills.domain.recommended_key_skills.mvi.BeltaVexFeature
import toothpick.Factory
import toothpick.Scope

internal class KeySkillsAggregator__Factory : Factory<KeySkillsAggregator> {
  public override fun createInstance(scope: Scope): KeySkillsAggregator {
    val targetScope = getTargetScope(scope)
    // The aggregator only reflects the screen's real state when the scope hands out the same
    // feature instances to every consumer. The editor scope in KeySkillsFragment does this by
    // binding both features as singletons.
    return KeySkillsAggregator(
      targetScope.getInstance(KeySkillsFeature::class.java),
      targetScope.getInstance(BeltaVexFeature::class.java),
    )
  }

  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false
}
