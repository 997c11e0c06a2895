/*
 * Builds DalleNorRepository for toothpick. createInstance resolves the NetworkApiBuilder from the
 * scope it is handed and passes it to the constructor, and every annotation query answers false.
 */
package ru.hh.applicant.feature.skills_verification.data.network

import toothpick.Factory
import toothpick.Scope

@SuppressWarnings("RedundantVisibilityModifier", "DEPRECATION")
public class DalleNorRepository__Factory : Factory<ru.hh.applicant.feature.skills_verification.data.network.DalleNorRepository> {

  /**
   * No scope annotation is reported, so the instance is built in whatever scope the caller passes,
   * which is returned unchanged.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  /**
   * Constructs a new repository on each call; nothing here caches it.
   */
  override fun createInstance(scope: Scope): ru.hh.applicant.feature.skills_verification.data.network.DalleNorRepository {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(ru.hh.shared.core.network.network_source.NetworkApiBuilder::class.java) as ru.hh.shared.core.network.network_source.NetworkApiBuilder
    return ru.hh.applicant.feature.skills_verification.data.network.DalleNorRepository(param1)
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
