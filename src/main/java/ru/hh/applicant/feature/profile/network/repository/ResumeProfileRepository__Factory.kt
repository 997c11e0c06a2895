/*
 * Toothpick factory for ResumeProfileRepository. It resolves the profile network API and the two
 * converters from the requesting scope and passes them in that order.
 */
package ru.hh.applicant.feature.profile.network.repository

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
internal class `ResumeProfileRepository__Factory` : Factory<ResumeProfileRepository> {
  /**
   * Every annotation check answers false, so the repository is flagged as neither scoped,
   * singleton nor releasable.
   */
  override public fun hasScopeAnnotation(): Boolean = false

  override public fun hasSingletonAnnotation(): Boolean = false

  override public fun hasProvidesSingletonAnnotation(): Boolean = false

  override public fun hasReleasableAnnotation(): Boolean = false

  override public fun hasProvidesReleasableAnnotation(): Boolean = false

  /**
   * The argument order must match the constructor: api, then the converter to the network model,
   * then the converter from it.
   */
  override public fun createInstance(scope: Scope): ResumeProfileRepository {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(ru.hh.applicant.feature.profile.network.api.ProfileNetworkApi::class.java)
    val param2 = targetScope.getInstance(ru.hh.applicant.feature.profile.network.repository.ProfileToNetworkModelConverter::class.java)
    val param3 = targetScope.getInstance(ru.hh.applicant.feature.profile.network.repository.ProfileFromNetworkModelConverter::class.java)
    return ResumeProfileRepository(param1, param2, param3)
  }

  override public fun getTargetScope(scope: Scope): Scope = scope
}
