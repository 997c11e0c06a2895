/*
 * Toothpick factory for KeySkillsScreenAnalytics. It takes the screen's params, the resume's full
 * info, and the key skills and recommended skills features from the scope it is asked in. It has
 * no annotations, so nothing here scopes or keeps the instance it builds.
 */
package ru.hh.applicant.feature.resume.key_skills.analytics.edit_key_skills

import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.feature.resume.key_skills.domain.edit_key_skills.model.KeySkillsParams
import ru.hh.applicant.feature.resume.key_skills.domain.edit_key_skills.mvi.KeySkillsFeature
import ru.hh.applicant.feature.resume.key_skills.domain.recommended_key_skills.mvi.BeltaVexFeature
import toothpick.Factory
import toothpick.Scope

internal class KeySkillsScreenAnalytics__Factory : Factory<KeySkillsScreenAnalytics> {
  public override fun createInstance(scope: Scope): KeySkillsScreenAnalytics {
    val targetScope = getTargetScope(scope)
    // All four come from one scope, in constructor order, so that scope must provide each of them,
    // FullResumeInfo and KeySkillsParams included.
    return KeySkillsScreenAnalytics(
      targetScope.getInstance(KeySkillsParams::class.java),
      targetScope.getInstance(FullResumeInfo::class.java),
      targetScope.getInstance(KeySkillsFeature::class.java),
      targetScope.getInstance(BeltaVexFeature::class.java),
    )
  }

  /**
   * The scope asked in is used as it is, with no parent lookup.
   */
  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false
}
