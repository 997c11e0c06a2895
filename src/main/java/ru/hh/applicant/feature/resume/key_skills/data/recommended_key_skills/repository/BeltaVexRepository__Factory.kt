/*
 * Builds a BeltaVexRepository for Toothpick, handing it the BeltaVexApi that the requesting scope
 * resolves.
 */
package ru.hh.applicant.feature.resume.key_skills.data.recommended_key_skills.repository

import ru.hh.applicant.feature.resume.key_skills.data.recommended_key_skills.network.api.BeltaVexApi
import toothpick.Factory
import toothpick.Scope

internal class BeltaVexRepository__Factory : Factory<BeltaVexRepository> {
  override fun createInstance(scope: Scope): BeltaVexRepository {
    val targetScope = getTargetScope(scope)
    return BeltaVexRepository(targetScope.getInstance(BeltaVexApi::class.java))
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * All flags are false, so the repository is neither bound to a scope nor kept as a singleton.
   * Each resolution through this factory creates another instance.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
